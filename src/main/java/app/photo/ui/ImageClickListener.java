/*
 * Handles a tap on one image of a PhotoWallAdapter. In selection mode the tap toggles the image in
 * the adapter's ordered selectedImages list, capped at maxSelectImages, and reports the new count
 * to the listener. Outside selection mode it passes the image's content URI to the listener
 * instead.
 */
package app.photo.ui;

import android.view.View;

import com.melvovan.picwish.module.photo.data.MediaStoreImage;

import java.util.Iterator;

public final class ImageClickListener implements View.OnClickListener {
    public final PhotoWallAdapter adapter;
    public final MediaStoreImage mediaStoreImage;
    public final int position;

    public ImageClickListener(PhotoWallAdapter photoWallAdapter, MediaStoreImage mediaStoreImage, int position) {
        this.adapter = photoWallAdapter;
        this.mediaStoreImage = mediaStoreImage;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoWallAdapter photoWallAdapter = this.adapter;
        MediaStoreImage mediaStoreImage = this.mediaStoreImage;
        int position = this.position;
        if (photoWallAdapter.showCheckBox) {
            if (photoWallAdapter.selectedImages.contains(mediaStoreImage)) {
                // The index is read before removal, so afterwards the sublist from that index
                // holds exactly the images that moved up one place. For example, removing B from
                // [A, B, C] gives index 1 and sublist [C].
                int indexOf = photoWallAdapter.selectedImages.indexOf(mediaStoreImage);
                photoWallAdapter.selectedImages.remove(mediaStoreImage);
                // Selections after the removed one change their order, so refresh them.
                Iterator<MediaStoreImage> it = photoWallAdapter.selectedImages.subList(indexOf, photoWallAdapter.selectedImages.size()).iterator();
                while (it.hasNext()) {
                    photoWallAdapter.notifyItemChanged(photoWallAdapter.images.indexOf(it.next()));
                }
            } else if (photoWallAdapter.selectedImages.size() < photoWallAdapter.maxSelectImages) {
                photoWallAdapter.selectedImages.add(mediaStoreImage);
            } else {
                // The limit is reached for a new image, so nothing changes and no callback fires.
                return;
            }
            photoWallAdapter.notifyItemChanged(position);
            photoWallAdapter.listener.onPhotoSelected(photoWallAdapter.selectedImages.size());
            return;
        }
        photoWallAdapter.listener.onPhotoCaptured(mediaStoreImage.getContentUri());
    }
}
