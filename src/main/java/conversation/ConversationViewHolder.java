/*
 * Caches child views of a RecyclerView row by id so that repeated lookups skip findViewById, and
 * offers setters that fetch a view through that cache and then change its background, text or
 * visibility. The adapter field links the row back to its AdapterHolder, which the click listeners
 * read through the holder.
 */
package conversation;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public AdapterHolder adapter;
    public final LinkedHashSet<Integer> idSet;
    public final SparseArray<View> views;

    public ConversationViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
        this.idSet = new LinkedHashSet<>();
        new LinkedHashSet();
        new HashSet();
    }

    // Looks a view up once and caches it by id.
    public final <T extends View> T findView(@IdRes int id) {
        // A cache miss gives null from the SparseArray. An id absent from the layout also gives
        // null from findViewById; that null is stored, so the lookup is simply tried again on the
        // next call.
        T t = (T) this.views.get(id);
        if (t == null) {
            t = this.itemView.findViewById(id);
            this.views.put(id, t);
        }
        return t;
    }

    public final void setBackgroundRes(@IdRes int viewId, @DrawableRes int resId) {
        findView(viewId).setBackgroundResource(resId);
    }

    /**
     * True shows the view and false makes it INVISIBLE, so the view keeps its layout space;
     * setVisible below uses GONE instead.
     */
    public final void setInvisible(@IdRes int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Throws ClassCastException if the view found for viewId is not a TextView.
     */
    public final void setText2(@IdRes int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
    }

    public final void setVisible(@IdRes int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
