/*
 * A horizontal, non-reversed LinearLayoutManager whose smoothScrollToPosition moves the target
 * item to the centre of the RecyclerView rather than just bringing it into view. It scrolls at a
 * fixed time per pixel that scales with screen density.
 */
package com.melvovan.picwish.module.vip.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }


    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Aligns the center of the target view with the center of the parent
        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The result is the box centre minus the view centre, and snapPreference is ignored;
            // for example, with a box of 0..1000 and a view at 1200..1400 it returns 500 - 1300 =
            // -800.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * 控制移动速度
         */
        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This gives milliseconds per pixel: at 400 dpi it is 0.5 ms, so an 800 px scroll
            // takes about 400 ms.
            return 200f / (float)displayMetrics.densityDpi;
        }

        @Override
        public final int calculateTimeForScrolling(int dx) {
            // Adds nothing; the time comes from the base class, using the speed above.
            return super.calculateTimeForScrolling(dx);
        }
    }
}
