package d8;

import androidx.annotation.NonNull;

public class d_2 {
  // Always throws; subclasses provide the implementation.
  public void a(
      float angle,
      float interpolation,
      @NonNull p shapePath) {
    // Throwing null raises a NullPointerException at this point.
    throw null;
  }
}
