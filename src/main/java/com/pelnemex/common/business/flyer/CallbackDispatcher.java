package com.pelnemex.common.business.flyer;

import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.module.main.databinding.ActivityChatBinding;
import com.melvovan.picwish.module.main.ui.chat.ChatActivity;

import app.chat.ChatViewModel;

import app.tracker.AdvertiseHelper;

import events.DroppedEvent;

import sync.SyncWorker;

import store.MessageStore;

import runner.TaskRunner;

import permission.CheckoutFragment;
import permission.ResultAction;

import callbacks.Delegate;

import result.ResultListener;

import log.Logger;

import query.ProductQuery;

import checks.RuntimeChecks;

/**
 * Each callback method casts delegate to the type it expects. A dispatcher built with
 * AppsflyerLogic must only be used as a ChannelCallback; the other methods would throw
 * ClassCastException.
 */
public final class CallbackDispatcher implements
        AdvertiseHelper.ChannelCallback,
        TaskRunner.Task,
        MessageStore.Listener,
        ResultListener,
        ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener {
    public final Object delegate;

    public CallbackDispatcher(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChannel(String channel) {
        AppsflyerLogic.forwardDownloadChannel((AppsflyerLogic) delegate, channel);
    }

    @Override
    public final void onResult(Bundle bundle) {
        ((Delegate) delegate).target.handle(bundle);
    }

    @Override
    public final Object apply(Object o) {
        MessageStore store = (MessageStore) delegate;
        Cursor cursor = (Cursor) o;
        Logger log = MessageStore.LOG;
        // Each row holds a dropped count and its source
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }

    @Override
    public final Object execute() {
        SyncWorker worker = (SyncWorker) delegate;
        // Every pending query is rescheduled.
        for (ProductQuery query : worker.store.loadPending()) {
            worker.scheduler.schedule(query, 1);
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object o) {
        CheckoutFragment fragment = (CheckoutFragment) delegate;
        int flags = CheckoutFragment.flags;
        fragment.execute(new ResultAction(fragment));
    }

    @Override
    public final void onRefresh() {
        ChatActivity activity = (ChatActivity) delegate;
        int flags = ChatActivity.flags;
        ChatViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            RuntimeChecks.throwUninitialized("viewModel");
            throw null;
        }
        // While the model is loading, the spinner is dismissed and no second refresh starts.
        // Otherwise refreshing is set before refresh is called.
        if (RuntimeChecks.areEqual(viewModel.loading.getValue(), Boolean.TRUE)) {
            ((ActivityChatBinding) activity.getBinding()).chatSwipeRefreshLayout.setRefreshing(false);
        } else {
            activity.refreshing = true;
            ChatViewModel model = activity.viewModel;
            if (model == null) {
                RuntimeChecks.throwUninitialized("viewModel");
                throw null;
            }
            model.refresh();
        }
    }
}
