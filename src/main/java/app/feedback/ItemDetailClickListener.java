/*
 * Click handler that tells the adapter's FeedbackImageListener which image position was tapped.
 */
package app.feedback;

import android.view.View;

public final class ItemDetailClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;
    public final int position;

    public ItemDetailClickListener(FeedbackImageAdapter feedbackImageAdapter, int position) {
        this.adapter = feedbackImageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FeedbackImageAdapter feedbackImageAdapter = this.adapter;
        int position = this.position;
        FeedbackImageListener feedbackImageListener = feedbackImageAdapter.listener;
        // The listener is read at click time, so a listener set after this handler was created
        // still gets the call; with none set, the click is ignored.
        if (feedbackImageListener != null) {
            feedbackImageListener.onImageClick(position);
        }
    }
}
