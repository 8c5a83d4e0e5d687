/*
 * A back-press callback, enabled from construction, that passes each handled back press to the
 * given activity's goBack.
 */
package ui.base

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.melvovan.picwish.lib.common.ui.BaseActivity

class BackPressCallback(
	val activity: BaseActivity<ViewDataBinding>,
) : OnBackPressedCallback(true) {
	override fun handleOnBackPressed() {
		activity.goBack()
	}
}
