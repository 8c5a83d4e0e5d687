/*
 * Handles a tap on one bucket row of a BucketAdapter. It moves the adapter's single selected index
 * to the tapped position, asks the adapter to redraw both the old and the new row, and then
 * reports the tapped bucket and the row's root view to the adapter's listener. Tapping the bucket
 * that is already selected only re-checks its chip and fires no callback.
 */
package app.photo.ui;

import android.view.View;

import app.photo.bucket.PhotoBucketData;

public final class BucketClickListener2 implements View.OnClickListener {
    public final BucketAdapter adapter;
    public final int position;
    public final BucketAdapter.BucketViewHolder viewHolder;
    public final PhotoBucketData photoBucketData;

    public BucketClickListener2(BucketAdapter bucketAdapter, int position, BucketAdapter.BucketViewHolder bucketViewHolder, PhotoBucketData photoBucketData) {
        this.adapter = bucketAdapter;
        this.position = position;
        this.viewHolder = bucketViewHolder;
        this.photoBucketData = photoBucketData;
    }

    @Override
    public final void onClick(View view) {
        BucketAdapter bucketAdapter = this.adapter;
        int position = this.position;
        BucketAdapter.BucketViewHolder bucketViewHolder = this.viewHolder;
        PhotoBucketData photoBucketData = this.photoBucketData;
        // The old index is saved before selectedIndex is overwritten, so the previously selected
        // row can still be redrawn to show its chip unchecked.
        int previousIndex = bucketAdapter.selectedIndex;
        if (previousIndex == position) {
            // Clicking the selected bucket again keeps its chip checked.
            bucketViewHolder.binding.chip.setChecked(true);
            return;
        }
        bucketAdapter.selectedIndex = position;
        bucketAdapter.notifyItemChanged(previousIndex);
        bucketAdapter.notifyItemChanged(bucketAdapter.selectedIndex);
        BucketClickListener listener = bucketAdapter.listener;
        View root = bucketViewHolder.binding.getRoot();
        listener.onItemClick(root, photoBucketData);
    }
}
