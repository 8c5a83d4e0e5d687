/*
 * The MediaStore query runs on the IO dispatcher inside viewModelScope, and the results are then
 * published on the main dispatcher: images first, then buckets, then loadSuccess. queryImages
 * returns (bucket name, image) pairs newest first, and loadImages turns them into the flat list
 * and the albums.
 */
package app.photo.viewmodel

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.photo.bucket.PhotoBucketData
import com.melvovan.picwish.module.photo.R
import com.melvovan.picwish.module.photo.data.MediaStoreImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the images the device holds from MediaStore, newest first, and groups them into albums:
 * first one with every image, then one per bucket (folder).
 */
class PhotoWallViewModel : ViewModel() {
    /**
     * The first entry is the all-photos album, marked selected. After it comes one album per
     * distinct bucket name, in the order that name first appears.
     */
    val buckets = MutableLiveData<List<PhotoBucketData>>()
    val images = MutableLiveData<List<MediaStoreImage>>()
    /**
     * This is false both when the query failed and when there are no images, so observers cannot
     * tell the two apart.
     */
    val loadSuccess = MutableLiveData<Boolean>()

    fun loadImages(context: Context) {
        // The application context is used so the IO work does not hold on to the context passed
        // in.
        val appContext = context.applicationContext
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    queryImages(appContext)
                } catch (e: Exception) {
                    // Any exception from the query becomes null, and only loadSuccess is set in
                    // that case.
                    null
                }
            }
            if (result == null) {
                loadSuccess.value = false
                return@launch
            }
            val all = result.map { it.second }
            val albums = ArrayList<PhotoBucketData>()
            albums.add(PhotoBucketData(appContext.getString(R.string.key_all_photos), all, true))
            // groupBy keeps first-seen order. For example, (A,img1), (B,img2), (A,img3) gives the
            // albums All[img1,img2,img3], A[img1,img3] and B[img2]. Images with no bucket name
            // share an album named "".
            result.groupBy({ it.first }, { it.second }).forEach { (name, list) ->
                albums.add(PhotoBucketData(name, list, false))
            }
            images.value = all
            buckets.value = albums
            // An empty result still publishes an all-photos album with no images.
            loadSuccess.value = all.isNotEmpty()
        }
    }

    private fun queryImages(context: Context): List<Pair<String, MediaStoreImage>> {
        val list = ArrayList<Pair<String, MediaStoreImage>>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // A null cursor skips the loop and returns an empty list rather than null, so it counts as
        // no images, not as a failure.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                // A missing display name is stored as "".
                val image = MediaStoreImage(id, cursor.getString(nameColumn) ?: "", uri)
                list.add((cursor.getString(bucketColumn) ?: "") to image)
            }
        }
        return list
    }
}
