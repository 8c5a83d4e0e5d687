package ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Abstract class for creating custom dialog fragments.
 * It provides a structure for managing view binding and configuring dialogs.
 *
 * @param <V> The type of ViewDataBinding used for the dialog's layout.
 */
abstract class BaseDialogFragment<V : ViewDataBinding>(val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> V) : DialogFragment() {
    private var _binding: V? = null
    // Non-null between onCreateView and onDestroyView, as the subclasses read it.
    val binding: V get() = _binding!!

    /**
     * Configures the dialog.
     */
    open fun configureDialog() {
        // Null-safe, so a fragment without a dialog skips this configuration.
        dialog?.apply {
            window?.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            // Touches outside the dialog never cancel it; BaseBottomSheetDialog allows this.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Called when the fragment's view is created.
     * Initializes the binding object and returns the root view.
     *
     * @param inflater The LayoutInflater object.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved instance state, if any.
     *
     * @return The root view of the fragment's layout.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, so overrides must not touch binding here.
        configureDialog()
        _binding = bindingFactory.invoke(inflater, container, false)
        // Set on the line above.
        return binding.root
    }

    /**
     * Called when the fragment's view is destroyed.
     * Cleans up the binding object associated with this fragment.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, reading binding throws.
        _binding = null
    }

    /**
     * Used to perform any view operations that require the view to be fully inflated.
     *
     * @param view               The fragment's root view.
     * @param savedInstanceState If there was a previous instance state, this will be passed in.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // @CallSuper makes overrides keep this call, so setupViews still runs once binding exists.
        setupViews(savedInstanceState)
    }

    /**
     * Shows the dialog.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Exceptions from super.show are printed and swallowed, so the dialog silently stays
            // hidden.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used to setup views.
     *
     * @param savedInstanceState If there was a previous instance state, this will be passed in.
     */
    abstract fun setupViews(savedInstanceState: Bundle?)
}
