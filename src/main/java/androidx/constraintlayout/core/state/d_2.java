package androidx.constraintlayout.core.state;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Adapter for several callback interfaces. The kind passed at construction records
 * which merged callback the instance stands for.
 */
public final class d_2
  implements ExplainReasonCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public d_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public final void onExplainReason ( ExplainScope scope, List<String> list ) {
        scope.showRequestReasonDialog(list, "Core fundamental are based on these permissions", "OK", "Cancel");
    }
}
