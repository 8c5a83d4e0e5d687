/*
 * Reloads the manager's page size from the "reportCount" preference (default 100). When the store
 * has records, it sets pageCount, submits a page and clears pending.
 */
package auth2;

import app.support.PreferenceUtils;

public final class ReportCountTask implements Runnable {

    public final ReportManager.Owner owner;

    public ReportCountTask(ReportManager.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.manager.pageSize = PreferenceUtils.getLong(owner.manager.context, "reportCount", 100L);
        if (owner.manager.store != null && owner.manager.store.count() > 0L) {
            // Ceiling division through float: 250 records with a page size of 100 gives 2.5, which
            // rounds up to 3 pages.
            owner.manager.pageCount = (int) Math.ceil((float) owner.manager.store.count() / (float) owner.manager.pageSize);
            owner.manager.submitPage();
            owner.manager.pending = false;
        }
    }
}
