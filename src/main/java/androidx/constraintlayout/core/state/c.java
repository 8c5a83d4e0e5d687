package androidx.constraintlayout.core.state;

import android.content.Context;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.pelnemex.common.business.premission.PermissionTipsDialogFragment;
import com.pelnemex.onekeyjni.onekeysdk.OneKeyLandscapeUIConfigKt;

import onekey.CustomViewClickListener;

/**
 * Adapter for several callback interfaces. The kind passed at construction records
 * which merged callback the instance stands for.
 */
public final class c
  implements OnApplyWindowInsetsListener,
             CustomViewClickListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets ( View view, WindowInsetsCompat wi ) {
        return PermissionTipsDialogFragment.applyWindowInsets(view, wi);
    }

    @Override
    public final void onClick ( Context context, View view ) {
        OneKeyLandscapeUIConfigKt.onBackClick(context, view);
    }

    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public c ( int kind ) {
        this.kind = kind;
    }
}
