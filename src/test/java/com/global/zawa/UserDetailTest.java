/*
 * Exercises the user detail page, photo viewer and video player against the test server, each test
 * logging in its own user through HomeTest first. open builds UserDetailActivity for a uid and
 * checks whether the name field fills in, which is how loaded and missing users are told apart.
 * followedStatus reads the follow state back from the server, and share() reaches the app-wide
 * ShareViewModel that holds the cached user and the page-event counter that leaving a detail page
 * changes. Chat, call, photo and video taps are checked through the intent each one starts, and
 * the viewer and player are then built from those intents.
 */
package com.global.zawa;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.detail.ReportUserFragment;
import com.global.zawa.user.detail.UserDetailActivity;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserPhotoActivity;
import com.global.zawa.user.detail.UserVideoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

import app.databinding2.FragmentUserDetailBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User detail page (data, follow, chat, call, report, the strategy counter), photo viewer and video player. */
public class UserDetailTest extends AppTest {

    private static ShareViewModel share() {
        Application app = RuntimeEnvironment.getApplication();
        // Keyed on the application, so this is the same app-wide ShareViewModel the pages read.
        return new ViewModelProvider((ViewModelStoreOwner) app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(ShareViewModel.class);
    }

    private static Intent nextStarted() {
        return HomeTest.nextStarted();
    }

    private static ActivityController<UserDetailActivity> open(String uid, boolean waitForData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", uid);
        ActivityController<UserDetailActivity> page = Robolectric.buildActivity(UserDetailActivity.class, intent).setup();
        TextView name = page.get().findViewById(R.id.tv_name);
        // The wait's outcome must equal waitForData: when data is expected the name must appear
        // within 10 s, otherwise it must stay empty for 2 s.
        assertEquals(waitForData, waitFor(() -> name.getText().length() > 0, waitForData ? 10_000 : 2_000));
        return page;
    }

    private static int followedStatus(JsonObject me, String uid) throws IOException {
        // Reads the anchor as the logged-in user sees it, so followedStatus is 1 only if that user
        // follows them.
        return StartTest.get("user/detail?userId=" + uid, me.get("userId").getAsString(), me.get("userToken").getAsString())
                .get("followedStatus").getAsInt();
    }

    @Test
    public void pageShowsAnchorAndLeavingItCounts() throws IOException {
        HomeTest.login("fb-detail-1");
        ActivityController<UserDetailActivity> page = open("10001", true);
        UserDetailActivity activity = page.get();
        assertEquals("Lina", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The UID label is the uid prefixed with "UID:", and the price is shown as coins per
        // minute.
        assertEquals("UID:10001", ((TextView) activity.findViewById(R.id.tv_uid)).getText().toString());
        assertEquals("30/min", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("Coffee, cats and long talks.", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_video)).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.tv_chat).isEnabled());

        // The counter is 1 before leaving; destroying the page makes it 2, so leaving a detail
        // page counts.
        share().getPageEvent().setValue(1);
        page.pause().stop().destroy();
        assertEquals(2, (int) share().getPageEvent().getValue());
    }

    @Test
    public void followThenUnfollowReachesServer() throws IOException {
        JsonObject me = HomeTest.login("fb-detail-2");
        ActivityController<UserDetailActivity> page = open("10002", true);
        View follow = page.get().findViewById(R.id.iv_follow);
        assertFalse(follow.isSelected());

        follow.performClick();
        // The button counts as done only when it is selected and enabled again.
        assertTrue(waitFor(() -> follow.isSelected() && follow.isEnabled(), 10_000));
        assertEquals(page.get().getString(R.string.online_livepage_title_appointmentsuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(1, followedStatus(me, "10002"));

        follow.performClick();
        assertTrue(waitFor(() -> !follow.isSelected() && follow.isEnabled(), 10_000));
        assertEquals(0, followedStatus(me, "10002"));

        // Here, after follow and unfollow were used on the page, leaving leaves the counter at 0
        // instead of raising it.
        share().getPageEvent().setValue(2);
        page.pause().stop().destroy();
        assertEquals(0, (int) share().getPageEvent().getValue());
    }

    @Test
    public void chatCallAndReportButtons() throws IOException {
        HomeTest.login("fb-detail-3");
        // Loads the logged-in user into the app so the chat and call buttons can check that user's
        // level.
        share().updateUserInfo(null, false);
        assertTrue(waitFor(() -> share().getUserInfoLiveData().getValue() != null, 10_000));
        UserDetailActivity activity = open("10001", true).get();

        activity.findViewById(R.id.tv_chat).performClick();
        Intent chat = nextStarted();
        assertEquals("com.global.zawa.message.chat.ChatActivity", chat.getComponent().getClassName());
        assertEquals("10001", ((UserInfo) chat.getParcelableExtra("key_bundle")).getUserId());

        activity.findViewById(R.id.tv_video_chat).performClick(); // an ordinary user is sent to the VIP page first
        Intent pay = nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip", pay.getStringExtra("name"));

        UserDetailFragment detail = (UserDetailFragment) HomeTest.findFragment(activity, UserDetailFragment.class);
        ((FragmentUserDetailBinding) detail.getBinding()).reportButton.performClick();
        // A fixed 200 ms pause lets the report sheet appear; tapping tv_report_block must then
        // close it.
        waitFor(() -> false, 200);
        ReportUserFragment sheet = (ReportUserFragment) HomeTest.findFragment(activity, ReportUserFragment.class);
        assertNotNull(sheet);
        sheet.getDialog().findViewById(R.id.tv_report_block).performClick();
        waitFor(() -> false, 200);
        assertNull(HomeTest.findFragment(activity, ReportUserFragment.class));
    }

    @Test
    public void ownProfileDisablesChatAndMissingUserShowsNothing() throws IOException {
        JsonObject me = HomeTest.login("fb-detail-4");
        UserDetailActivity own = open(me.get("userId").getAsString(), true).get();
        assertFalse(own.findViewById(R.id.tv_chat).isEnabled());
        assertFalse(own.findViewById(R.id.tv_video_chat).isEnabled());
        // Disabled buttons on one's own profile are dimmed to 0.4 alpha.
        assertEquals(0.4f, own.findViewById(R.id.tv_chat).getAlpha(), 0.001f);

        // User 99999 does not exist: the name stays empty and no photo rows are shown.
        UserDetailActivity missing = open("99999", false).get();
        assertEquals(0, ((RecyclerView) missing.findViewById(R.id.rv_photo)).getChildCount());
    }

    @Test
    public void emptyPhotosShowAgainWhenTheViewIsMadeAgain() throws IOException {
        JsonObject me = HomeTest.login("fb-detail-7");
        UserDetailActivity own = open(me.get("userId").getAsString(), true).get();
        UserDetailFragment detail = (UserDetailFragment) HomeTest.findFragment(own, UserDetailFragment.class);
        // back from the back stack: the fragment stays, its view is made again
        detail.getParentFragmentManager().beginTransaction().detach(detail).commitNow();
        detail.getParentFragmentManager().beginTransaction().attach(detail).commitNow();
        FragmentUserDetailBinding binding = (FragmentUserDetailBinding) detail.getBinding();
        // On the new view the empty-photos stub must be inflated and shown again.
        assertTrue(waitFor(() -> binding.photoEmpty.isInflated() && binding.photoEmpty.getRoot().getVisibility() == View.VISIBLE, 5_000));
    }

    @Test
    public void photoCellOpensViewerAtThatPhoto() throws IOException {
        HomeTest.login("fb-detail-5");
        RecyclerView photos = open("10003", true).get().findViewById(R.id.rv_photo);
        assertTrue(waitFor(() -> photos.getChildCount() == 3, 5_000));
        // Tapping the third of three photos must open the viewer with the whole list and index 2.
        photos.getChildAt(2).performClick();
        Intent viewer = nextStarted();
        assertEquals(UserPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> list = viewer.getStringArrayListExtra("list");
        assertEquals(3, list.size());
        assertEquals(2, viewer.getIntExtra("index", -1));

        UserPhotoActivity activity = Robolectric.buildActivity(UserPhotoActivity.class, viewer).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // The viewer's pager holds all three photos and opens on the tapped one.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoCellNeedsVipThenPlays() throws IOException {
        HomeTest.login("fb-detail-6");
        share().updateUserInfo(null, false);
        assertTrue(waitFor(() -> share().getUserInfoLiveData().getValue() != null, 10_000));
        RecyclerView videos = open("10001", true).get().findViewById(R.id.rv_video);
        assertTrue(waitFor(() -> videos.getChildCount() == 1, 5_000));
        videos.getChildAt(0).performClick();
        Intent pay = nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip", pay.getStringExtra("name"));
        // A non-VIP tap on a video sends the user to the VIP page with "unlock video" as its
        // source.
        assertEquals("unlock video", pay.getStringExtra("from"));

        UserInfo vip = share().getUserInfoLiveData().getValue();
        // Raising the cached user's level to 2 through the live data makes the same tap open the
        // player; the 100 ms pause lets observers update.
        vip.setUserLevel(2);
        share().getUserInfoLiveData().setValue(vip);
        waitFor(() -> false, 100);
        videos.getChildAt(0).performClick();
        Intent play = nextStarted();
        assertEquals(UserVideoActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith("files/anchor/10001-1.mp4"));

        ActivityController<UserVideoActivity> player = Robolectric.buildActivity(UserVideoActivity.class, play).setup();
        VideoView video = player.get().findViewById(R.id.video_view);
        assertEquals(play.getStringExtra("url"), shadowOf(video).getVideoPath());
        // The player starts on setup and stops when paused; closing finishes the activity.
        assertTrue(video.isPlaying());
        player.pause();
        assertFalse(video.isPlaying());
        player.get().findViewById(R.id.iv_close).performClick();
        assertTrue(player.get().isFinishing());
        player.stop().destroy();
    }
}
