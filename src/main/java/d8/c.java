/*
 * Maps a rectangle's bounds to a float; a_2 and b_2 implement it.
 */
package d8;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface c {

  float a(@NonNull RectF bounds);
}
