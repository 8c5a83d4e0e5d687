/*
 * Callback that a bucket chip list uses to report the tapped bucket and its view.
 */
package app.photo.ui

import android.view.View
import app.photo.bucket.PhotoBucketData

interface BucketClickListener {
    fun onItemClick(view: View, data: PhotoBucketData)
}
