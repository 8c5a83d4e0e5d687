/*
 * Click handler that removes the image at its captured position from the adapter's list, refreshes
 * the affected rows, then notifies the listener.
 */
package app.feedback;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;
    public final int position;

    public RemoveItemClickListener(FeedbackImageAdapter feedbackImageAdapter, int position) {
        this.adapter = feedbackImageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FeedbackImageAdapter feedbackImageAdapter = this.adapter;
        int position = this.position;
        // A position outside the list skips the removal, yet onImageRemoved below still fires.
        if (position >= 0 && position < feedbackImageAdapter.images.size()) {
            feedbackImageAdapter.images.remove(position);
            feedbackImageAdapter.notifyItemRemoved(position);
            // Rebinds each row from the removed one to the end, because their positions shifted
            // down by one. With 5 images and position 1, the count becomes 4 and rows 1 to 3 are
            // rebound.
            feedbackImageAdapter.notifyItemRangeChanged(position, feedbackImageAdapter.getItemCount() - position);
        }
        FeedbackImageListener feedbackImageListener = feedbackImageAdapter.listener;
        if (feedbackImageListener != null) {
            feedbackImageListener.onImageRemoved();
        }
    }
}
