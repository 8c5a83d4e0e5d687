package androidx.activity;

import android.animation.AnimatorSet;

import com.google.android.material.search.o_2;
import com.google.android.material.search.q_2;
import com.melvovan.picwish.lib.base.R;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

// Runnable that performs one of several unrelated tasks, chosen by a.
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts b to a different type, so a and b must be paired when built; any a other
        // than 3 reaches the NewVipActivity case.
        switch (this.a) {
            case 3:
                q_2 this$03 = (q_2) this.b;
                // The view starts shifted down by its own height before the animation runs.
                this$03.c.setTranslationY(this$03.c.getHeight());
                AnimatorSet g = this$03.g(true);
                g.addListener(new o_2(this$03));
                g.start();
                return;
            default:
                NewVipActivity newVipActivity = (NewVipActivity) this.b;
                Intrinsics.checkNotNullParameter(newVipActivity, "this$0");
                // No toast is shown once the activity is destroyed.
                if (!newVipActivity.isDestroyed()) {
                    ToastUtils.showToastById(newVipActivity.getApplicationContext(), R.string.key_recoveried);
                    return;
                }
                return;
        }
    }
}
