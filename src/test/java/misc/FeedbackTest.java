package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.feedback.FeedbackActivity;
import com.melvovan.picwish.module.main.ui.feedback.ImagePreviewActivity;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import photo.picker.PhotoWallFragment;
import standin.StandInServer;
import start.Finger;
import start.StandIn;

/** Feedback with images, from the feedback screen to what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @BeforeClass
    public static void standIn() {
        StandIn.server();
    }

    static RecyclerView images(FeedbackActivity activity) {
        // Runs pending work so the grid shows the latest images before a test reads or taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerView);
    }

    /** Taps the cell at [position]'s view [id]. */
    static void tap(FeedbackActivity activity, int position, int id) {
        // Fails with a null pointer if the position is not laid out.
        Finger.tap(images(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    static PhotoWallFragment wall(FeedbackActivity activity) {
        // The photo wall is added to the activity's fragment manager; null means the add cell did
        // not open it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotoWallFragment) return (PhotoWallFragment) f;
        }
        return null;
    }

    /** The device holds [count] photos: MediaStore lists them and opens each as a few JPEG bytes. */
    static void deviceHolds(FeedbackActivity activity, int count) {
        // The photo wall only lists device photos once storage permission is granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < count; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photo.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
            // Three bytes whose last one is the index, so each photo's content differs.
            byte[] jpeg = {(byte) 0xff, (byte) 0xd8, (byte) i};
            // Registers the bytes Robolectric returns when the app opens this photo's URI.
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg));
        }
    }

    /** Opens the photo wall from the add cell, taps its first [taps] photos and confirms; returns the wall. */
    static PhotoWallFragment pick(FeedbackActivity activity, int taps) {
        // The add cell is the last item, so its position is the item count minus one.
        tap(activity, images(activity).getAdapter().getItemCount() - 1, R.id.addImageRl);
        PhotoWallFragment wall = wall(activity);
        assertNotNull("the add cell opens the photo wall", wall);
        // Photos load in the background; the wall is tapped only once at least one shows and
        // layout has run.
        StandIn.waitFor(() -> wall.getPhotoAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView photos = wall.requireView().findViewById(com.melvovan.picwish.module.photo.R.id.photoRecycler);
        for (int i = 0; i < taps; i++) {
            // Taps the first taps photos in order; a wall that allows fewer keeps ignoring the
            // extra taps.
            Finger.tap(photos.findViewHolderForAdapterPosition(i).itemView);
        }
        Finger.tap(wall.requireView().findViewById(com.melvovan.picwish.module.photo.R.id.confirmLayout));
        return wall;
    }

    static void type(FeedbackActivity activity, String content, String email) {
        ((EditText) activity.findViewById(R.id.contentEditTv)).setText(content);
        ((EditText) activity.findViewById(R.id.emailEditTv)).setText(email);
    }

    @Test
    public void imagesArePickedPreviewedRemovedAndSentWithTheText() throws Exception {
        Misc.signOut();
        StandInServer server = StandIn.server();
        // Feedback from earlier tests stays on the server, so only entries past this size belong
        // to this test.
        int before = server.feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        deviceHolds(activity, 5);

        // Picks two photos: two image cells and the add cell.
        pick(activity, 2);
        assertEquals("two images and the add cell", 3, images(activity).getAdapter().getItemCount());
        // Taps the second image, at position 1, to open the preview.
        tap(activity, 1, R.id.image);
        ImagePreviewActivity preview = Misc.next(activity, ImagePreviewActivity.class);
        ViewPager2 pager = preview.findViewById(R.id.viewPager);
        assertEquals("the preview opens on the tapped image of the two", 1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getItemCount());
        Finger.tap(preview.findViewById(R.id.closeIv));
        assertTrue(preview.isFinishing());
        // Removing the first image leaves one image and the add cell.
        tap(activity, 0, R.id.removeIv);
        assertEquals("one image and the add cell", 2, images(activity).getAdapter().getItemCount());

        type(activity, "Answers stop halfway", "me@example.com");
        Finger.tap(activity.findViewById(R.id.commitBtn));
        StandIn.waitFor(() -> server.feedbacks().size() > before);
        // The first new entry is the one this submission made.
        Map<String, String> sent = server.feedbacks().get(before);
        assertEquals("me@example.com", sent.get("contact"));
        assertEquals("Answers stop halfway", sent.get("description"));
        // The files field reads "file:", a name of word characters ending in ".zip", ":" and a
        // number.
        assertTrue("logs and images go as one zip: " + sent.get("files"), sent.get("files").matches("file:\\w+\\.zip:\\d+"));
        StandIn.waitFor(activity::isFinishing);
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_success2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAndEmailAreRequiredAndAtMostFourImages() throws Exception {
        Misc.signOut();
        StandInServer server = StandIn.server();
        int before = server.feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        Finger.tap(activity.findViewById(R.id.commitBtn));
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_blank_remind), ShadowToast.getTextOfLatestToast());
        // An empty description with a valid email is refused with the same toast as empty fields.
        type(activity, "", "me@example.com");
        Finger.tap(activity.findViewById(R.id.commitBtn));
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_blank_remind), ShadowToast.getTextOfLatestToast());
        type(activity, "Hello", "not an email");
        Finger.tap(activity.findViewById(R.id.commitBtn));
        assertEquals(activity.getString(com.melvovan.picwish.lib.base.R.string.key_feedback_email_remind), ShadowToast.getTextOfLatestToast());
        // None of the refused submissions reached the server, and the screen stayed open.
        assertEquals("nothing is sent", before, server.feedbacks().size());
        assertFalse(activity.isFinishing());

        deviceHolds(activity, 5);
        // One pick of one photo from an empty grid, which allows four.
        assertEquals("the wall allows four images", 4, pick(activity, 1).requireArguments().getInt("key_max_select_images"));
        // Five taps on a wall that allows only the three left.
        PhotoWallFragment rest = pick(activity, 5);
        assertEquals("then the three left", 3, rest.requireArguments().getInt("key_max_select_images"));
        assertEquals("taps past three are ignored", 3, rest.getPhotoAdapter().selectedImages.size());
        // One image plus three reaches the limit of four, and the add cell goes away.
        assertEquals("four images leave no add cell", 4, images(activity).getAdapter().getItemCount());
    }
}
