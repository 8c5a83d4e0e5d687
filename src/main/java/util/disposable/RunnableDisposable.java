/*
 * Wraps a Runnable that runs at most once, on the first dispose; getAndSet to null lets only one
 * caller take it, and a null value means disposed.
 */
package util.disposable;

import java.util.concurrent.atomic.AtomicReference;

import dh.j_2;

public final class RunnableDisposable extends AtomicReference<Runnable> implements b_2 {
    public RunnableDisposable(j_2.c.a_2 runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            Runnable andSet = getAndSet(null);
            if (andSet != null) {
                andSet.run();
            }
        }
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
