/*
 * Implements c with a fixed value: a(bounds) returns the constructor argument, whatever the
 * bounds.
 */
package d8;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

/** Returns the same value regardless of bounds. */
public final class a_2 implements c {
  public final float a;

  public a_2(float size) {
    this.a = size;
  }

  @Override
  public float a(@NonNull RectF bounds) {
    return a;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof a_2)) {
      return false;
    }
    a_2 that = (a_2) o;
    // Equality and hashCode both depend only on a.
    return a == that.a;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {a});
  }
}
