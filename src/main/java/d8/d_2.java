package d8;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class d_2 {
  // Always throws; subclasses provide the implementation.
  public void a(
      float angle,
      float interpolation,
      @NonNull ShapePath shapePath) {
    // Throwing null raises a NullPointerException at this point.
    throw null;
  }
}
