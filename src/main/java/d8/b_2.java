/*
 * Implements c by adding a fixed offset to another c's result and clamping the sum at zero.
 */
package d8;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

/** Offsets the value of another {@link c} by a fixed amount, never going below zero. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class b_2 implements c {
  public final c a;
  public final float b;

  public b_2(float offset, @NonNull c cornerSize) {
    // Flattens nested b_2 instances, so b_2(2, b_2(3, x)) stores a = x and b = 5, and equals
    // compares the flattened forms.
    while (cornerSize instanceof b_2) {
      offset += ((b_2) cornerSize).b;
      cornerSize = ((b_2) cornerSize).a;
    }

    this.a = cornerSize;
    this.b = offset;
  }

  @Override
  public float a(@NonNull RectF bounds) {
    // For example, an inner value of 4 with b = -6 gives max(0, -2) = 0.
    return Math.max(0, a.a(bounds) + b);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof b_2)) {
      return false;
    }

    b_2 that = (b_2) o;
    return a.equals(that.a) && b == that.b;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {a, b});
  }
}
