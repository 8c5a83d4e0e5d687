package app.feedback

/**
 * Receives clicks from the feedback image cells; position is the cell's adapter index.
 */
interface FeedbackImageListener {

    fun onAddClick()

    fun onRemoveClick(position: Int)

    fun onImageClick()
}
