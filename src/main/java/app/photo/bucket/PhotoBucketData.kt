package app.photo.bucket

import com.melvovan.picwish.module.photo.data.MediaStoreImage

/**
 * One album of the photo picker: its name, its images, and whether picked images stay picked when
 * it is shown.
 */
data class PhotoBucketData(
    val name: String,
    val images: List<MediaStoreImage>,
    val selected: Boolean
)
