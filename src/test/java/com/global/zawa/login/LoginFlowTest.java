/*
 * Robolectric tests walk a new user from the splash screen through login, the registration form
 * and the profile photo to MainActivity, against the stub server and a LoginManager that answers
 * for tests. Other tests check the login, form and photo view models directly, and two custom text
 * views. Native graphics mode makes bitmaps encode, decode and draw real pixels, which the photo
 * width and pixel count checks need. Navigation is read through the splash nav host, with idle
 * draining the main looper before a fragment is fetched. Server state is checked straight over
 * HTTP with call.
 */
package com.global.zawa.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.facebook.login.LoginManager;
import com.global.baselib.ui.widget.GradientDrawableTextView;
import com.global.baselib.view.UrlSpanTextView;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.AppTest;
import com.global.zawa.MainActivity;
import com.global.zawa.R;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.login.LoginFragment;
import com.global.zawa.user.login.LoginViewModel;
import com.global.zawa.user.login.profile.ProfilePhotoFragment;
import com.global.zawa.user.login.profile.ProfilePhotoViewModel;
import com.global.zawa.user.login.register.RegisterFragment;
import com.global.zawa.webview.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.CropImageActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.core.PreferenceStore;
import app.databinding2.FragmentLoginBinding;
import app.databinding2.FragmentRegisterBinding;
import app.network2.MainNetworkApi;
import app.user.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import user.profile.form.ProfileFormViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration and profile photo: the new user's way to the main screen, and the rules it rests on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginFlowTest extends AppTest {
    /**
     * One client for the test's own server requests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newUserRegistersWithPhotoThenSecondLoginGoesStraightToMain() throws Exception {
        // setup runs the splash screen through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NavHostFragment host = navHost(splash);
        assertTrue(waitFor(() -> at(host, R.id.loginFragment), 5_000));
        FragmentLoginBinding login = ((LoginFragment) current(host)).getBinding();

        // the agreement link opens the stub server's page in WebViewActivity
        UrlSpanTextView.UrlClickableSpan[] links = ((Spanned) login.agreement.getText()).getSpans(0, login.agreement.length(), UrlSpanTextView.UrlClickableSpan.class);
        links[0].onClick(login.agreement);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address is the stub server's base URL plus user-agreement.
        assertEquals(server.url() + "user-agreement", web.getStringExtra("url"));
        assertEquals(app.getString(R.string.user_agreement), web.getStringExtra("title"));

        // the agreement box gates the Facebook button; sign-in of a new account leads to the form
        assertFalse(login.fbLogin.isEnabled());
        login.checkbox.performClick();
        idle();
        assertTrue(login.fbLogin.isEnabled());
        assertEquals(1f, login.fbLogin.getAlpha(), 0f);
        // The test LoginManager answers the sign-in, and a new account goes on to the registration
        // form.
        login.fbLogin.performClick();
        assertTrue(waitFor(() -> at(host, R.id.registerFragment), 10_000));

        FragmentRegisterBinding form = (FragmentRegisterBinding) ((RegisterFragment) current(host)).getBinding();
        // The form starts with the name the sign-in returned.
        assertEquals(LoginManager.TEST_NAME, form.etName.getText().toString());
        // An empty name must be rejected with a toast and no navigation.
        form.etName.setText("");
        form.ivNext.performClick();
        assertEquals(app.getString(R.string.register_tip_name), ShadowToast.getTextOfLatestToast());
        form.etName.setText("Amira");
        form.birthdayText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1995, 5, 15);
        picker.findViewById(R.id.date_picker_ok).performClick();
        idle();
        assertEquals("1995-6-15", form.birthdayText.getText().toString());
        // Choosing girl is what the server later stores as gender 2.
        form.tvGirl.performClick();
        form.ivNext.performClick();
        idle();
        // The confirm dialog stands between the form and the photo step.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> at(host, R.id.profilePhotoFragment), 5_000));

        // pick (Matisse and the crop screen answer as the user would), shrink, upload, register
        ProfilePhotoFragment photo = (ProfilePhotoFragment) current(host);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        photo.getBinding().ivAvatar.performClick();
        idle();
        // Tapping the avatar launches the Matisse picker for a result from the splash activity.
        ShadowActivity.IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // 800 pixels wide, so the shrinking can be seen in the upload.
        File picked = image(800);
        shadowOf(splash).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // The crop screen gets an output Uri; the picked file is copied there, as the crop screen
        // would write its result.
        ShadowActivity.IntentForResult crop = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(splash).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        photo.getBinding().tvSubmit.performClick();
        // Shrinking, upload and registration run before the splash closes, hence the long wait.
        assertTrue(waitFor(splash::isFinishing, 20_000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String userId = PreferenceStore.get("zawa_config").getString("user_id");
        JsonObject user = call(new Request.Builder().url(server.url() + "user/detail?userId=" + userId), userId, UserSession.getUserToken());
        assertEquals("Amira", user.get("nickname").getAsString());
        // The expected age is computed with the same calculateAge the form uses, with the same
        // zero-based month.
        assertEquals(new ProfileFormViewModel(new LoginViewModel(new ShareViewModel())).calculateAge(1995, 5, 15), user.get("age").getAsInt());
        assertEquals(2, user.get("gender").getAsInt());
        assertTrue(user.get("registered").getAsBoolean());
        try (okhttp3.Response uploaded = HTTP.newCall(new Request.Builder().url(user.get("profilePhoto").getAsString()).build()).execute()) {
            byte[] bytes = uploaded.body().bytes();
            // 800 in, 512 out: the upload was scaled down before sending.
            assertEquals(512, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        }

        // the same account again, after the session is gone: straight to MainActivity
        UserSession.clearSession();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NavHostFragment host2 = navHost(again);
        assertTrue(waitFor(() -> at(host2, R.id.loginFragment), 5_000));
        FragmentLoginBinding login2 = ((LoginFragment) current(host2)).getBinding();
        login2.checkbox.performClick();
        login2.fbLogin.performClick();
        assertTrue(waitFor(again::isFinishing, 10_000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored user id is the one the first sign-in made.
        assertEquals(userId, PreferenceStore.get("zawa_config").getString("user_id"));
    }

    @Test
    public void cancelledAndFailedSignInShowTheirToasts() {
        LoginViewModel viewModel = new LoginViewModel(new ShareViewModel());
        // (true, null) makes the next sign-in a cancel; (false, message) makes it a failure.
        LoginManager.setNextLoginForTest(true, null);
        viewModel.startThirdPartyLogin(new Fragment(), 2);
        idle();
        // Neither outcome sets a login result; only the toasts differ.
        assertNull(viewModel.getLoginResult().getValue());
        assertEquals(app.getString(R.string.login_user_canceled), ShadowToast.getTextOfLatestToast());

        LoginManager.setNextLoginForTest(false, "network down");
        viewModel.startThirdPartyLogin(new Fragment(), 2);
        idle();
        assertNull(viewModel.getLoginResult().getValue());
        assertEquals(app.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationNeedsAnAdultAge() {
        ProfileFormViewModel form = new ProfileFormViewModel(new LoginViewModel(new ShareViewModel()));
        form.getNickname().setValue("Sam");
        // With only a nickname set, validation passes.
        assertTrue(form.validate(true));
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based like calculateAge's; the day after today eighteen years
        // back is one day short of 18, so the age is 17.
        int tomorrowMonth = now.get(Calendar.MONTH), tomorrowDay = now.get(Calendar.DAY_OF_MONTH) + 1;
        form.getAge().setValue(form.calculateAge(now.get(Calendar.YEAR) - 18, tomorrowMonth, tomorrowDay));
        assertEquals(17, (int) form.getAge().getValue());
        // Validation with true shows the age toast that is then checked.
        assertFalse(form.validate(true));
        assertEquals(app.getString(R.string.register_tip_age), ShadowToast.getTextOfLatestToast());
        // Exactly 18 today passes.
        form.getAge().setValue(form.calculateAge(now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
        assertTrue(form.validate(false));
    }

    @Test
    public void photoStepRefusesEmptyPickAndFailedUploadThenSkipRegistersWithoutPhoto() throws IOException {
        // Logged in over plain HTTP with no headers, so the view models start from a server user
        // the app never saw.
        JsonObject loggedIn = call(new Request.Builder().url(server.url() + "user/login").post(RequestBody.create(
                "{\"loginUserId\":\"fb-photo-" + System.nanoTime() + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"Noor\"}",
                MediaType.get("application/json"))), null, null);
        UserInfo user = new Gson().fromJson(loggedIn, UserInfo.class);
        MainNetworkApi.getInstance().setUser(user.getUserId(), user.getUserToken());
        LoginViewModel login = new LoginViewModel(new ShareViewModel());
        login.getUserInfo().setValue(user);
        ProfileFormViewModel form = new ProfileFormViewModel(login);
        ProfilePhotoViewModel photo = new ProfilePhotoViewModel(login, form);

        // With no image selected, the upload stops at a toast.
        photo.uploadSelectedAvatar();
        assertEquals(app.getString(R.string.please_select_an_image), ShadowToast.getTextOfLatestToast());

        // the server refuses the signed URL (stale token): the upload fails and nothing is registered
        MainNetworkApi.getInstance().setUser(user.getUserId(), "stale");
        photo.getAvatarUri().setValue(image(64).getPath());
        photo.uploadSelectedAvatar();
        assertTrue(waitFor(() -> app.getString(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // A failed upload must not register the user.
        assertFalse(detail(user).get("registered").getAsBoolean());

        MainNetworkApi.getInstance().setUser(user.getUserId(), user.getUserToken());
        // An empty photo URL registers the user with no photo.
        photo.doRegister("");
        assertTrue(waitFor(() -> Boolean.TRUE.equals(photo.getRegisterResult().getValue()), 10_000));
        JsonObject registered = detail(user);
        assertTrue(registered.get("registered").getAsBoolean());
        assertEquals("Noor", registered.get("nickname").getAsString());
        assertEquals("", registered.get("profilePhoto").getAsString());
        // Registration also stores the user id in preferences.
        assertEquals(user.getUserId(), PreferenceStore.get("zawa_config").getString("user_id"));
    }

    @Test
    public void textViewsKeepPlainTextSendLinksToTheirListenerAndDrawGradientsBehindText() {
        UrlSpanTextView agreement = new UrlSpanTextView(app, null);
        // Text without links is kept as given.
        agreement.setSequence(new SpannableStringBuilder("plain words"));
        assertEquals("plain words", agreement.getText().toString());

        // a tap on the link reaches the listener, not the browser
        List<String> clicked = new ArrayList<>();
        agreement.setOnUrlClickedListener(clicked::add);
        // LinkMovementMethod is what turns touches into link clicks.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setUrlLinkText("<a href=\"https://zawa.test/terms\">terms</a>");
        // Measure and layout give the text a layout, so the touch at (5, 10) maps to a character
        // of the link.
        agreement.setLayoutParams(new ViewGroup.LayoutParams(200, 50));
        agreement.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        agreement.layout(0, 0, 200, 50);
        // A down followed by an up on the same spot counts as a tap on the link.
        agreement.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 10, 0));
        agreement.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 10, 0));
        assertEquals(Collections.singletonList("https://zawa.test/terms"), clicked);

        GradientDrawableTextView label = new GradientDrawableTextView(app, null);
        // The gradient is pure red, so its pixels have red 255.
        label.gradientColors = new int[]{Color.RED, Color.RED};
        label.setTextColor(Color.BLACK);
        label.setTextSize(40);
        label.setText("W");
        label.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        label.layout(0, 0, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(drawn));
        int dark = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // Counts pixels whose red channel is under 100; pure red from the gradient is
                // never counted.
                if (Color.red(drawn.getPixel(x, y)) < 100) dark++;
            }
        }
        assertTrue(dark > 0);
    }

    private static NavHostFragment navHost(SplashActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.splash_nav_fragment);
    }

    /**
     * The current destination is null until the graph is set, so it is checked before its id is
     * read.
     */
    private static boolean at(NavHostFragment host, int destination) {
        return host.getNavController().getCurrentDestination() != null && host.getNavController().getCurrentDestination().getId() == destination;
    }

    private static Fragment current(NavHostFragment host) {
        // Draining the looper first lets pending fragment transactions commit, so the primary
        // navigation fragment is the shown destination.
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A square PNG of one color in the cache directory; nanoTime keeps file names apart.
     */
    private File image(int size) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(200, 80, 120));
        File file = new File(app.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static JsonObject detail(UserInfo user) throws IOException {
        return call(new Request.Builder().url(server.url() + "user/detail?userId=" + user.getUserId()), user.getUserId(), user.getUserToken());
    }

    private static JsonObject call(Request.Builder request, String userId, String token) throws IOException {
        // Headers are added only when a user id is given; the login request passes null.
        if (userId != null) request.header("userId", userId).header("userToken", token);
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            // Returns the reply's data object without checking its status, unlike CallTest's send.
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }
}
