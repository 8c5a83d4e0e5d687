package app.photo.ui

import android.net.Uri

interface PhotoWallListener {
    /**
     * position is an adapter index, so it counts the camera entry when present.
     */
    fun onPhotoSelected(position: Int)
    fun onCameraClick()
    fun onPhotoCaptured(uri: Uri)
}
