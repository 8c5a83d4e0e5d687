package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.crypto.CryptoHelper

/**
 * Abstract base class for creating fragments with view binding.
 * This class provides a structure for managing view initialization and lifecycle events.
 *
 * @param <V> The type of ViewDataBinding used for the fragment's layout.
 */
abstract class BaseFragment<V : ViewDataBinding>(
	val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : Fragment() {
	private var _binding: V? = null
	// Non-null between onCreateView and onDestroyView, as the subclasses read it.
	val binding: V get() = _binding!!

	init {
		// Runs at construction for every subclass, before any lifecycle callback.
		CryptoHelper.createLazy { javaClass.simpleName }
	}

	/**
	 * Flag indicating whether the fragment has been resumed at least once.
	 * This is set to true in onResume.
	 */
	var resumed = false

	/**
	 * Called to create the view for the fragment.
	 * This method inflates the fragment's layout and returns the root view.
	 *
	 * @param inflater           Layout inflater object that can be used to inflate any views in the fragment.
	 * @param container          Parent view that the fragment's UI should be attached to.
	 * @param savedInstanceState Bundle that contains the data needed to restore the fragment to a previous state.
	 *
	 * @return The view to be displayed.
	 */
	final override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View? {
		// Inflate the layout and get the root view
		_binding = bindingFactory.invoke(inflater, container, false)
		// Set just above; it is cleared again in onDestroyView.
		return binding.root
	}

	/**
	 * Called when the fragment's view is destroyed.
	 * Cleans up the binding object associated with this fragment.
	 */
	final override fun onDestroyView() {
		super.onDestroyView()
		// Releases the view tree while the fragment instance may live on. Access binding only
		// between onCreateView and onDestroyView.
		_binding = null
	}

	override fun onResume() {
		super.onResume()

		// Set the resumed flag on the first resume
		if (!resumed) {
			// Never reset, so after the first onResume the flag stays true for the fragment's
			// lifetime.
			resumed = true
		}
	}

	/**
	 * Called immediately after the fragment's view is created.
	 * Sets up the views and then notifies that the view is ready.
	 *
	 * @param view               The fragment's root view.
	 * @param savedInstanceState If there was a previous instance state, this will be passed in.
	 */
	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Fixed order: setupViews runs first, then onViewReady. The method is final, so subclasses
		// cannot reorder these steps.
		setupViews(savedInstanceState)

		onViewReady()
	}

	/**
	 * Called after the views have been set up.
	 * Override this method in subclasses to perform additional view setup.
	 */
	open fun onViewReady() {}

	/**
	 * Used to perform any view operations that require the view to be fully inflated.
	 *
	 * @param savedInstanceState If there was a previous instance state, this will be passed in.
	 */
	abstract fun setupViews(savedInstanceState: Bundle?)
}
