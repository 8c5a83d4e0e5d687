package androidx.activity;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.search.o_2;
import com.google.android.material.search.q_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.m_2;
import com.melvovan.picwish.lib.base.R;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import crash.ExceptionGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import permission.CheckoutFragment;
import privacy.SensitiveViews;
import toast.ToastUtils;
import tracking.ClickListenerAttacher;
import tracking.ClickableViewObserver;
import tracking.ClickableViews;
import viewutil.ViewUtils;

import common2.j_2;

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
        // Each case casts b to a different type, so a and b must be paired when built; any a above
        // 6 reaches the NewVipActivity case.
        switch (this.a) {
            case 0:
                ComponentDialog.a((ComponentDialog) this.b);
                return;
            case 1:
                ClickableViewObserver this$0 = (ClickableViewObserver) this.b;
                HashMap hashMap = ClickableViewObserver.observers;
                // Returns at once, attaching nothing, when the guard says to skip this class.
                if (ExceptionGuard.shouldSkip(ClickableViewObserver.class)) {
                    return;
                }
                try {
                    j_2.e(this$0, "this$0");
                    // Ordinary exceptions from the scan are swallowed here; other Throwables reach
                    // ExceptionGuard.handle.
                    try {
                        int i = ViewUtils.DEFAULT_FLAGS;
                        View b = ViewUtils.getRootView(this$0.activityRef.get());
                        Activity activity = this$0.activityRef.get();
                        // Nothing is attached when either the root view or the activity is null.
                        if (b != null && activity != null) {
                            // Attach click listeners to non-sensitive clickable views with short text
                            Iterator it = ((ArrayList<View>) ClickableViews.collect(b)).iterator();
                            while (it.hasNext()) {
                                View view = (View) it.next();
                                if (!SensitiveViews.isSensitive(view)) {
                                    String d = ClickableViews.textOf(view);
                                    if (d.length() > 0) {
                                        // Only text of 1 to 300 characters qualifies; a
                                        // 301-character label is skipped.
                                        if ((d.length() <= 300 ? 1 : 0) != 0) {
                                            HashSet hashSet = ClickListenerAttacher.attachedViews;
                                            String localClassName = activity.getLocalClassName();
                                            j_2.d(localClassName, "activity.localClassName");
                                            ClickListenerAttacher.Companion.attach(view, b, localClassName);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                    }
                    return;
                } catch (Throwable th) {
                    ExceptionGuard.handle(ClickableViewObserver.class, th);
                    return;
                }
            case 2:
                DeviceAuthDialog this$02 = (DeviceAuthDialog) this.b;
                int i2 = DeviceAuthDialog.l;
                j_2.e(this$02, "this$0");
                this$02.q();
                return;
            case 3:
                q_2 this$03 = (q_2) this.b;
                // The view starts shifted down by its own height before the animation runs.
                this$03.c.setTranslationY(this$03.c.getHeight());
                AnimatorSet g = this$03.g(true);
                g.addListener(new o_2(this$03));
                g.start();
                return;
            case 4:
                SideSheetBehavior.b_2 this$04 = (SideSheetBehavior.b_2) this.b;
                // The flag is cleared first, so a rescheduled run below can set it again.
                this$04.b = false;
                ViewDragHelper viewDragHelper = this$04.this$0.i;
                // While the drag helper is still settling, the same target state a is passed on
                // again; once settled, the target is applied only when h is 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    this$04.a(this$04.a);
                    return;
                } else {
                    if (this$04.this$0.h == 2) {
                        this$04.this$0.b(this$04.a);
                        return;
                    }
                    return;
                }
            case 5:
                m_2 this$05 = (m_2) this.b;
                boolean isPopupShowing = this$05.h.isPopupShowing();
                this$05.t(isPopupShowing);
                // m keeps the popup state seen on this run.
                this$05.m = isPopupShowing;
                return;
            case 6:
                xh.a_2 callback = (xh.a_2) this.b;
                int i3 = CheckoutFragment.REQUEST_CODE;
                j_2.e(callback, "$callback");
                callback.invoke();
                return;
            default:
                NewVipActivity newVipActivity = (NewVipActivity) this.b;
                int i4 = NewVipActivity.PAYMENT_REQUEST;
                j_2.e(newVipActivity, "this$0");
                // No toast is shown once the activity is destroyed.
                if (!newVipActivity.isDestroyed()) {
                    ToastUtils.showToastById(newVipActivity.getApplicationContext(), R.string.key_recoveried);
                    return;
                }
                return;
        }
    }
}
