package ui.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base bottom sheet dialog class.
 */
abstract class BaseBottomSheetDialog<V : ViewDataBinding>(val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> V) : BottomSheetDialogFragment() {
    private var _binding: V? = null
    // Non-null between onCreateView and onDestroyView, as the subclasses read it.
    val binding: V get() = _binding!!

    /**
     * Configures the dialog.
     */
    open fun configureDialog() {
        // Every dialog call is null-safe, so when the fragment has no dialog these settings are
        // skipped without error.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        // Unlike BaseDialogFragment, a touch outside the sheet cancels it.
        dialog?.setCanceledOnTouchOutside(true)
        // Transparent window background, so only the inflated layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Called to create the view for the dialog fragment.
     *
     * @param inflater Layout inflater object that can be used to inflate any views in the fragment.
     * @param container Parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle that contains the data needed to restore the fragment to a previous state.
     * @return The created view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, so subclass overrides of configureDialog cannot use binding here.
        configureDialog()

        // The binding is only non-null between this call and onDestroyView; code running outside
        // that window throws.
        return bindingFactory.invoke(inflater, container, false)
            .also { _binding = it }.root
    }

    /**
     * Called when the fragment's view is destroyed.
     * Cleans up the binding object associated with this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called when the dialog is dismissed.
     *
     * @param dialog the dialog that was dismissed will be passed into the
     * method
     */
    final override fun onDismiss(dialog: DialogInterface) {
        // Final and only delegates, so subclasses cannot hook dismissal here.
        super.onDismiss(dialog)
    }

    /**
     * Called immediately after the fragment's view is created.
     * Sets up the views for the dialog.
     *
     * @param view The fragment's root view.
     * @param savedInstanceState If there was a previous instance state, this will be passed in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super and after onCreateView, so setupViews can rely on binding being set.
        setupViews(savedInstanceState)
    }

    /**
     * Shows the dialog.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from super.show, such as showing after state is saved, is printed and
        // dropped. The dialog then stays hidden and the caller is not told.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used to set up the views for the dialog.
     *
     * @param savedInstanceState If there was a previous instance state, this will be passed in.
     */
    abstract fun setupViews(savedInstanceState: Bundle?)
}
