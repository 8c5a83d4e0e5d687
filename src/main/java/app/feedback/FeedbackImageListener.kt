/*
 * Callbacks for removing, tapping and adding images in the feedback list.
 */
package app.feedback

interface FeedbackImageListener {

    fun onImageRemoved()

    fun onImageClick(position: Int)

    fun onAddClick()
}
