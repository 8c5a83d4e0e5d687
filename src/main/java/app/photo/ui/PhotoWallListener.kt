package app.photo.ui

import android.net.Uri

interface PhotoWallListener {
    /**
     * Told the number of picked photos after each pick or unpick.
     */
    fun onPhotoSelected(position: Int)
    fun onCameraClick()
    fun onPhotoCaptured(uri: Uri)
}
