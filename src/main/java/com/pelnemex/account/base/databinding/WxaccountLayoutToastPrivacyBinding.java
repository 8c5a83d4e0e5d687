/*
 * Binds layout wxaccount__layout_toast_privacy. That layout exposes no child views, so the binding
 * holds only its LinearLayout root and bind does no id lookups.
 */
package com.pelnemex.account.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnemex.account.base.R;

public final class WxaccountLayoutToastPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private WxaccountLayoutToastPrivacyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxaccountLayoutToastPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxaccountLayoutToastPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.wxaccount__layout_toast_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxaccountLayoutToastPrivacyBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this null check is the only guard, and it throws
        // rather than building a binding with a null root. A root that is not a LinearLayout fails
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WxaccountLayoutToastPrivacyBinding((LinearLayout) rootView);
    }
}
