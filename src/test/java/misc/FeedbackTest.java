package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.feedback.FeedbackActivity;
import com.melvovan.picwish.module.main.ui.feedback.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photo.picker.PhotoWallFragment;
import standin.StandInServer;
import start.StandIn;

/** Job 1: feedback with images, from the feedback screen to what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    static RecyclerView images(FeedbackActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        return list;
    }

    /** Taps the cell at [position]'s view [id]. */
    static void tap(FeedbackActivity activity, int position, int id) {
        images(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PhotoWallFragment wall(FeedbackActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotoWallFragment) return (PhotoWallFragment) f;
        }
        return null;
    }

    /** Opens the photo wall from the add cell and has it hand back [count] images the device holds. */
    static PhotoWallFragment pick(FeedbackActivity activity, int count) throws Exception {
        tap(activity, images(activity).getAdapter().getItemCount() - 1, R.id.addImageRl);
        PhotoWallFragment wall = wall(activity);
        assertNotNull("the add cell opens the photo wall", wall);
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(activity.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) i});
            }
            picked.add(Uri.fromFile(file));
        }
        wall.getCallback().onImagesSelected(wall, picked);
        shadowOf(Looper.getMainLooper()).idle();
        return wall;
    }

    static void type(FeedbackActivity activity, String content, String email) {
        ((EditText) activity.findViewById(R.id.contentEditTv)).setText(content);
        ((EditText) activity.findViewById(R.id.emailEditTv)).setText(email);
    }

    @Test
    public void imagesArePickedPreviewedRemovedAndSentWithTheText() throws Exception {
        StandInServer server = StandIn.server();
        int before = server.feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        pick(activity, 2);
        assertEquals("two images and the add cell", 3, images(activity).getAdapter().getItemCount());
        tap(activity, 1, R.id.image);
        ImagePreviewActivity preview = Misc.next(activity, ImagePreviewActivity.class);
        assertEquals(1, preview.getIntent().getIntExtra("key_image_position", -1));
        tap(activity, 0, R.id.removeIv);
        assertEquals("one image and the add cell", 2, images(activity).getAdapter().getItemCount());

        type(activity, "Answers stop halfway", "me@example.com");
        activity.findViewById(R.id.commitBtn).performClick();
        Misc.waitFor(() -> server.feedbacks().size() > before);
        Map<String, String> sent = server.feedbacks().get(before);
        assertEquals("me@example.com", sent.get("contact"));
        assertEquals("Answers stop halfway", sent.get("description"));
        assertTrue("logs and images go as one zip: " + sent.get("files"), sent.get("files").matches("file:\\w+\\.zip:\\d+"));
        Misc.waitFor(activity::isFinishing);
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_success2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAndEmailAreRequiredAndAtMostFourImages() throws Exception {
        StandInServer server = StandIn.server();
        int before = server.feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        activity.findViewById(R.id.commitBtn).performClick();
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_blank_remind), ShadowToast.getTextOfLatestToast());
        type(activity, "", "me@example.com");
        activity.findViewById(R.id.commitBtn).performClick();
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_blank_remind), ShadowToast.getTextOfLatestToast());
        type(activity, "Hello", "not an email");
        activity.findViewById(R.id.commitBtn).performClick();
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_email_remind), ShadowToast.getTextOfLatestToast());
        assertEquals("nothing is sent", before, server.feedbacks().size());
        assertFalse(activity.isFinishing());

        assertEquals("the wall allows four images", 4, pick(activity, 1).requireArguments().getInt("key_max_select_images"));
        assertEquals("then the three left", 3, pick(activity, 3).requireArguments().getInt("key_max_select_images"));
        assertEquals("four images leave no add cell", 4, images(activity).getAdapter().getItemCount());
    }
}
