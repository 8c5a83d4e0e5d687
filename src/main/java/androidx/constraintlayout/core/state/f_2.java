package androidx.constraintlayout.core.state;


import com.pelnemex.common.business.flyer.FlyerCallback;
import com.melvovan.picwish.lib.base.BaseApplication;

/**
 * Adapter for several callback interfaces. The kind passed at construction records
 * which merged callback the instance stands for.
 */
public final class f_2
  implements FlyerCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;

    public f_2 ( int kind ) {
        this.kind = kind;
    }

    @Override
    public final void onAttributionFinish ( String token ) {
        BaseApplication application = BaseApplication.instance;
    }
}
