package d8;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class f_2 {
  /**
   * The default passes (length, 0) to shapePath.lineTo; center and interpolation are ignored.
   */
  public void b(
      float length,
      float center,
      float interpolation,

      @NonNull ShapePath shapePath) {
    shapePath.lineTo(length, 0);
  }

  /**
   * True only for g_2 instances.
   */
  public boolean a(){
    return (this instanceof g_2);
  };
}
