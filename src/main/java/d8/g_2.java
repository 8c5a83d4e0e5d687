/*
 * Extends f_2 with a path of two segments rising from the left to a peak at center and falling
 * back; length and interpolation are ignored.
 */
package d8;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public final class g_2 extends f_2 {
    public final float a;

    public g_2(float  radius){
        this.a = radius -0.001F;
    }

    @Override
    public void b(
            float length,
            float center,
            float interpolation,

            @NonNull ShapePath shapePath) {


        // isize and jsize both come out as a·√2/2. With a = 10, they are about 7.07, the peak sits
        // at y ≈ -4.14 and the ends sit at y ≈ 2.93.
        float isize = (float)(Math.sqrt(2) * a / 2.0);
        float jsize = (float)Math.sqrt(Math.pow(a,2) - Math.pow(isize,2));

        shapePath.reset(center - isize, (float) (- (Math.sqrt(2) * a - a)) + jsize, 270, 0);
        shapePath.lineTo(center , (float) (- (Math.sqrt(2) * a - a)));
        shapePath.lineTo(center + isize, (float) (- (Math.sqrt(2) * a - a)) + jsize);

    }
}
