/*
 * Ticks the policy checkbox on the given BindPhoneFragment, then calls its submitBind.
 */
package account

class AgreePolicyAction(
    private val fragment: BindPhoneFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            viewBinding.ivCheckBox.isSelected = true
            submitBind()
        }
    }
}
