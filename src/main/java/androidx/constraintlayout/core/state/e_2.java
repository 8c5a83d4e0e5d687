package androidx.constraintlayout.core.state;

import android.content.Context;
import android.view.View;

import com.pelnemex.onekeyjni.onekeysdk.OneKeyBindUIConfigKt;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import auth2.AuthState.CustomViewListener;

import java.util.List;

/**
 * Adapter for several callback interfaces. The kind passed at construction records
 * which merged callback the instance stands for.
 */
public final class e_2
  implements CustomViewListener,
             ForwardToSettingsCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public e_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public void onForwardToSettings ( ForwardScope scope, List<String> filtered ) {
        scope.showForwardToSettingsDialog(filtered, "You need to allow necessary permissions in Settings manually", "OK", "Cancel");
    }

    @Override
    public void onClick ( Context context, View view ) {
        OneKeyBindUIConfigKt.onNoopClickSecond(context, view);
    }
}
