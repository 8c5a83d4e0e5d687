package photo.model

import com.melvovan.picwish.module.photo.data.MediaStoreImage

/** The photo wall's images of one album, and whether the picks still shown may be kept. */
data class ImageListState(val images: List<MediaStoreImage>, val refresh: Boolean)
