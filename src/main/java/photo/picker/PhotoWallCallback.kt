/*
 * Declares how a photo picker sheet reports picked gallery images and a camera-captured image back
 * to its host.
 */
package photo.picker

import android.net.Uri
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface PhotoWallCallback {

    fun onImagesSelected(
        fragment: PhotoWallFragment,
        images: ArrayList<Uri>,
    )

    fun onImageCaptured(fragment: BottomSheetDialogFragment, imageUri: Uri)
}
