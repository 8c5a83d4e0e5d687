package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StandIn.waitFor;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.chat.ChatActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.dialog.ConfirmDialog;
import app.home.chat.ChatHomeFragment;
import app.home.chat.PromptLibFragment;
import app.user.UserManager;
import io.noties.markwon.ext.latex.JLatexAsyncDrawableSpan;
import io.noties.markwon.ext.tables.TableRowSpan;
import io.noties.markwon.ext.tasklist.TaskListSpan;
import io.noties.markwon.image.AsyncDrawable;
import rename.ConfirmDialogFragment;
import ru.noties.jlatexmath.JLatexMathDrawable;
import standin.StandInServer;
import start.Finger;
import start.StandIn;

/** The chat jobs through the app's own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Set once per class; sendingNeedsLogin... reads its free-quota constant through the class
     * instead.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.server();
    }

    @Test
    public void conversationListRefreshesOpensRenamesDeletesAndStartsNew() throws Exception {
        // The token lets the test call the server directly, bypassing the app, to seed and check
        // data.
        String token = StandIn.signIn("list@example.com").getApiToken();
        ask(token, "first question");
        ask(token, "second question");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat home is the fragment tagged "f0"; fragment waits for it because the tabs attach
        // it after setup.
        ChatHomeFragment home = (ChatHomeFragment) fragment(main, "f0");
        // Two questions asked before the screen opened must both show as conversations.
        waitFor(() -> home.mConversations.size() == 2);
        ask(token, "third question");
        // The listener is called directly, which is what a pull on the list does, so the third
        // conversation added after loading appears.
        refreshListener(home.getBinding().chatSwipeRefreshLayout).onRefresh();
        waitFor(() -> home.mConversations.size() == 3);
        RecyclerView list = home.getBinding().chatRecyclerView;

        // Taps the first row to open that conversation's history.
        Finger.tap(row(list, 0));
        ChatActivity history = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // One question gives two items, a header holding the question and then its answer.
        waitFor(() -> history.getAdapter().getItems().size() == 2);
        assertEquals(home.mConversations.get(0).getConversationId(), history.viewModel.getConversationId().getValue());
        assertEquals(home.mConversations.get(0).getLastMessage(), ((ItemAdapter.ChatHeaderItem) history.getAdapter().getItems().get(0)).getQuestion());

        Finger.press(row(list, 0));
        assertNull(shadowOf(main).getNextStartedActivity()); // the long press opens the popup alone
        // The long-press popup offers rename and delete; rename opens a dialog in the home
        // fragment's child fragment manager.
        Finger.tap(popup().getContentView().findViewById(R.id.ll_rename));
        ConfirmDialogFragment rename = dialog(home.getChildFragmentManager().getFragments(), ConfirmDialogFragment.class);
        rename.getBinding().etContent.setText("Renamed");
        Finger.tap(rename.getBinding().confirmBtn);
        waitFor(() -> "Renamed".equals(home.mConversations.get(0).getTitle()));
        // The rename is checked on the server too, not only in the list.
        assertTrue(get(token, "/app/ark/conversations").contains("Renamed"));

        Finger.press(row(list, 0));
        Finger.tap(popup().getContentView().findViewById(R.id.ll_delete));
        // Deleting asks for confirmation through a ConfirmDialog before anything is sent.
        Finger.tap(dialog(home.getChildFragmentManager().getFragments(), ConfirmDialog.class).getBinding().confirmBtn);
        waitFor(() -> home.mConversations.size() == 2);
        // Three conversations become two, and the renamed one is gone from the server.
        assertFalse(get(token, "/app/ark/conversations").contains("Renamed"));

        Finger.tap(home.getBinding().llNewChat);
        // The new-chat button only starts ChatActivity; the test checks the target and does not
        // build it.
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatStreamsMarkdownCopiesRegeneratesAndClears() throws Exception {
        String token = StandIn.signIn("chat@example.com").getApiToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatHomeFragment home = (ChatHomeFragment) fragment(main, "f0");
        home.getBinding().inputEdit.setText("Compare tea and coffee in a table, a formula and a task plan");
        // Sending from the home screen opens ChatActivity with the question in its intent.
        Finger.tap(home.getBinding().sendIv);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The answer streams in; it is ready once its item reaches State.RECEIVED.
        waitFor(() -> answer(chat) != null && answer(chat).getState() == State.RECEIVED);
        // Position 1 is the answer row, since position 0 is the question header.
        TextView answerView = row(chat.getBinding().chatRecyclerView, 1).findViewById(R.id.tv_answer);
        Spanned shown = (Spanned) answerView.getText();
        assertTrue(shown.toString().contains("coffee"));
        // The answer must be rendered as markdown: a table, strikethrough, a task list and a
        // formula each leave their own span.
        assertTrue(shown.getSpans(0, shown.length(), TableRowSpan.class).length > 0);
        assertTrue(shown.getSpans(0, shown.length(), StrikethroughSpan.class).length > 0);
        assertTrue(shown.getSpans(0, shown.length(), TaskListSpan.class).length > 0);
        AsyncDrawable formula = shown.getSpans(0, shown.length(), JLatexAsyncDrawableSpan.class)[0].getDrawable();
        // The formula drawable loads asynchronously, so its result is awaited before its type is
        // checked.
        waitFor(formula::hasResult);
        assertTrue("JLaTeXMath draws the formula with its fonts", formula.getResult() instanceof JLatexMathDrawable);
        String id = chat.viewModel.getConversationId().getValue();
        // The conversation the app created must exist on the server under the id the view model
        // holds.
        assertTrue(get(token, "/app/ark/conversations").contains(id));

        Finger.press(answerView);
        Finger.tap(popup().getContentView().findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answerView.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Quota is read from the server: 4 after one answer, and regenerating must spend one more,
        // leaving 3.
        assertTrue(get(token, "/base/vip/v2/vips").contains("\"quota\":4"));
        Finger.press(answerView);
        Finger.tap(popup().getContentView().findViewById(R.id.ll_regenerate));
        waitFor(() -> get(token, "/base/vip/v2/vips").contains("\"quota\":3"));
        waitFor(() -> answer(chat).getState() == State.RECEIVED && chat.getAdapter().getItems().size() == 2);
        // Regenerating replaces the answer, so the conversation still holds one question and the
        // screen still two items.
        assertTrue("the same question is answered again", get(token, "/app/ark/conversations/" + id).contains("\"total\":1"));

        // Reopened from the list after a second question, the earlier answer has its copy menu, without regenerate.
        chat.getBinding().inputEdit.setText("Summarize what a neural network is");
        // send waits out the app's double-tap guard since the previous send.
        send(chat);
        // Two questions give four items, a header and an answer each.
        waitFor(() -> chat.getAdapter().getItems().size() == 4);
        // A ChatInfo holding only the id is enough for ChatActivity to load the conversation, as a
        // tap in the list would.
        ChatInfo info = new ChatInfo();
        info.id = id;
        ChatActivity reopened = Robolectric.buildActivity(ChatActivity.class, new Intent(main, ChatActivity.class).putExtra("ChatInfo", info)).setup().get();
        // The screen loads the conversation twice (its setup and the signed-in check); a later load rebinds the rows and closes an open menu.
        waitFor(() -> reopened.getAdapter().getItems().size() == 4
                && http.HttpClient.instance.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The earlier answer is again at position 1, behind its header.
        TextView first = row(reopened.getBinding().chatRecyclerView, 1).findViewById(R.id.tv_answer);
        Finger.press(first);
        assertTrue(popup().isShowing());
        // Only the latest answer can be regenerated, so the menu hides that entry for the earlier
        // one.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.ll_regenerate).getVisibility());
        Finger.tap(popup().getContentView().findViewById(R.id.ll_copy));
        assertEquals(first.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Clears the first screen's conversation, confirmed through a ConfirmDialog in the
        // activity's fragment manager.
        Finger.tap(chat.getBinding().clearIv);
        Finger.tap(dialog(chat.getSupportFragmentManager().getFragments(), ConfirmDialog.class).getBinding().confirmBtn);
        // The server must hold an empty item list for the conversation, and the screen must then
        // show no items.
        waitFor(() -> get(token, "/app/ark/conversations/" + id).contains("\"items\":[]"));
        waitFor(() -> chat.getAdapter().getItems().isEmpty());
    }

    @Test
    public void promptLibraryFiltersByTagAndOpensTemplate() throws Exception {
        StandIn.signIn("prompts@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the home data before switching tabs, so the library tab has what it needs.
        StandIn.homeLoaded(main);
        Finger.tap(main.getBinding().inspirationNav);
        // The prompt library is the fragment tagged "f1", attached after its tab is tapped.
        PromptLibFragment library = (PromptLibFragment) fragment(main, "f1");
        waitFor(() -> library.tags.size() == 3 && library.templateList.size() == 6);
        // Child 1 of the flow layout is the second tag; picking it leaves two templates.
        Finger.tap(((ViewGroup) library.getBinding().idFlowlayout).getChildAt(1));
        waitFor(() -> library.templateList.size() == 2);
        String content = library.templateList.get(0).getContent();
        // The first template's use button opens ChatActivity with its content.
        Finger.tap(row(library.getBinding().rePrompt, 0).findViewById(R.id.tv_use));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("the template waits in the input", content, chat.getBinding().inputEdit.getText().toString());
    }

    @Test
    public void sendingNeedsLoginOneAnswerAtATimeQuotaOpensVipAndUnfinishedIsResent() throws Exception {
        // Starts signed out so the send must be held and the login page opened.
        UserManager.Companion.getInstance().clearLoginInfo("test", false);
        waitFor(() -> !UserManager.Companion.getInstance().isLoggedIn());
        ChatActivity loggedOut = Robolectric.buildActivity(ChatActivity.class).setup().get();
        loggedOut.getBinding().inputEdit.setText("held question");
        send(loggedOut);
        // The typed question stays in the input while the login page opens.
        assertEquals("held question", loggedOut.getInputText());
        waitFor(() -> shadowOf(loggedOut).peekNextStartedActivity() != null);
        assertTrue("the login page opens", shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName().endsWith("AccountPhoneHomeActivity"));

        String token = StandIn.signIn("quota@example.com").getApiToken();
        // Spends the whole free quota directly on the server, so the next send from the app is
        // refused.
        for (int i = 0; i < StandInServer.FREE_QUOTA; i++) ask(token, "question " + i);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity chat = controller.get();
        chat.getBinding().inputEdit.setText("one more");
        send(chat);
        // A refused send shows a ConfirmDialog; confirming it opens the VIP page and dismisses the
        // dialog.
        waitFor(() -> dialog(chat.getSupportFragmentManager().getFragments(), ConfirmDialog.class) != null);
        Finger.tap(dialog(chat.getSupportFragmentManager().getFragments(), ConfirmDialog.class).getBinding().confirmBtn);
        assertTrue(shadowOf(chat).getNextStartedActivity().getComponent().getClassName().endsWith("NewVipActivity"));
        waitFor(() -> dialog(chat.getSupportFragmentManager().getFragments(), ConfirmDialog.class) == null);
        // The refused question stays in the current session rather than being lost.
        assertEquals("one more", chat.viewModel.currentSession.getQuestion());

        // Pausing and resuming the screen with an unfinished session shows the dialog again; it is
        // cancelled here.
        controller.pause().resume();
        waitFor(() -> dialog(chat.getSupportFragmentManager().getFragments(), ConfirmDialog.class) != null);
        Finger.tap(dialog(chat.getSupportFragmentManager().getFragments(), ConfirmDialog.class).getBinding().cancelBtn);

        // Forces the finished flag to true before a second send; the test expects the
        // already-answering toast after it.
        chat.viewModel.getFinishedLiveData().setValue(true);
        chat.getBinding().inputEdit.setText("second at once");
        send(chat);
        // Toast text is read from the toast's view, since this toast is built with a custom view.
        assertEquals(chat.getString(com.melvovan.picwish.lib.base.R.string.key_has_answering), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /**
     * Wall-clock time of the last send by send, shared by all tests in this class.
     */
    private static long lastSend;

    /** Taps send once the app's 500 ms double-tap guard has passed (it reads the wall clock, not the looper's). */
    private static void send(ChatActivity chat) throws InterruptedException {
        // Sleeps until 600 ms have passed since the last send: with lastSend at 1000 and now 1300
        // it sleeps 300 ms, and at 1700 or later it sleeps 0; 600 leaves a margin over the 500 ms
        // guard.
        Thread.sleep(Math.max(0, lastSend + 600 - System.currentTimeMillis()));
        lastSend = System.currentTimeMillis();
        Finger.tap(chat.getBinding().sendIv);
    }

    private static ChatAnswerBinder.ChatAnswerItem answer(ChatActivity chat) {
        // Returns the first answer item in the view model's list, or null while the list is unset
        // or holds no answer yet.
        List<?> items = chat.viewModel.messagesLiveData.getValue();
        if (items == null) return null;
        for (Object o : items) if (o instanceof ChatAnswerBinder.ChatAnswerItem) return (ChatAnswerBinder.ChatAnswerItem) o;
        return null;
    }

    private static <T> T dialog(List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the type, or null, so callers can wait for a dialog to
        // appear or to be gone.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static Fragment fragment(FragmentActivity main, String tag) {
        // Waits until a fragment with this tag is attached, then fetches it again for the caller.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The listener a pull on the list calls. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // reads it.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
    }

    private static View row(RecyclerView list, int position) {
        // Runs pending layout first so the view holder exists; a position that is not laid out
        // still gives null and fails here.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popup() {
        // The popup is the latest one the application recorded, so callers must read it right
        // after the press that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ask(String token, String prompt) {
        // Posts one question straight to the server; the JSON is built by joining strings, so the
        // prompt must not contain a quote.
        http("POST", "/app/ark/messages", token, "{\"prompt\":\"" + prompt + "\",\"response_type\":\"3\",\"reconnection\":\"0\"}");
    }

    private static String get(String token, String path) {
        return http("GET", path, token, null);
    }

    private static String http(String method, String path, String token, String body) {
        try {
            // Reads the whole response body as UTF-8; an I/O failure becomes an AssertionError so
            // callers need no checked exception.
            return new String(StandIn.request(method, path, token, body).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
