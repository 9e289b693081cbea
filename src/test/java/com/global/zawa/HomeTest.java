/*
 * Robolectric tests that drive the main screen against the stub server that AppTest starts. Most
 * tests first log in a fresh user, storing the returned id and token in preferences and in the
 * network client. They then build MainActivity and poll with waitFor until network answers are
 * handled on the main looper. The find, findFragment and nextStarted helpers search the view tree,
 * the fragment tree and the queue of started activities. These helpers return null instead of
 * failing, so the assertions decide the outcome. Several tests switch the client to a wrong token
 * to cause failures, and they must restore the real token before continuing.
 */
package com.global.zawa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.global.refresh.view.ListRefreshLayout;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.call.ui.VideoCallInActivity;
import com.global.zawa.home.popular.data.PopUserDataSource;
import com.global.zawa.user.detail.UserDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.core.PreferenceStore;
import app.core.feature.dialog.VideoChatDialog;
import app.loadmore.LoadMoreListener;
import im.state.LoadState;
import kotlin.coroutines.Continuation;
import app.network2.MainNetworkApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen (tabs, badge, audit mode, strategy calls), the home list (paging, error and retry, item) and the refresh library. */
public class HomeTest extends AppTest {

    /** A new user logged in on the stub server and stored as the app's session; returns its login answer. */
    static JsonObject login(String facebookId) throws IOException {
        // The id string is sent as both the login id and the nickname, so every test that passes
        // its own id gets its own new user.
        JsonObject user = StartTest.post("user/login", "{\"loginUserId\":\"" + facebookId
                + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"" + facebookId + "\"}", null, null);
        String userId = user.get("userId").getAsString();
        // The id is stored under the preference key the app keeps its session in, and the id and
        // token go to the network client that later requests use.
        PreferenceStore.get("zawa_config").putString("user_id", userId);
        MainNetworkApi.getInstance().setUser(userId, user.get("userToken").getAsString());
        return user;
    }

    /** The first view under root of that type (by class or simple class name) with that text (any when null). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        return find(root, type, type.getSimpleName(), text);
    }

    /**
     * A view matches when it is an instance of type and either type's simple name or the view's
     * own runtime class name equals typeName. The second form finds classes the test cannot name,
     * such as BadgeTextView looked up as a TextView. With text null any matching view is taken;
     * otherwise only a TextView whose text equals it matches.
     */
    static <T extends View> T find(View root, Class<T> type, String typeName, String text) {
        if (type.isInstance(root) && (type.getSimpleName().equals(typeName) || root.getClass().getSimpleName().equals(typeName))
                && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        // The search is depth-first in child order, and the first match found is returned without
        // searching later siblings.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, typeName, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first fragment of that class anywhere in the activity's fragment tree. */
    static androidx.fragment.app.Fragment findFragment(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        // The search is breadth-first: poll takes from the head and child fragments are added at
        // the tail. A match higher in the tree is therefore found before a deeper one.
        java.util.ArrayDeque<androidx.fragment.app.Fragment> todo = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            androidx.fragment.app.Fragment f = todo.poll();
            if (type.isInstance(f)) return f;
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The next screen the app started, past the system's permission requests. */
    static Intent nextStarted() {
        Intent next;
        // Intents with no component are implicit, such as system permission requests, and are
        // skipped. The loop stops at the first explicit intent, or returns null once the queue is
        // empty.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Intent waitForStarted(long millis) {
        // The one-element array lets the lambda keep the intent it took. nextStarted removes that
        // intent from the queue, so a second call would miss it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null, millis);
        return started[0];
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler);
        // The list counts as shown once its adapter holds at least 12 items from the server; 15 s
        // allows for the network round trips.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 12, 15_000));
        return main;
    }

    @Test
    public void mainShowsTabsAndHomeListFromServerAndItemOpensDetail() throws IOException {
        login("fb-home-1");
        MainActivity main = startMain();
        View root = main.getWindow().getDecorView();
        // These texts come from the stub server's home list, with the age shown after a comma.
        assertNotNull(find(root, TextView.class, "Lina"));
        assertNotNull(find(root, TextView.class, ", 22"));

        ViewPager2 pager = main.findViewById(R.id.view_pager);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        assertEquals(3, pager.getAdapter().getItemCount());
        bar.selectTab(2);
        // A condition that never holds makes waitFor simply run the main looper for the given
        // time, here so the tab change can settle.
        waitFor(() -> false, 200);
        assertEquals(2, pager.getCurrentItem());
        bar.selectTab(0);
        waitFor(() -> false, 200);
        assertEquals(0, pager.getCurrentItem());

        ((View) find(root, TextView.class, "Lina").getParent()).performClick();
        // Clicking the parent row of the Lina text opens that user's detail page. nextStarted
        // skips any permission request started in the meantime.
        Intent detail = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("uid"));
    }

    @Test
    public void unreadCountShowsBadgeAndBarThatOpensMessages() throws IOException {
        login("fb-home-2");
        MainActivity main = startMain();
        View root = main.getWindow().getDecorView();
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // The badge of the second tab is found by its runtime class name, BadgeTextView, while
        // being matched as a TextView.
        TextView badge = find(tabs.getChildAt(1), TextView.class, "BadgeTextView", null);
        View bar = main.findViewById(R.id.tv_msg_tip);

        // The level live data carries the unread count here. 0 hides the badge, 5 shows the number
        // in the badge and the tip bar, and 120 shows three dots in the badge and 99+ in the bar.
        main.shareViewModel.getLevelLiveData().setValue(0);
        waitFor(() -> false, 100);
        assertTrue(badge.getVisibility() != View.VISIBLE);

        main.shareViewModel.getLevelLiveData().setValue(5);
        waitFor(() -> false, 100);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        assertEquals("You have 5 unread messages", ((TextView) bar).getText().toString());

        main.shareViewModel.getLevelLiveData().setValue(120);
        waitFor(() -> false, 100);
        assertEquals("···", badge.getText().toString());
        assertEquals("You have 99+ unread messages", ((TextView) bar).getText().toString());

        ((View) bar.getParent()).performClick();
        waitFor(() -> false, 200);
        // Clicking the tip bar's parent switches the pager to the messages tab at index 1.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void auditModeComesFromServer() throws IOException {
        JsonObject user = login("fb-home-3");
        // The stub server's audit flag is turned on here and turned off again in finally, so later
        // tests on the same static server start with it off.
        StartTest.post("sys/am", "{\"auditMode\":true}", null, null);
        try {
            startMain();
            // Audit mode is a companion value and is read without any instance.
            assertTrue(waitFor(ShareViewModel.Companion::getAuditMode, 10_000));
        } finally {
            StartTest.post("sys/am", "{\"auditMode\":false}", null, null);
        }
    }

    @Test
    public void listErrorThenRetryFillsIt() throws IOException {
        JsonObject user = login("fb-home-4");
        // Keeping the real user id with a bad token makes the home list request fail.
        MainNetworkApi.getInstance().setUser(user.get("userId").getAsString(), "wrong-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View state = main.findViewById(R.id.state_layout);
        TextView tip = main.findViewById(R.id.tv_error);
        // Visible and enabled together are taken as the error state, which the refresh_error tip
        // below confirms.
        assertTrue(waitFor(() -> state.getVisibility() == View.VISIBLE && state.isEnabled(), 15_000));
        assertEquals(main.getString(R.string.refresh_error), tip.getText().toString());

        MainNetworkApi.getInstance().setUser(user.get("userId").getAsString(), user.get("userToken").getAsString());
        // With the real token back, clicking the state layout retries. Success fills the list and
        // hides the layout.
        state.performClick();
        RecyclerView list = main.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 12 && state.getVisibility() == View.GONE, 15_000));
    }

    @Test
    public void popularPagesFollowTheServersHasMore() throws Exception {
        login("fb-home-5");
        // The paging source is called directly, outside any pager, through the blocking load
        // helper below.
        PopUserDataSource source = new PopUserDataSource();
        PagingSource.LoadResult.Page<Integer, UserInfo> first = (PagingSource.LoadResult.Page<Integer, UserInfo>) load(source,
                new PagingSource.LoadParams.Refresh<>(null, 5, false));
        assertEquals(5, first.getData().size());
        assertEquals(Integer.valueOf(2), first.getNextKey()); // the first load counts as two pages
        PagingSource.LoadResult.Page<Integer, UserInfo> third = (PagingSource.LoadResult.Page<Integer, UserInfo>) load(source,
                new PagingSource.LoadParams.Append<>(2, 5, false));
        assertEquals("10011", third.getData().get(0).getUserId());
        assertNull(third.getNextKey()); // 12 anchors: nothing after items 10-11

        // An unknown user makes the request fail, and the source returns an Error result instead
        // of throwing.
        MainNetworkApi.getInstance().setUser("nobody", "x");
        assertTrue(load(source, new PagingSource.LoadParams.Refresh<>(null, 5, false)) instanceof PagingSource.LoadResult.Error);
    }

    private static Object load(PagingSource<Integer, UserInfo> source, PagingSource.LoadParams<Integer> params) throws InterruptedException {
        // runBlocking runs load as a suspend lambda from Java, passing its continuation through.
        // The test thread blocks until a page or an error comes back.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> source.load(params, continuation));
    }

    @Test
    public void refreshLayoutToastsASecondRefreshAndAStaggeredGridAsksOnePage() {
        Application app = RuntimeEnvironment.getApplication();
        // The layout is built on its own, with a main scope for its loads and a listener that
        // reports every load as finished with more data to come.
        ListRefreshLayout layout = new ListRefreshLayout(app, null);
        layout.setCoroutineScope(CoroutineScopeKt.MainScope());
        layout.setOnDataLoadListener(new ListRefreshLayout.DataLoadListener() {
            public Object loadNextPage(Continuation<? super LoadState> done) { return new LoadState.Loaded(false); }
            public Object loadRefresh(Continuation<? super LoadState> done) { return new LoadState.Loaded(false); }
            public Object loadRetry(Continuation<? super LoadState> done) { return new LoadState.Loaded(false); }
        });
        View state = layout.findViewById(R.id.state_layout);
        layout.onRefresh();
        // The first refresh shows the state layout at once, before the coroutine's result hides
        // it.
        assertEquals(View.VISIBLE, state.getVisibility());
        assertTrue(waitFor(() -> state.getVisibility() == View.GONE, 5_000));
        // A second refresh after data has loaded keeps the state layout hidden and ends in the
        // refresh_success toast instead.
        layout.onRefresh();
        assertEquals(View.GONE, state.getVisibility());
        assertTrue(waitFor(() -> app.getString(R.string.refresh_success).equals(ShadowToast.getTextOfLatestToast()), 5_000));

        // two columns both near the end: one page is asked for, not one per column
        RecyclerView grid = new RecyclerView(app);
        // The grid has two columns of 10-pixel cells in a 100-pixel-high space, so all four items
        // fit and both columns reach the last positions.
        StaggeredGridLayoutManager columns = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        grid.setLayoutManager(columns);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View cell = new View(app);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(cell) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 4; }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 100, 100);
        // A one-element array lets the lambda count, since a captured local cannot be reassigned.
        int[] asked = {0};
        LoadMoreListener more = new LoadMoreListener();
        more.setLoadMoreListener(() -> asked[0]++);
        more.checkStaggeredLoadMore(columns);
        assertEquals(1, asked[0]);
    }

    @Test
    public void videoChatDialogTimerOutlivesTheMainFragment() throws IOException {
        login("fb-home-7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfo anchor = new UserInfo();
        anchor.setUserId("10002");
        main.shareViewModel.setUserInfo(anchor);
        // Page event 3, with an anchor set as the user info, is expected to bring up the
        // video-chat dialog.
        main.shareViewModel.getPageEvent().setValue(3);
        waitFor(() -> false, 100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoChatDialog);

        // the fragment goes within the dialog's 1.5 s; the timer still ends it, without a crash
        Throwable[] crash = new Throwable[1];
        // Any uncaught exception on this thread is kept in crash for the assertion below. The
        // handler is cleared in finally so it does not reach other tests.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            androidx.fragment.app.Fragment fragment = findFragment(main, MainFragment.class);
            // commitNow removes the fragment synchronously. The 2 s of looper time that follow
            // then carry the dialog's timer past its end.
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
            waitFor(() -> false, 2_000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
        // The timer still dismissed the dialog even though its fragment is gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedTokenOrStrategyRequestIsAskedAgainNextTime() throws IOException {
        JsonObject user = login("fb-home-8");
        String userId = user.get("userId").getAsString();
        MainViewModel model = new MainViewModel();
        Application app = RuntimeEnvironment.getApplication();
        // The application object serves as the ViewModelStoreOwner, so this ShareViewModel is
        // scoped to the application rather than to an activity.
        ShareViewModel share = new ViewModelProvider((app.base.core.BaseApplication) app,
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(ShareViewModel.class);
        // Refresh event 3 is set first. Then every activity already queued is drained, so later
        // nextStarted calls see only what this test starts.
        share.getRefreshEvent().setValue(3);
        while (nextStarted() != null) ;

        // With a bad token, both the call-messaging login and the strategy check fail, and after a
        // second of looper time no call screen has started.
        MainNetworkApi.getInstance().setUser(userId, "wrong-token");
        model.loginCallRtm();
        model.checkShowVideoChatDialogType2(share);
        waitFor(() -> false, 1_000);
        assertNull(nextStarted());
        // Once the token is restored, asking again succeeds and starts a call on the strategy
        // channel, so the earlier failure did not block a later request.
        MainNetworkApi.getInstance().setUser(userId, user.get("userToken").getAsString());
        model.loginCallRtm();
        model.checkShowVideoChatDialogType2(share);
        assertEquals("strategy", waitForStarted(5_000).getBundleExtra("key_bundle").getString("channel"));

        // the call messaging logged in: an anchor's invitation reaches the app
        java.util.concurrent.atomic.AtomicBoolean invited = new java.util.concurrent.atomic.AtomicBoolean();
        // The listener records that an incoming invitation arrived.
        app.call.listener.RtmCallEventAdapter listener = new app.call.listener.RtmCallEventAdapter() {
            @Override public void onRemoteInvitationReceived(io.agora.rtm.RemoteInvitation invitation) { invited.set(true); }
        };
        com.global.zawa.call.RtmManager.Companion.getInstance().addListener(listener);
        try {
            // The stub server is asked to send this user an invitation from user 10001.
            StartTest.post("rtm/invite", "{\"from\":\"10001\",\"to\":\"" + userId + "\",\"channel\":\"home-8\"}", null, null);
            assertTrue(waitFor(invited::get, 5_000));
        } finally {
            // The call is refused, the pending call bundle is cleared and the listener is removed,
            // so the call manager instance keeps no state from this test.
            com.global.zawa.call.RtmManager.Companion.getInstance().refuseCall();
            com.global.zawa.call.RtmManager.Companion.getInstance().setPendingCallBundle(null);
            com.global.zawa.call.RtmManager.Companion.getInstance().removeListener(listener);
        }
    }

    @Test
    public void strategyCallRules() throws IOException {
        login("fb-home-6");
        MainActivity main = startMain();
        ShareViewModel share = main.shareViewModel;
        // The user's own info must be loaded first, since the VIP check at the end depends on its
        // level.
        assertTrue(waitFor(() -> share.getUserInfoLiveData().getValue() != null, 10_000));
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        MainViewModel mainViewModel = new ViewModelProvider(main).get(MainViewModel.class);

        // the third tab switch of an ordinary user starts a strategy call from a random anchor
        bar.selectTab(1);
        bar.selectTab(2);
        waitFor(() -> false, 300);
        // After two tab switches, nothing has started yet.
        assertNull(nextStarted());
        bar.selectTab(0);
        Bundle call = waitForStarted(10_000).getBundleExtra("key_bundle");
        assertEquals("strategy", call.getString("channel"));
        assertEquals(2, call.getInt("call_status"));

        // leaving a third profile without acting shows the video-chat dialog, then calls that anchor
        UserInfo anchor = new UserInfo();
        anchor.setUserId("10002");
        anchor.setNickname("Maya");
        share.setUserInfo(anchor);
        share.getPageEvent().setValue(2);
        waitFor(() -> false, 100);
        assertNull(mainViewModel.getUserInfoLiveData().getValue());
        // Page event 3 shows the dialog and resets the page event to 0. The dialog's timer then
        // starts an incoming call screen for Maya, user id 10002.
        share.getPageEvent().setValue(3);
        waitFor(() -> false, 100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoChatDialog);
        assertEquals(0, (int) share.getPageEvent().getValue());
        Intent strategy = waitForStarted(5_000);
        assertEquals(VideoCallInActivity.class.getName(), strategy.getComponent().getClassName());
        assertEquals("10002", ((UserInfo) strategy.getBundleExtra("key_bundle").getParcelable("to_user_info")).getUserId());

        // a VIP is never called this way
        UserInfo vip = share.getUserInfoLiveData().getValue();
        // Raising the live user object's level to 2 makes the user a VIP. After a third profile
        // exit, refresh event 6 and a tab switch, no call has started and no dialog is showing 2 s
        // later.
        vip.setUserLevel(2);
        share.setUserInfo(anchor);
        share.getPageEvent().setValue(3);
        share.getRefreshEvent().setValue(6);
        bar.selectTab(1);
        waitFor(() -> false, 2_000);
        assertNull(nextStarted());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
