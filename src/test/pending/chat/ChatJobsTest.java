package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvovan.picwish.module.main.R;
import com.melvovan.picwish.module.main.ui.chat.ChatActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.model.User;
import app.account.model.UserInfo;
import app.dialog.ConfirmDialog;
import app.home.chat.ChatHomeFragment;
import app.home.chat.PromptLibFragment;
import app.user.UserManager;
import io.noties.markwon.ext.tables.TableRowSpan;
import kotlin.Unit;
import rename.ConfirmDialogFragment;
import standin.StandInServer;
import start.StandIn;

/** The chat jobs through the app's own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.server();
    }

    @Test
    public void conversationListOpensRenamesAndDeletes() {
        String token = signIn("list@example.com");
        ask(token, "first question");
        ask(token, "second question");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatHomeFragment home = (ChatHomeFragment) fragment(main, "f0");
        waitFor(() -> home.mConversations.size() == 2);
        RecyclerView list = home.getBinding().chatRecyclerView;

        row(list, 0).performClick();
        ChatInfo opened = (ChatInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra("ChatInfo");
        assertEquals(home.mConversations.get(0).getConversationId(), opened.id);

        row(list, 0).performLongClick();
        popup().getContentView().findViewById(R.id.ll_rename).performClick();
        idle();
        ConfirmDialogFragment rename = (ConfirmDialogFragment) home.getChildFragmentManager().getFragments().get(0);
        rename.getBinding().etContent.setText("Renamed");
        rename.getBinding().confirmBtn.performClick();
        waitFor(() -> "Renamed".equals(home.mConversations.get(0).getTitle()));
        assertTrue(get(token, "/app/ark/conversations").contains("Renamed"));

        row(list, 0).performLongClick();
        popup().getContentView().findViewById(R.id.ll_delete).performClick();
        idle();
        ConfirmDialog delete = (ConfirmDialog) home.getChildFragmentManager().getFragments().get(0);
        delete.getBinding().confirmBtn.performClick();
        waitFor(() -> home.mConversations.size() == 1);
        assertTrue(!get(token, "/app/ark/conversations").contains("Renamed"));

        home.getBinding().llNewChat.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatStreamsMarkdownKeepsHistoryAndClears() {
        String token = signIn("chat@example.com");
        ChatInfo info = new ChatInfo();
        info.question = "Compare tea and coffee in a table with a formula";
        info.autoSend = true;
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("ChatInfo", info)).setup();
        ChatActivity chat = controller.get();
        waitFor(() -> answer(chat) != null && answer(chat).getState() == State.RECEIVED);
        TextView answerView = row(chat.getBinding().chatRecyclerView, 1).findViewById(R.id.tv_answer);
        Spanned shown = (Spanned) answerView.getText();
        assertTrue(shown.toString().contains("tea"));
        assertTrue(shown.getSpans(0, shown.length(), TableRowSpan.class).length > 0);
        String conversations = get(token, "/app/ark/conversations");
        assertTrue(conversations.contains("Compare tea"));

        answerView.performLongClick();
        popup().getContentView().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answerView.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        String id = chat.viewModel.getConversationId().getValue();
        ChatInfo history = new ChatInfo();
        history.id = id;
        ChatActivity reopened = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("ChatInfo", history)).setup().get();
        waitFor(() -> reopened.getAdapter().getItems().size() == 2);

        reopened.getBinding().clearIv.performClick();
        idle();
        ConfirmDialog clear = (ConfirmDialog) reopened.getSupportFragmentManager().getFragments().get(0);
        clear.getBinding().confirmBtn.performClick();
        waitFor(() -> get(token, "/app/ark/conversations/" + id).contains("\"items\":[]"));
    }

    @Test
    public void promptLibraryFiltersByTagAndOpensTemplate() {
        signIn("prompts@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().inspirationNav.performClick();
        idle();
        PromptLibFragment library = (PromptLibFragment) fragment(main, "f1");
        waitFor(() -> library.tags.size() == 3 && library.templateList.size() == 6);
        ((android.view.ViewGroup) library.getBinding().idFlowlayout).getChildAt(1).performClick();
        waitFor(() -> library.templateList.size() == 2);
        String content = library.templateList.get(0).getContent();
        RecyclerView list = library.getBinding().rePrompt;
        row(list, 0).findViewById(R.id.tv_use).performClick();
        ChatInfo info = (ChatInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra("ChatInfo");
        assertEquals(content, info.question);
    }

    @Test
    public void sendingRules() {
        UserManager.Companion.getInstance().clearLoginInfo("test", false);
        ChatActivity loggedOut = Robolectric.buildActivity(ChatActivity.class).setup().get();
        loggedOut.getBinding().inputEdit.setText("held question");
        loggedOut.getBinding().sendIv.performClick();
        assertEquals("held question", loggedOut.getInputText());
        assertNotNull(shadowOf(loggedOut).getNextStartedActivity());

        String token = signIn("quota@example.com");
        for (int i = 0; i < StandInServer.FREE_QUOTA; i++) ask(token, "question " + i);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity chat = controller.get();
        chat.getBinding().inputEdit.setText("one more");
        chat.getBinding().sendIv.performClick();
        waitFor(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
        ConfirmDialog limit = (ConfirmDialog) chat.getSupportFragmentManager().getFragments().get(0);
        limit.getBinding().confirmBtn.performClick();
        idle();
        Intent vip = shadowOf(chat).getNextStartedActivity();
        assertTrue(vip.getComponent().getClassName().endsWith("NewVipActivity"));
        assertNotNull(chat.viewModel.currentSession);

        chat.viewModel.getFinishedLiveData().setValue(true);
        chat.getBinding().inputEdit.setText("second at once");
        chat.getBinding().sendIv.performClick();
        assertTrue(shows(ShadowToast.getLatestToast().getView(), chat.getString(com.melvovan.picwish.lib.base.R.string.key_has_answering)));
        chat.viewModel.getFinishedLiveData().setValue(false);

        controller.pause().resume();
        waitFor(() -> chat.viewModel.currentSession != null && chat.viewModel.getFinishedLiveData().getValue() == Boolean.FALSE);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static ChatAnswerBinder.ChatAnswerItem answer(ChatActivity chat) {
        List<?> items = chat.viewModel.messagesLiveData.getValue();
        if (items == null) return null;
        for (Object o : items) if (o instanceof ChatAnswerBinder.ChatAnswerItem) return (ChatAnswerBinder.ChatAnswerItem) o;
        return null;
    }

    private static Fragment fragment(MainActivity main, String tag) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popup() {
        return org.robolectric.shadows.ShadowPopupWindow.getLatestPopupWindow();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a new user up on the stand-in and hands the app its login, as the login screens do. */
    private static String signIn(String email) {
        JsonObject data = JsonParser.parseString(http("POST", "/base/passport/v2/signup", null,
                "email=" + email + "&password=secret1")).getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        String token = data.get("api_token").getAsString();
        UserManager.Companion.getInstance().updateUserInfo(new UserInfo(token, null, user), () -> Unit.INSTANCE);
        waitFor(() -> UserManager.Companion.getInstance().isLoggedIn());
        return token;
    }

    private static void ask(String token, String prompt) {
        http("POST", "/app/ark/messages", token, "{\"prompt\":\"" + prompt + "\",\"response_type\":\"3\",\"reconnection\":\"0\"}");
    }

    private static String get(String token, String path) {
        return http("GET", path, token, null);
    }

    private static String http(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
