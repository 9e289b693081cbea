/*
 * Robolectric tests of the mine tab against the stub server, which they also query directly over
 * HTTP to check what was saved. startMine logs in a new user, builds MainActivity and waits for
 * the user's info. current follows the tab navigation host to the page it shows. openFromGallery
 * goes from the avatar to the gallery and, when asked, on to the edit page. The dialog helpers
 * idle the main looper first so the dialog just opened exists, then fill it in and press its
 * confirm button. Picker and crop results are fed in by calling onActivityResult directly.
 */
package com.global.zawa;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.mine.about.AboutFragment;
import com.global.zawa.mine.gallery.GalleryFragment;
import com.global.zawa.mine.profile.MyInfoFragment;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.uilib.wheel.view.WheelView;
import com.global.zawa.user.detail.UserPhotoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.PreferenceStore;
import app.gallery.adapter.ImageGalleryAdapter;
import app.image.FrescoConfig;
import app.lifecycle.ErrorToastHandler;
import permission.dialog.PermissionDialogFragment;
import app.network2.MainNetworkApi;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.databinding2.FragmentMyGalleryBinding;
import app.databinding2.MyInfoBinding;
import app.dialog.CommonDialog;
import app.dialog.InputDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab: my info editing, gallery, about and logout, against the stub server. */
public class MineTest extends AppTest {
    /**
     * One client serves all the tests, and each call closes its response.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private JsonObject user;
    private MainActivity main;

    /** A new user logged in on the stub server and stored as the app's session; returns its login answer. */
    static JsonObject login(String facebookId) throws IOException {
        Request request = new Request.Builder().url(server.url() + "user/login").post(RequestBody.create(
                "{\"loginUserId\":\"" + facebookId + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"" + facebookId + "\"}",
                MediaType.get("application/json"))).build();
        // The parsed data object carries the userId and userToken used below.
        JsonObject user = call(request);
        String userId = user.get("userId").getAsString();
        PreferenceStore.get("zawa_config").putString("user_id", userId);
        MainNetworkApi.getInstance().setUser(userId, user.get("userToken").getAsString());
        return user;
    }

    /** The data of a GET on the stub server as this user. */
    static JsonObject get(String path, String userId, String token) throws IOException {
        return call(new Request.Builder().url(server.url() + path).header("userId", userId).header("userToken", token).build());
    }

    private static JsonObject call(Request request) throws IOException {
        try (Response response = HTTP.newCall(request).execute()) {
            // Only the data member of the JSON envelope is returned, and it is null when the
            // envelope has none.
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Logs a new user in, starts the main screen and opens the mine tab once the user is loaded. */
    private void startMine(String facebookId) throws IOException {
        user = MineTest.login(facebookId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The logged-in user's info arrives asynchronously after setup, and the mine pages need
        // it.
        assertTrue(waitFor(() -> main.shareViewModel.getUserInfoLiveData().getValue() != null, 15_000));
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabNavigation);
        // The primary navigation fragment of the tab host is the page currently shown in the tab
        // area.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private MineFragment mine() {
        // MineFragment is searched for among the children of the current page, and the test fails
        // if it is not there.
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no mine page");
    }

    private JsonObject serverUser() throws IOException {
        String id = user.get("userId").getAsString();
        // This reads the user's record back from the server, to check what a save actually stored.
        return MineTest.get("user/detail?userId=" + id, id, user.get("userToken").getAsString());
    }

    private <T extends Fragment> T openFromGallery(Class<T> type) {
        mine().getBinding().avatar.performClick();
        assertTrue(waitFor(() -> current() instanceof GalleryFragment, 3_000));
        // Asking for GalleryFragment stops at the gallery; any other type continues through the
        // gallery's edit button.
        if (type == GalleryFragment.class) return type.cast(current());
        ((FragmentMyGalleryBinding) ((GalleryFragment) current()).getBinding()).editButton.performClick();
        assertTrue(waitFor(() -> type.isInstance(current()), 3_000));
        return type.cast(current());
    }

    private static File file(String name, Bitmap.CompressFormat format) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 64 bitmap compressed in the given format makes a small real image
            // file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    private static void input(String text) {
        // Idling first runs the click that opens the dialog, so getLatestDialog returns that
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        InputDialog.getBinding(dialog).editText.setText(text);
        InputDialog.getBinding(dialog).confirmView.performClick();
    }

    /** Confirms the latest CommonDialog. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The last CommonDialog shown is kept, skipping dialogs of other kinds that were shown
            // after it.
            if (dialog instanceof CommonDialog) shown = dialog;
        }
        shown.findViewById(R.id.tv_confirm).performClick();
    }

    private static void pick(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.options1)).setCurrentItem(index);
        // The wheel position is set directly, and then the picker's finish button confirms it.
        dialog.findViewById(R.id.tv_finish).performClick();
    }

    private static void birthday(int year) {
        // DatePicker months count from 0, so the date becomes 5 May of the given year.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, 4, 5);
        dialog.findViewById(R.id.date_picker_ok).performClick();
    }

    @Test
    public void myInfoSavesNicknameBioBirthdayHeightWeightAndAvatarOnServer() throws Exception {
        startMine("fb-mine-info");
        MyInfoFragment info = openFromGallery(MyInfoFragment.class);
        MyInfoBinding binding = info.getBinding();

        binding.layoutName.performClick();
        input("Neo");
        binding.layoutSign.performClick();
        input("Hello there");
        binding.layoutAge.performClick();
        birthday(1990);
        binding.layoutHeight.performClick();
        // Height index 30 shows 180CM, as checked below, and weight index 20 is saved as 60.
        pick(30);
        binding.layoutWeight.performClick();
        pick(20);
        assertEquals("180CM", ((TextView) binding.layoutHeight.findViewById(R.id.tv_content)).getText().toString());
        File avatar = file("avatar.jpg", Bitmap.CompressFormat.JPEG);
        // The avatar comes back as an activity result whose EXTRA_OUTPUT uri points at the new
        // JPEG file.
        info.onActivityResult(6709, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatar)));

        binding.saveButton.performClick();
        // Leaving the info page marks the save as finished.
        assertTrue(waitFor(() -> !(current() instanceof MyInfoFragment), 15_000));
        assertEquals(main.getString(R.string.submitted_tips), ShadowToast.getTextOfLatestToast());
        JsonObject saved = serverUser();
        assertEquals("Neo", saved.get("nickname").getAsString());
        assertEquals("Hello there", saved.get("bio").getAsString());
        assertEquals(180, saved.get("height").getAsInt());
        assertEquals(60, saved.get("weight").getAsInt());
        // The age depends on the current date, so only a lower bound is checked for the 1990
        // birthday.
        assertTrue(saved.get("age").getAsInt() >= 35);
        // The avatar was uploaded, since its URL lies under the stub server's files path.
        assertTrue(saved.get("profilePhoto").getAsString().startsWith(server.url() + "files/"));
        assertEquals("Neo", main.shareViewModel.getUserInfoLiveData().getValue().getNickname());
    }

    @Test
    public void myInfoRefusesAnAgeUnder18() throws Exception {
        startMine("fb-mine-young");
        MyInfoFragment info = openFromGallery(MyInfoFragment.class);
        info.getBinding().layoutAge.performClick();
        // A 2015 birthday is under 18, so the save is refused with the age_invalid toast and the
        // page stays open.
        birthday(2015);
        info.getBinding().saveButton.performClick();
        waitFor(() -> false, 300);
        assertEquals(main.getString(R.string.age_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof MyInfoFragment);
        assertNotEquals(11, serverUser().get("age").getAsInt());
    }

    @Test
    public void galleryAddsPhotosAndVideoDeletesOneAndOpensAPhoto() throws Exception {
        startMine("fb-mine-gallery");
        GalleryFragment gallery = openFromGallery(GalleryFragment.class);
        for (String name : new String[]{"p1.jpg", "p2.jpg"}) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file(name, Bitmap.CompressFormat.JPEG).getPath());
            // Each photo is added alone, and the loop waits for the server count to rise by one
            // before the next.
            int before = serverUser().getAsJsonArray("imageUrls").size();
            gallery.onActivityResult(400, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
            assertTrue(waitFor(() -> count("imageUrls") == before + 1, 15_000));
        }
        File video = file("v.mp4", Bitmap.CompressFormat.PNG);
        // A frame is registered for this path with the metadata retriever shadow, so reading a
        // frame from the file works.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        ArrayList<String> videoPath = new ArrayList<>();
        videoPath.add(video.getPath());
        gallery.onActivityResult(401, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, videoPath));
        assertTrue(waitFor(() -> count("videos") == 1, 15_000));
        FragmentMyGalleryBinding binding = (FragmentMyGalleryBinding) gallery.getBinding();
        // Each adapter holds one cell more than the server lists: two photos plus the add cell
        // make 3, and one video plus it makes 2.
        assertTrue(waitFor(() -> binding.photoList.getAdapter().getItemCount() == 3 && binding.videoList.getAdapter().getItemCount() == 2, 3_000));

        String first = serverUser().getAsJsonArray("imageUrls").get(0).getAsString();
        // Deleting the first photo opens a confirmation dialog that confirm accepts.
        binding.photoList.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertTrue(waitFor(() -> count("imageUrls") == 1, 15_000));
        assertTrue(waitFor(() -> binding.photoList.getAdapter().getItemCount() == 2, 3_000));
        // The new first URL differs from the old one, so the photo that was deleted is the first
        // one.
        assertNotEquals(first, serverUser().getAsJsonArray("imageUrls").get(0).getAsString());

        binding.photoList.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_cover).performClick();
        // Clicking the remaining photo's cover opens the photo viewer with a list of that one URL.
        Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getStringArrayListExtra("list").size());
    }

    @Test
    public void galleryGridEmptiesWithItsListAndNoImageTaskIsDropped() throws Exception {
        ImageGalleryAdapter photos = new ImageGalleryAdapter();
        photos.setItems(Collections.singletonList("p1.jpg"));
        // Replacing a list with an empty one must drop the old rows.
        photos.setItems(Collections.emptyList());
        assertEquals(1, photos.getItemCount()); // the add cell alone

        // one busy thread and eleven more tasks: every one of them runs
        ThreadPoolExecutor images = FrescoConfig.createExecutor(1, 1, Executors.defaultThreadFactory());
        CountDownLatch busy = new CountDownLatch(1);
        AtomicInteger ran = new AtomicInteger();
        images.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        for (int i = 0; i < 11; i++) images.execute(ran::incrementAndGet);
        busy.countDown();
        // shutdown still runs the queued tasks, and awaitTermination shows they all finished
        // within 5 s.
        images.shutdown();
        assertTrue(images.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(11, ran.get());
    }

    @Test
    public void inputWithoutMaxLengthTakesTextAndAnEmptyPermissionResultIsNoGrant() {
        InputDialog dialog = new InputDialog.InputBuilder().setTitle("Name").build(RuntimeEnvironment.getApplication());
        // The dialog was built without a max length, and its edit text must still take the text.
        InputDialog.getBinding(dialog).editText.setText("Neo");
        assertEquals("Neo", InputDialog.getBinding(dialog).editText.getText().toString());

        // an interrupted request answers with no permissions and no results
        boolean[] granted = {false};
        PermissionDialogFragment request = new PermissionDialogFragment();
        request.setPermissions(new String[]{Manifest.permission.CAMERA});
        request.setListener(new ErrorToastHandler() {
            @Override
            public void onGranted() {
                granted[0] = true;
            }
        });
        request.onRequestPermissionsResult(101, new String[0], new int[0]);
        // With empty results, onGranted must not run.
        assertFalse(granted[0]);
    }

    private int count(String field) {
        try {
            JsonArray list = serverUser().getAsJsonArray(field);
            // A missing array counts as 0 and a failed request as -1, so a waiting condition never
            // matches on an error.
            return list == null ? 0 : list.size();
        } catch (IOException e) {
            return -1;
        }
    }

    @Test
    public void settingsRowOpensAboutWithTheVersion() throws Exception {
        startMine("fb-mine-about");
        mine().getBinding().settingsRow.performClick();
        assertTrue(waitFor(() -> current() instanceof AboutFragment, 3_000));
        assertEquals("1.1.10", ((AboutFragment) current()).getBinding().versionText.getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndGoesBackToLogin() throws Exception {
        startMine("fb-mine-logout");
        // Confirming logout finishes the main activity, empties the stored user id and starts the
        // splash screen.
        mine().getBinding().layoutLogout.performClick();
        confirm();
        assertTrue(waitFor(main::isFinishing, 5_000));
        assertEquals("", PreferenceStore.get("zawa_config").getString("user_id"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
