package androidx.constraintlayout.core.state;

import android.content.Context;
import android.view.View;

import com.pelnemex.common.business.flyer.FlyerCallback;
import com.pelnemex.onekeyjni.onekeysdk.OneKeyBindUIConfigKt;
import com.melvovan.picwish.lib.base.BaseApplication;

import onekey.CustomViewClickListener;

/**
 * Adapter for several callback interfaces. The kind passed at construction records
 * which merged callback the instance stands for.
 */
public final class f_2
  implements CustomViewClickListener,
             FlyerCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public f_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public final void onAttributionFinish ( String token ) {
        BaseApplication application = BaseApplication.instance;
    }

    @Override
    public final void onClick ( Context context, View view ) {
        OneKeyBindUIConfigKt.onNoopClickFirst(context, view);
    }
}
