/*
 * Binds layout wxaccount__layout_tip_lasttime, a RelativeLayout root holding one required
 * TextView, tvHint. inflate adds the view to the parent itself and then calls bind, which throws
 * naming tv_hint if that child is absent.
 */
package com.pelnemex.account.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnemex.account.base.R;

public final class WxaccountLayoutTipLasttimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvHint;

    private WxaccountLayoutTipLasttimeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxaccountLayoutTipLasttimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxaccountLayoutTipLasttimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root rather than the parent.
        // The manual addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wxaccount__layout_tip_lasttime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxaccountLayoutTipLasttimeBinding bind(@NonNull View rootView) {
        // id holds the looked-up view id, so the exception names the missing view.
        int id;
        // With a single lookup, the only way out of this block without returning is a missing
        // tv_hint.
        missingId: {
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Casting to RelativeLayout throws ClassCastException if the bound view is some other
            // type.
            return new WxaccountLayoutTipLasttimeBinding((RelativeLayout) rootView, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
