/*
 * Checks the user-category screen. After the list is laid out it holds six rows. Tapping the last
 * row starts MainActivity and finishes the category screen.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.main.ui.splash.UserCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Finger;

/** The user-category screen lists its six categories; a tapped one opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UserCategoryTest {
    @Test
    public void aTappedCategoryOpensTheMainScreen() {
        UserCategoryActivity activity = Robolectric.buildActivity(UserCategoryActivity.class).setup().get();
        // Idling lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.categoryRecycler);
        // Counts only the rows laid out as children, so all six must fit on the screen.
        assertEquals(6, list.getChildCount());
        // Taps the sixth and last row, index 5.
        Finger.tap(list.getChildAt(5));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
