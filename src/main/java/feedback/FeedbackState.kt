/*
 * A view model type that adds no members of its own to BaseViewModel.
 */
package feedback

import ui.viewmodel.BaseViewModel

class FeedbackState : BaseViewModel()
