/*
 * Wraps a c drawable as an r2.c resource. a() calls prepareToDraw on the bitmap held in field l.
 * b() reports a size as state.a.f() plus state.o. recycle stops the drawable and marks field d. It
 * hands the bitmap to state.e.d and each frame field to state.d.n, then clears state and sets j.
 */
package image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import image.transform.c;
import image.transform.g_2;

public final class DrawableResource extends r2.c<c> {
    public DrawableResource(c drawable) {
        super(drawable);
    }

    @Override
    public final void a() {
        ((c) this.a).a.a.l.prepareToDraw();
    }

    @Override
    @NonNull
    public final Class<c> c() {
        return c.class;
    }

    @Override
    public final int b() {
        g_2 state = ((c) a).a.a;
        return state.a.f() + state.o;
    }

    @Override
    public final void recycle() {
        ((c) this.a).stop();
        c drawable = (c) a;
        drawable.d = true;
        g_2 state = drawable.a.a;
        state.c_3.clear();
        Bitmap bitmap = state.l;
        // Each reference is handed back only when present and is then nulled, so a repeated
        // recycle hands nothing back twice.
        if (bitmap != null) {
            state.e.d(bitmap);
            state.l = null;
        }
        state.f = false;
        g_2.a_2 currentFrame = state.i;
        if (currentFrame != null) {
            state.d.n(currentFrame);
            state.i = null;
        }
        g_2.a_2 nextFrame = state.k;
        if (nextFrame != null) {
            state.d.n(nextFrame);
            state.k = null;
        }
        g_2.a_2 pendingFrame = state.n;
        if (pendingFrame != null) {
            state.d.n(pendingFrame);
            state.n = null;
        }
        state.a.clear();
        state.j = true;
    }
}
