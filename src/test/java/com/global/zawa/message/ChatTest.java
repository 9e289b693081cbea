/*
 * Runs the chat features end to end under Robolectric against the test server, each test starting
 * from a new non-VIP account. The @Before method registers that account over HTTP, gives its id
 * and token to the app's network layer and the shared view model, and logs it in to IM with the
 * token that yx/token returns. Tests then open ChatActivity or MainActivity, act through the bound
 * views, and poll with waitFor until the UI or the server's stored history matches. send plays the
 * anchor's side of the conversation, and every HTTP request goes through call, which fails the
 * test unless the reply's head.status is 0.
 */
package com.global.zawa.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.global.nimlib.IMAssistant;
import com.global.nimlib.attachment.CustomAttachParser;
import com.global.nimlib.login.IMLoginManager;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.AppTest;
import com.global.zawa.MainActivity;
import com.global.zawa.MainFragment;
import com.global.zawa.R;
import com.global.zawa.message.chat.ChatActivity;
import com.global.zawa.message.chat.ChatFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.base.core.BaseApplication;
import app.core.PreferenceStore;
import app.databinding2.ChatFragmentBinding;
import app.message.chat.adapter.ChatMessageAdapter;
import app.network2.MainNetworkApi;
import app.push.PushBannerView;
import im.message.model.MessageItem;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The chat: IM login, the chat screen (history, send, receive, the non-VIP limit, emoji, resend), the image viewer. */
public class ChatTest extends AppTest {
    /**
     * The peer of every chat that openChat opens, the peer whose messages history reads, and the
     * sender that the tests pass to send for incoming messages.
     */
    static final String ANCHOR = "10001";   // a seed anchor ("Lina")
    /**
     * One client is shared by every call, so its connection pool is reused across requests and
     * tests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * The counter and System.nanoTime together make each loginUserId differ, even for two logins
     * in the same nanosecond.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /**
     * The userId the server assigned; it is both the IM account and the account whose messages
     * history and serverContents read.
     */
    protected String me;
    protected UserInfo myInfo;
    /**
     * Kept so a test can restore working IM credentials after it has saved a wrong token.
     */
    private String yxToken;

    /** A new (non-VIP) user logged in to the app server and, with the token of yx/token, to the IM replacement. */
    @Before
    public void loginUser() throws IOException {
        // No headers are sent because the user does not exist yet; the reply's data object carries
        // userId and userToken, which the next lines read.
        JsonObject user = call("POST", "user/login", "{\"loginUserId\":\"fb-chat-" + USERS.incrementAndGet() + "-"
                + System.nanoTime() + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"Chatter\"}", null, null).getAsJsonObject();
        me = user.get("userId").getAsString();
        String token = user.get("userToken").getAsString();
        // Later requests made by the app's own network code go out as this user.
        MainNetworkApi.getInstance().setUser(me, token);
        PreferenceStore.get("zawa_config").putString("user_id", me);
        myInfo = new Gson().fromJson(user, UserInfo.class);
        // Publishes the user on the application-scoped ShareViewModel, the same instance that
        // shareViewModel() returns on every call.
        shareViewModel().getUserInfoLiveData().setValue(myInfo);
        // yx/token needs the new user's headers, so me and token are passed as userId and token.
        yxToken = call("GET", "yx/token", null, me, token).getAsJsonObject().get("yxToken").getAsString();
        IMAssistant.saveYxCredentials(me, yxToken);
        // Logging out first means the autoLogin that follows starts from the credentials just
        // saved.
        IMLoginManager.Companion.getInstance().logout2();
        IMLoginManager.Companion.getInstance().autoLogin();
        // If IM login does not finish within 10 s, the setup fails, and with it every test in the
        // class.
        assertTrue(waitFor(() -> IMLoginManager.Companion.getInstance().isLoggedIn(), 10_000));
    }

    @Test
    public void imLoginUsesStoredCredentialsAndWrongTokenRetries() throws Exception {
        // saveYxCredentials is expected to have stored the uid in the chat_config store under
        // yx_uid, and the SDK to be logged in as the same account.
        assertEquals(me, PreferenceStore.get("chat_config").getString("yx_uid"));
        assertEquals(me, com.netease.nimlib.sdk.NimCore.get().account());

        IMLoginManager manager = IMLoginManager.Companion.getInstance();
        manager.logout2();
        IMAssistant.saveYxCredentials(me, "wrong-token");
        manager.autoLogin();
        // retryCount is private, so it is read through reflection; renaming the field or changing
        // its type away from AtomicInteger breaks this test.
        java.lang.reflect.Field retries = IMLoginManager.class.getDeclaredField("retryCount");
        retries.setAccessible(true);
        AtomicInteger retryCount = (AtomicInteger) retries.get(manager);
        assertTrue(waitFor(() -> retryCount.get() >= 1, 8_000));   // failed, then tried again 3 s later
        assertFalse(manager.isLoggedIn());

        IMAssistant.saveYxCredentials(me, yxToken);   // a new login replaces the retries
        manager.autoLogin();
        assertTrue(waitFor(manager::isLoggedIn, 10_000));
    }

    @Test
    public void chatLoadsPeerAndHistorySendsTextAndImageAndReceivesTextAndGift() throws IOException {
        // Sent before the chat opens, so the message must come from the history that the chat
        // loads, not from a live receive.
        send(ANCHOR, me, "text", "older hello", null);
        ChatFragment chat = openChat();
        ChatFragmentBinding binding = chat.getBinding();
        assertTrue(waitFor(() -> "Lina".contentEquals(binding.nameText.getText()), 10_000));   // peer header from user/detail
        assertTrue(waitFor(() -> contents(chat).contains("older hello"), 5_000));          // history

        sendText(binding, "hello Lina");
        assertTrue(waitFor(() -> serverContents().contains("hello Lina"), 10_000));
        assertTrue(waitFor(() -> contents(chat).get(0).equals("hello Lina"), 5_000));     // newest first (bottom)

        chat.onActivityResult(701, Activity.RESULT_OK, new Intent()   // the picker's answer (Matisse request code)
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(pngFile().getPath()))));
        // Passes once the server holds an image message from this chat whose attach JSON contains
        // "files/".
        assertTrue(waitFor(() -> history().stream().anyMatch(m -> "image".equals(m.get("type").getAsString())
                && m.get("attach").toString().contains("files/")), 10_000));

        send(ANCHOR, me, "text", "hi from Lina", null);
        // A custom message whose attach has type 1 and a giftId, which the adapter is expected to
        // show with the gift layout.
        send(ANCHOR, me, "custom", "", "{\"type\":1,\"data\":{\"giftId\":7}}");
        ChatMessageAdapter adapter = adapter(chat);
        assertTrue(waitFor(() -> viewTypes(adapter).contains(R.layout.item_chat_other_gift)
                && contents(chat).contains("hi from Lina"), 10_000));
        List<Integer> types = viewTypes(adapter);
        // Position 0 is the newest row, so the gift sent last comes first and the text sent just
        // before it comes second.
        assertEquals(R.layout.item_chat_other_gift, (int) types.get(0));
        assertEquals(R.layout.item_chat_other_text, (int) types.get(1));
        assertTrue(types.contains(R.layout.item_chat_me_image));
        assertTrue(types.contains(R.layout.item_chat_me_text));

        RecyclerView list = binding.refreshLayout.getRecyclerView();   // the peer's avatar opens her profile
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the test
        // scrolls to row 0 and waits for it to bind before clicking.
        list.scrollToPosition(0);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 3_000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatar).performClick();
        // Robolectric queues each started activity's intent, and getNextStartedActivity takes the
        // oldest one off that queue.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.global.zawa.user.detail.UserDetailActivity", detail.getComponent().getClassName());
        assertEquals(ANCHOR, detail.getStringExtra("uid"));
    }

    @Test
    public void nonVipSendsThreeMessagesThenTheFourthOpensTheVipPage() {
        ChatFragment chat = openChat();
        ChatFragmentBinding binding = chat.getBinding();
        View banner = chat.requireView().findViewById(R.id.chat_purchase_vip_layout);
        assertNotNull(banner);   // the VIP banner of a non-VIP
        for (int i = 1; i <= 3; i++) sendText(binding, "message " + i);
        // The three messages must all reach the server; after the third, the image button is
        // expected to be disabled.
        assertTrue(waitFor(() -> serverContents().size() == 3, 10_000));
        assertFalse(binding.imageButton.isEnabled());

        // sendText is not used here because it waits up to 2 s for the input to clear after the
        // click.
        binding.inputField.setText("message 4");
        binding.sendButton.performClick();
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.global.zawa.payment.PaymentActivity", vip.getComponent().getClassName());
        assertEquals("chat", vip.getStringExtra("from"));
        // The condition is never true, so this is a fixed 1.5 s pause that gives a wrongly sent
        // fourth message time to reach the server before the count is checked.
        waitFor(() -> false, 1_500);
        assertEquals(3, serverContents().size());

        // The banner's own button also opens the payment page, but with from set to "banner"
        // rather than "chat".
        banner.findViewById(R.id.tv_purchase_vip).performClick();
        Intent fromBanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("banner", fromBanner.getStringExtra("from"));

        binding.videoChatButton.performClick();   // the video call button: a non-VIP is sent to the VIP page first
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("vip", call.getStringExtra("name"));
        assertEquals("im_video", call.getStringExtra("from"));
    }

    @Test
    public void emojiPanelInsertsAndDeletes() {
        ChatFragment chat = openChat();
        ChatFragmentBinding binding = chat.getBinding();
        binding.emojiButton.performClick();   // the emoji button
        assertTrue(waitFor(() -> binding.emojiLayout.getVisibility() == View.VISIBLE, 3_000));
        assertTrue(waitFor(binding.emojiButton::isSelected, 1_000));   // shows the panel is open
        RecyclerView emojis = (RecyclerView) binding.emojiLayout.getChildAt(0);
        // Measuring and laying the list out by hand, at 1080 by 600, gives it child views to
        // click.
        emojis.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        emojis.layout(0, 0, 1080, 600);
        emojis.getChildAt(0).performClick();
        // The first emoji is written as a surrogate pair, two chars in Java.
        assertEquals("\ud83d\ude0a", binding.inputField.getText().toString());
        assertTrue(waitFor(binding.sendButton::isSelected, 1_000));   // the send button: a text can be sent
        // After one delete click the field is empty, so delete removed both chars of the emoji,
        // not only the last char.
        binding.emojiLayout.getDeleteView().performClick();
        assertEquals("", binding.inputField.getText().toString());

        // A second click on the emoji button hides the panel again.
        binding.emojiButton.performClick();
        assertTrue(waitFor(() -> binding.emojiLayout.getVisibility() == View.GONE, 3_000));
    }

    @Test
    public void failedMessageResendsOnTap() {
        ChatFragment chat = openChat();
        ChatFragmentBinding binding = chat.getBinding();
        NIMClient.getService(AuthService.class).logout();   // the IM connection is gone: the send fails
        sendText(binding, "lost message");
        RecyclerView list = binding.refreshLayout.getRecyclerView();
        // Row 0 is the newest row, the lost message; a visible iv_alert marks it as failed.
        assertTrue(waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.iv_alert).getVisibility() == View.VISIBLE;
        }, 5_000));
        // Nothing from this user reached the server while IM was logged out.
        assertTrue(serverContents().isEmpty());

        // The IM login must be back before the tap, or the resend would fail as well.
        IMLoginManager.Companion.getInstance().autoLogin();
        assertTrue(waitFor(() -> IMLoginManager.Companion.getInstance().isLoggedIn(), 10_000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_alert).performClick();
        assertTrue(waitFor(() -> serverContents().contains("lost message"), 10_000));
        // The resend reuses the failed row instead of adding a new one, so the list still holds
        // exactly one message.
        assertEquals(1, contents(chat).size());
    }

    @Test
    public void failedImageResendsOnTapAndItsProgressEnds() throws IOException {
        ChatFragment chat = openChat();
        NIMClient.getService(AuthService.class).logout();
        chat.onActivityResult(701, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(pngFile().getPath()))));
        RecyclerView list = chat.getBinding().refreshLayout.getRecyclerView();
        // rowView is called twice because it gives null until row 0 is laid out.
        assertTrue(waitFor(() -> rowView(list, R.id.iv_alert) != null && rowView(list, R.id.iv_alert).getVisibility() == View.VISIBLE, 5_000));

        IMLoginManager.Companion.getInstance().autoLogin();
        assertTrue(waitFor(() -> IMLoginManager.Companion.getInstance().isLoggedIn(), 10_000));
        rowView(list, R.id.iv_alert).performClick();
        assertTrue(waitFor(() -> history().stream().anyMatch(m -> "image".equals(m.get("type").getAsString())), 10_000));
        // After a successful resend the row's progress view is hidden and its alert is gone.
        assertTrue(waitFor(() -> rowView(list, R.id.send_progress).getVisibility() == View.GONE, 3_000));
        assertEquals(View.GONE, rowView(list, R.id.iv_alert).getVisibility());
    }

    @Test
    public void deletingTheAssistantConversationTakesItOffTheList() throws IOException {
        // a message to the assistant (no account on the stub server: it stays unsent), before the list loads
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("xiaomishu", SessionTypeEnum.P2P, "hi"), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment messages = messageFragment(main);
        RecyclerView contacts = messages.getBinding().rvContacts;
        // The unsent message to the assistant is the only recent contact, so the list shows
        // exactly one row.
        assertTrue(waitFor(() -> contacts.getAdapter().getItemCount() == 1, 10_000));

        // The contact is deleted through the IM service, not the UI, so the list must follow the
        // service's change on its own.
        NIMClient.getService(MsgService.class).deleteRecentContact(messages.getContactsViewModel().getRecentContacts().getValue().get(0));
        assertTrue(waitFor(() -> contacts.getAdapter().getItemCount() == 0, 5_000));
    }

    @Test
    public void messagesTabOutlivesTurningTheScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        messageFragment(main.get());
        // recreate destroys the activity and builds it again as a configuration change would; the
        // test passes if messageFragment finds the fragment again within 5 s.
        main.recreate();
        messageFragment(main.get());
    }

    @Test
    public void aPushWithoutSoundDoesNotReplayTheLastSound() {
        // Every data source gets an empty MediaInfo, so ShadowMediaPlayer accepts the raw sound
        // resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created, in order, so the test can inspect the one that the
        // first banner started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PushBannerView banner = new PushBannerView(Robolectric.buildActivity(ChatActivity.class).get());
        banner.showWithSound(R.raw.im_push_sound);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        banner.showWithSound(null);
        // Only the first player is checked: showing a banner with a null sound must leave it out
        // of STARTED.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void aCustomAttachmentThatDoesNotParseSaysWhy() {
        try {
            // Truncated JSON; the test expects an IllegalArgumentException whose cause is the
            // JSONException, and fail() runs only if parse returns normally.
            new CustomAttachParser().parse("{\"type\":1,");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof JSONException);
        }
    }

    @Test
    public void tappingAnImageOpensTheImageViewer() throws IOException {
        ChatFragment chat = openChat();
        String path = pngFile().getPath();
        chat.onActivityResult(701, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(path))));
        RecyclerView list = chat.getBinding().refreshLayout.getRecyclerView();
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        // The content view of the newest row, the image just picked, is the tap target.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        NavHostFragment host = (NavHostFragment) chat.requireActivity().getSupportFragmentManager().findFragmentById(R.id.chat_nav_fragment);
        assertTrue(waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.imageWatcherFragment, 3_000));
        // The viewer is given the local path of the picked file as origin_url.
        assertEquals(path, host.getNavController().getCurrentBackStackEntry().getArguments().getString("origin_url"));
    }

    @Test
    public void messageOnTheHomeTabShowsBannerBadgeAndContactAndTheBannerOpensTheChat() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment messages = messageFragment(main);
        send(ANCHOR, me, "text", "are you there?", null);
        // Integer.valueOf(1).equals is false while the LiveData still holds null, so the wait
        // simply goes on rather than throwing.
        assertTrue(waitFor(() -> Integer.valueOf(1).equals(shareViewModel().getLevelLiveData().getValue()), 10_000));   // the unread badge
        // banner(main) gives null until a push banner is attached to the decor view, which is why
        // it is checked before its name is read.
        assertTrue(waitFor(() -> banner(main) != null && "Lina".contentEquals(((TextView) banner(main).findViewById(R.id.tv_name)).getText()), 10_000));
        assertEquals("are you there?", ((TextView) banner(main).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, banner(main).getVisibility());
        assertEquals(1, messages.getBinding().rvContacts.getAdapter().getItemCount());   // the recent contact

        banner(main).findViewById(R.id.push_layout).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The banner opens the chat with the sender's UserInfo in key_bundle, the same extra that
        // openChat builds by hand.
        assertEquals(ANCHOR, ((UserInfo) chat.getParcelableExtra("key_bundle")).getUserId());
    }

    @Test
    public void messagesTabListsFollowersAndANonVipTapOpensTheVipPage() throws IOException {
        // A second, separate account that will follow the test user.
        JsonObject fan = call("POST", "user/login", "{\"loginUserId\":\"fb-fan-" + System.nanoTime()
                + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"Fan\"}", null, null).getAsJsonObject();
        // The follow is sent with the fan's own headers, so the fan follows me and not the other
        // way round.
        call("POST", "user/follow", "{\"followedUserId\":\"" + me + "\",\"actionType\":1}",
                fan.get("userId").getAsString(), fan.get("userToken").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment messages = messageFragment(main);
        ((MainFragment) messages.getParentFragment()).getBinding().pager.setCurrentItem(1, false);   // the messages tab
        RecyclerView followers = messages.getBinding().rvFollower;
        // Waits for both the single follower and its bound row, since the next step clicks that
        // row.
        assertTrue(waitFor(() -> followers.getAdapter().getItemCount() == 1 && followers.findViewHolderForAdapterPosition(0) != null, 10_000));

        followers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals("com.global.zawa.payment.PaymentActivity", vip.getComponent().getClassName());
        // A non-VIP tapping a follower is sent to the payment page with from set to "like".
        assertEquals("like", vip.getStringExtra("from"));
    }

    // ---- helpers

    /** A view of the newest row of the chat list, or null while it is not laid out. */
    private static View rowView(RecyclerView list, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static MessageFragment messageFragment(MainActivity main) {
        // The messages page sits two levels down: the primary fragment of the tabNavigation host,
        // then that fragment's child tagged "f1".
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabNavigation);
        // Navigation and the pager attach their fragments after setup returns, so the lookup is
        // retried for up to 5 s before it is cast.
        assertTrue(waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("f1") != null, 5_000));
        return (MessageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("f1");
    }

    private static PushBannerView banner(Activity activity) {
        // Scans only the direct children of the decor view and returns the first PushBannerView
        // found.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof PushBannerView) return (PushBannerView) decor.getChildAt(i);
        }
        return null;
    }

    protected static ShareViewModel shareViewModel() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The application is the ViewModelStoreOwner here, so every call returns the same instance
        // for the whole app instead of one per activity.
        return new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(ShareViewModel.class);
    }

    /** ChatActivity opened as the app opens it: the peer's UserInfo (only its userId) in key_bundle. */
    protected ChatFragment openChat() {
        UserInfo peer = new UserInfo();
        // Only userId is set; the peer's name has to come from the server.
        peer.setUserId(ANCHOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("key_bundle", peer);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chat_nav_fragment);
        // ChatFragment is the nav host's primary fragment right after setup.
        ChatFragment chat = (ChatFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(chat);
        // The condition is never true, so this is a fixed 1 s pause.
        waitFor(() -> false, 1_000);   // the first page of the history loads
        return chat;
    }

    private static void sendText(ChatFragmentBinding binding, String text) {
        binding.inputField.setText(text);
        binding.sendButton.performClick();   // the send button
        // The input clearing shows the click was handled; the result is ignored, so after 2 s the
        // test goes on without failing.
        waitFor(() -> binding.inputField.getText().length() == 0, 2_000);
    }

    private static ChatMessageAdapter adapter(ChatFragment chat) {
        return (ChatMessageAdapter) chat.getBinding().refreshLayout.getRecyclerView().getAdapter();
    }

    private static List<String> contents(ChatFragment chat) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's current snapshot, newest first, and takes the content of each IM
        // message.
        for (MessageItem item : adapter(chat).snapshot().getItems()) out.add(item.getImMessage().getContent());
        return out;
    }

    private static List<Integer> viewTypes(ChatMessageAdapter adapter) {
        List<Integer> out = new ArrayList<>();
        // The asserts compare these values to R.layout ids, so the adapter's view types are layout
        // resource ids.
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.getItemViewType(i));
        return out;
    }

    /** The messages between me and the anchor as the stub server stores them, oldest first. */
    protected List<JsonObject> history() {
        try {
            // Sent without user headers and capped at 100 messages.
            JsonArray list = call("GET", "im/history?account=" + me + "&peer=" + ANCHOR + "&limit=100", null, null, null).getAsJsonArray();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list) out.add(e.getAsJsonObject());
            return out;
        } catch (IOException e) {
            // IOException is rethrown unchecked so history can be called inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private List<String> serverContents() {
        List<String> out = new ArrayList<>();
        // Keeps only text messages sent by me, so peer messages and images are not counted.
        for (JsonObject m : history()) if (m.get("from").getAsString().equals(me) && "text".equals(m.get("type").getAsString())) out.add(m.get("content").getAsString());
        return out;
    }

    /** A message posted to the stub server as another account's app would. */
    protected static void send(String from, String to, String type, String content, String attachJson) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", to);
        body.addProperty("type", type);
        body.addProperty("content", content);
        // attach is parsed and nested as a JSON object rather than sent as a string.
        if (attachJson != null) body.add("attach", new Gson().fromJson(attachJson, JsonObject.class));
        call("POST", "im/send", body.toString(), null, null);
    }

    private static File pngFile() throws IOException {
        File file = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed to a real PNG, so the picker path points at a decodable
            // image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static JsonElement call(String method, String path, String json, String userId, String token) throws IOException {
        // path is appended to the server URL as it is and may carry a query string, as in history.
        Request.Builder request = new Request.Builder().url(HttpUrl.get(server.url() + path));
        // method is applied only when there is a body; with json null the builder keeps its
        // default GET whatever method says.
        if (json != null) request.method(method, RequestBody.create(json, MediaType.get("application/json")));
        // Either both auth headers are sent or neither is; token is ignored when userId is null.
        if (userId != null) request.header("userId", userId).header("userToken", token);
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            // A nonzero head.status fails the test with the whole reply as the message; data may
            // be an object or an array.
            assertEquals(reply.toString(), 0, reply.getAsJsonObject("head").get("status").getAsInt());
            return reply.get("data");
        }
    }
}
