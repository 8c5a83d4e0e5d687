/*
 * Keeps a set of disposables that can be added, removed, or all disposed at once; after dispose
 * the set is dropped and anything added later is disposed at once. The volatile flag is checked
 * before locking and again inside the lock.
 */
package util.disposable;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements b_2, xg.a_2 {
  public volatile boolean disposed;

  public eh.b_2<b_2> tasks;

  /**
   * c adds an item, creating the set lazily; when already disposed it disposes the item and
   * returns false.
   */
  @Override
  public final boolean c(b_2 disposable) {
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          eh.b_2<b_2> disposables = tasks;
          if (disposables == null) {
            disposables = new eh.b_2<>();
            tasks = disposables;
          }
          disposables.a(disposable);
          return (true);
        }
      }
    }
    disposable.dispose();
    return (false);
  }

  @Override
  public final boolean a(b_2 disposable) {
    if (disposable != null) {
      if (disposed) return (false);
      else {
        synchronized (this) {
          if (disposed) return (false);
          else {
            eh.b_2<b_2> disposables = tasks;
            if (disposables != null) {
              // probe the open-addressing table and drop the entry when it is found
              Object[] keys = disposables.d;
              int mask = disposables.a;
              // The slot is the folded hash masked; each miss steps to the next slot, wrapping
              // e.g. 15 to 0 when mask is 15, and an empty slot means absent.
              int hash = disposable.hashCode() * -1640531527;
              int slot = (hash ^ hash >>> 16) & mask;
              Object current = keys[slot];
              if (current != null) {
                while (!current.equals(disposable)) {
                  slot = slot + 1 & mask;
                  current = keys[slot];
                  if (current == null) return (false);
                }
                disposables.b(slot, mask, keys);
                return (true);
              }
            }
          }
        }
      }
      return (false);
    } else throw (new NullPointerException("Disposable item is null"));
  }

  @Override
  public final boolean b(b_2 disposable) {
    if (a(disposable)) {
      disposable.dispose();
      return (true);
    }
    return (false);
  }

  @Override
  public final void dispose() {
    if (!disposed) {
      eh.b_2<b_2> tasks;
      synchronized (this) {
        if (disposed) return;
        disposed = true;
        // The set is detached under the lock but disposed outside it.
        tasks = this.tasks;
        this.tasks = null;
      }

      if (tasks == null) return;

      List<Throwable> errors = null;
      // Every item is disposed even if earlier ones throw; errors are gathered and rethrown after
      // the loop.
      for (Object task : tasks.d)
        if (task instanceof b_2) {
          try {
            ((b_2) task).dispose();
          } catch (Throwable ex) {
            yh.z_2.T(ex);
            if (errors == null) errors = new ArrayList<>();
            errors.add(ex);
          }
        }

      if (errors != null) {
        if (errors.size() == 1)
          throw eh.a_2.a(errors.get(0));
        else
          throw new vg.a_2(errors);
      }
    }
  }
}
