package listener

/** Action listener of a LoginEditTextView's field (setEditActionListener). */
interface EditActionListener
