package d8;

import androidx.annotation.NonNull;

public class f_2 {
  /**
   * The default passes (length, 0) to shapePath.d; center and interpolation are ignored.
   */
  public void b(
      float length,
      float center,
      float interpolation,

      @NonNull p shapePath) {
    shapePath.d(length, 0);
  }

  /**
   * True only for g_2 instances.
   */
  public boolean a(){
    return (this instanceof g_2);
  };
}
