/*
 * Holds typed references to the views of layout wxaccount__activity_account_policy: a LinearLayout
 * root with a web view, an image view, a progress bar, a title bar, a status bar view and two text
 * views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it did not find, so a returned binding
 * has every field set.
 */
package com.pelnemex.account.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnemex.account.base.R;
import com.pelnemex.common.widget.FixedWebView;

public final class WxaccountActivityAccountPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FixedWebView fwvWebView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ProgressBar pbProgressBar;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private WxaccountActivityAccountPolicyBinding(@NonNull LinearLayout rootView,
            @NonNull FixedWebView fwvWebView, @NonNull ImageView ivLeft,
            @NonNull ProgressBar pbProgressBar, @NonNull RelativeLayout rlTitleBar,
            @NonNull View statusBar, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.fwvWebView = fwvWebView;
        this.ivLeft = ivLeft;
        this.pbProgressBar = pbProgressBar;
        this.rlTitleBar = rlTitleBar;
        this.statusBar = statusBar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxaccountActivityAccountPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxaccountActivityAccountPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, because passing true would
        // make inflate return the parent instead of the layout root that bind needs. Passing
        // parent still gives the root the parent's layout params. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.wxaccount__activity_account_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxaccountActivityAccountPolicyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the exception names the first missing view.
        int id;
        // Each failed lookup breaks out of this block to the throw below. Only reaching the end
        // with all seven views found builds the binding.
        missingId: {
            id = R.id.fwv_webView;
            FixedWebView fwvWebView = ViewBindings.findChildViewById(rootView, id);
            if (fwvWebView == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.pb_progressBar;
            ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressBar == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Binding any other view type
            // throws ClassCastException here.
            return new WxaccountActivityAccountPolicyBinding((LinearLayout) rootView, fwvWebView,
                    ivLeft, pbProgressBar, rlTitleBar, statusBar, tvRight, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // tv_title is reported by that name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
