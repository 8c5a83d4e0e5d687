package photo.picker

import android.net.Uri
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.picwish.module.photo.data.MediaStoreImage

/**
 * Receives the photo wall's results, either a multi-selection or a single image uri.
 */
interface PhotoWallCallback {

    fun onImagesSelected(
        fragment: PhotoWallFragment,
        images: ArrayList<MediaStoreImage>,
    )

    fun onImageCaptured(fragment: BottomSheetDialogFragment, imageUri: Uri)
}
