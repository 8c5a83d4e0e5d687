/*
 * Extends d_2 with a path that restarts at (0, interpolation × angle), passing 180 and 90 as the
 * start and sweep angles, then draws a straight line to (interpolation × angle, 0). With angle 10
 * and interpolation 0.5, it goes from (0, 5) to (5, 0).
 */
package d8;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public final class e_2 extends d_2 {
  public float a = -1;

  @Override
  public void a(
      float angle,
      float interpolation,

      @NonNull ShapePath shapePath) {
    shapePath.reset(0, interpolation * angle, 180, 90);

    // sin(90°) is 1 and sin(0°) is 0. So angle 10 with interpolation 0.5 passes (5, 0) to
    // shapePath.lineTo.
    double left = Math.sin(Math.toRadians(90));
    double middle = interpolation;
    double right = angle;
    double isize = (left * middle * right);

    double left1 = Math.sin(Math.toRadians(0));
    double middle1 = interpolation;
    double right1 = angle;
    double jsize = (left1 * middle1 * right1);

    shapePath.lineTo((float) isize,   (float) jsize);
  }
}
