/*
 * When the load-status row is tapped, moves the adapter's load state from 3 to 1 and redraws that
 * row, which sits right after the data items.
 */
package conversation;

import android.view.View;

import status.LoadStatus;

public final class StatusClickListener implements View.OnClickListener {

    public final AdapterHolder adapter;

    public StatusClickListener(AdapterHolder adapterHolder) {
        this.adapter = adapterHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdapterHolder adapterHolder = this.adapter;
        LoadStatus loadStatus = adapterHolder.loadStatus;
        int state = loadStatus.state;
        // Only state 3 leads to a reset; any other state leaves the row as it is.
        if (state == 3 && state != 2) {
            adapterHolder.loadStatus.state = 1;
            // The status row's index equals data.size(); for example, with 5 items it is at
            // position 5.
            adapterHolder.notifyItemChanged(adapterHolder.data.size() + 0 + 0);
        }
        adapterHolder.getClass();
    }
}
