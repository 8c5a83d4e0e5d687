/*
 * Adapts one object to two callback interfaces: onChannel hands a download channel found by the
 * advertise lookup to AppsflyerLogic, and onRefresh drives a chat screen's pull-to-refresh through
 * its view model.
 */
package com.pelnemex.common.business.flyer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.module.main.databinding.ActivityChatBinding;
import com.melvovan.picwish.module.main.ui.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ChatViewModel;

import app.tracker.AdvertiseHelper;


/**
 * Each callback method casts delegate to the type it expects: AppsflyerLogic for onChannel,
 * ChatActivity for onRefresh.
 */
public final class CallbackDispatcher implements
        AdvertiseHelper.ChannelCallback,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds whichever object the creator passed; calling the method meant for the other type
     * throws ClassCastException.
     */
    public final Object delegate;

    public CallbackDispatcher(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChannel(String channel) {
        AppsflyerLogic.forwardDownloadChannel((AppsflyerLogic) delegate, channel);
    }

    @Override
    public final void onRefresh() {
        ChatActivity activity = (ChatActivity) delegate;
        ChatViewModel viewModel = activity.viewModel;
        // An unset viewModel throws UninitializedPropertyAccessException instead of a
        // NullPointerException.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // While loading is TRUE a new pull only stops the spinner; null or false marks the
        // activity refreshing and calls refresh.
        if (Intrinsics.areEqual(viewModel.loadingLiveData.getValue(), Boolean.TRUE)) {
            ((ActivityChatBinding) activity.getBinding()).chatSwipeRefreshLayout.setRefreshing(false);
        } else {
            activity.refreshing = true;
            ChatViewModel model = activity.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            model.refresh();
        }
    }
}
