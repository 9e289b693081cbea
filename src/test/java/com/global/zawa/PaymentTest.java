/*
 * Drives the payment screen against the test server and checks each outcome both in the UI and on
 * the server. Each test logs a new user in through MineTest, waits until the app-wide
 * ShareViewModel holds that user, then opens PaymentActivity on the "vip" or "gold" page. Helpers
 * read the top fragment of the payment nav host, wait for the VIP center's three plan tiles, pick
 * a method in the method sheet and read the user back from the server. For web payment, payByWeb
 * captures the WebViewActivity intent and deliverWebResult runs that page and feeds its result
 * back. Audit mode is a static flag, so it is reset after every test.
 */
package com.global.zawa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.global.repository.ShareViewModel;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.payment.PaymentViewModel;
import com.global.zawa.payment.gold.GoldCenterFragment;
import com.global.zawa.payment.method.PaymentMethodFragment;
import com.global.zawa.payment.vip.VipCenterFragment;
import com.global.zawa.webview.JavascriptInterface;
import com.global.zawa.webview.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import androidx.lifecycle.ViewModelProvider;
import app.databinding2.FragmentGoldCenterBinding;
import app.databinding2.FragmentVipCenterBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment: VIP center, coin center, the method sheet and the web payment page, against the stub server. */
public class PaymentTest extends AppTest {
    /**
     * Login response for the current test's user; its userId and userToken sign the server reads
     * in serverUser. Only open sets it, so a test must call open before serverUser.
     */
    private JsonObject user;
    /**
     * Set by open; current, viewModel, payByWeb and deliverWebResult all read it.
     */
    private PaymentActivity payment;

    /**
     * ShareViewModel.setAuditMode is static and outlives a test, so it is cleared after each one
     * to keep the audit-mode test from changing the tests that follow.
     */
    @After
    public void leaveAuditMode() {
        ShareViewModel.setAuditMode(false);
    }

    /** Logs a new user in, loads it into the app and opens the payment screen on [name]. */
    private void open(String facebookId, String name) throws IOException {
        user = MineTest.login(facebookId);
        ShareViewModel share = share();
        // Asks the app-wide model to reload the logged-in user; the wait below compares userId so
        // that a user left over from an earlier test is not taken as loaded.
        share.updateUserInfo(null, true);
        assertTrue(waitFor(() -> share.getUserInfoLiveData().getValue() != null
                && share.getUserInfoLiveData().getValue().getUserId().equals(user.get("userId").getAsString()), 10_000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("name", name).putExtra("from", "me");
        // setup() runs create, start and resume, so the nav host and its first page exist when
        // open returns.
        payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private Fragment current() {
        // The page on screen is the last child of the nav host's fragment manager; once the method
        // sheet opens over a center it becomes last, which is how chooseAndPay and the web test
        // detect it.
        NavHostFragment host = (NavHostFragment) payment.getSupportFragmentManager().findFragmentById(R.id.nav_payment_fragment);
        return host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
    }

    private PaymentViewModel viewModel() {
        // The provider is keyed on the payment activity, so repeated calls return the same
        // PaymentViewModel for that activity.
        return new ViewModelProvider(payment).get(PaymentViewModel.class);
    }

    private FragmentVipCenterBinding vipCenter() {
        // The VIP center counts as ready only when its tab layout holds three children, one per
        // plan tile; until then the selected SKU and pay button are not usable.
        assertTrue(waitFor(() -> current() instanceof VipCenterFragment
                && ((FragmentVipCenterBinding) ((VipCenterFragment) current()).getBinding()).tabLayout.getChildCount() == 3, 10_000));
        return (FragmentVipCenterBinding) ((VipCenterFragment) current()).getBinding();
    }

    private JsonObject serverUser() throws IOException {
        String id = user.get("userId").getAsString();
        // Signs the request with the user's own headers, so assertions see the stored level and
        // coin balance rather than the app's cached copy.
        return MineTest.get("user/detail?userId=" + id, id, user.get("userToken").getAsString());
    }

    private static ShareViewModel share() {
        Application app = RuntimeEnvironment.getApplication();
        // Keyed on the application, so this is the same app-wide ShareViewModel the screens read.
        return new ViewModelProvider((app.base.core.BaseApplication) app,
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(ShareViewModel.class);
    }

    private static int appUserLevel() {
        // Reads the app's cached user; throws NullPointerException if no user has been loaded.
        return share().getUserInfoLiveData().getValue().getUserLevel();
    }

    /** Chooses the method with this description in the open method sheet and pays. */
    private PaymentMethodFragment chooseAndPay(String description) {
        assertTrue(waitFor(() -> current() instanceof PaymentMethodFragment, 10_000));
        PaymentMethodFragment sheet = (PaymentMethodFragment) current();
        RecyclerView list = sheet.binding.recycler;
        // Waits up to 2 s for the two method rows; the result is not asserted, and the loop below
        // clicks each row whose tv_name text matches.
        waitFor(() -> list.getChildCount() == 2, 2_000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (description.contentEquals(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // With no matching row clicked, the sheet has no choice; the web test relies on this to
        // get the payment_method_selected_tip toast.
        sheet.binding.payButton.performClick();
        return sheet;
    }

    @Test
    public void auditModeBuysVipByGooglePlayOnly_cancelledStaysNonVip_paidMakesVip() throws IOException {
        ShareViewModel.setAuditMode(true);
        open("fb-pay-vip", "vip");
        FragmentVipCenterBinding vip = vipCenter();
        // The monthly plan is the SKU selected by default.
        assertEquals("zawa_vip_month", viewModel().getSelectedSku().getSkuDetails().getSku());

        // No purchase has been approved yet, so this attempt ends with the cancel toast and the
        // server level stays 1.
        vip.payButton.performClick();
        assertTrue(waitFor(() -> payment.getString(R.string.vip_pay_cancel).equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertFalse(current() instanceof PaymentMethodFragment);
        assertEquals(1, serverUser().get("userLevel").getAsInt());

        // The approval covers only the next purchase, so it is given right before the second
        // click.
        BillingClient.approveNextPurchase();
        vip.payButton.performClick();
        assertTrue(waitFor(() -> payment.getString(R.string.vip_pay_success).equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // A paid VIP purchase moves the level from 1 to 2, on the server and in the app's cached
        // user alike.
        assertEquals(2, serverUser().get("userLevel").getAsInt());
        assertEquals(2, appUserLevel());
    }

    @Test
    public void backFromVipCenterAsNonVipAsksToStayFirst() throws IOException {
        open("fb-pay-back", "vip");
        vipCenter();
        // The first back press shows a stay dialog; confirming keeps the screen. The second back
        // press shows it again, and cancelling finishes the activity.
        payment.getOnBackPressedDispatcher().onBackPressed();
        // Runs the queued main-looper work so the dialog exists before getLatestDialog reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(payment.isFinishing());
        payment.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(payment.isFinishing());
    }

    @Test
    public void coinCenterBuysCoinsThroughTheMethodSheetAndRaisesTheBalance() throws IOException {
        open("fb-pay-coins", "gold");
        assertTrue(waitFor(() -> current() instanceof GoldCenterFragment, 5_000));
        FragmentGoldCenterBinding gold = (FragmentGoldCenterBinding) ((GoldCenterFragment) current()).getBinding();
        // The coin center is ready once its list has three rows and the subtitle shows the
        // starting balance of 100.
        assertTrue(waitFor(() -> gold.list.getChildCount() == 3 && "100".contentEquals(gold.subtitle.getText()), 10_000));

        BillingClient.approveNextPurchase();
        ((app.payment.adapter.PaymentAdapter.PaymentViewHolder) gold.list.findViewHolderForAdapterPosition(0)).binding.subtitle.performClick();
        chooseAndPay("Google Play");
        // One approved coin pack raises the balance from 100 to 200, both on screen and on the
        // server.
        assertTrue(waitFor(() -> "200".contentEquals(gold.subtitle.getText()), 10_000));
        assertEquals(200, serverUser().get("goldenCoin").getAsInt());
    }

    @Test
    public void methodSheetAsksForAChoiceThenOpensTheWebPageWhoseResultMakesVip() throws IOException {
        open("fb-pay-web", "vip");
        FragmentVipCenterBinding vip = vipCenter();
        vip.payButton.performClick();
        assertTrue(waitFor(() -> current() instanceof PaymentMethodFragment, 10_000));
        PaymentMethodFragment sheet = (PaymentMethodFragment) current();
        waitFor(() -> sheet.binding.recycler.getChildCount() == 2, 2_000);
        // Pressed before any row is chosen, so the sheet answers with the tip toast instead of
        // paying.
        sheet.binding.payButton.performClick();
        assertEquals(payment.getString(R.string.payment_method_selected_tip), ShadowToast.getTextOfLatestToast());

        // the page reports a result for another product first: not applied; then for the chosen one
        assertEquals(1, deliverWebResult(payByWeb(), "zawa_vip_week"));
        assertEquals(2, deliverWebResult(payByWeb(), "zawa_vip_month"));
    }

    @Test
    public void vipPlansLoadedAgainStayThreeTiles() throws IOException {
        open("fb-pay-reload", "vip");
        FragmentVipCenterBinding vip = vipCenter();
        // Clicking tvError loads the plans a second time; the fixed one-second pause (the
        // condition never holds) lets that load finish, and the count must still be 3, not 6.
        vip.tvError.performClick(); // load again
        waitFor(() -> false, 1_000);
        assertEquals(3, vip.tabLayout.getChildCount());
    }

    @Test
    public void webPageIntentLinkOpensOnlyBrowsableAndEachCertificateErrorGetsItsAnswer() {
        // WebViewActivity is built directly with a url extra, without the payment screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", server.url() + "payment/web");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        android.webkit.WebView webView = page.getBinding().webView;
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        String link = "intent://details?id=com.global.zawa#Intent;scheme=market;package=com.android.vending;end";
        // The request is a dynamic proxy whose every method returns the parsed link, so getUrl
        // yields the intent: URI; true means the client handled the link itself instead of loading
        // it.
        assertTrue(client.shouldOverrideUrlLoading(webView, (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                android.webkit.WebResourceRequest.class.getClassLoader(), new Class<?>[] {android.webkit.WebResourceRequest.class}, (p, m, a) -> android.net.Uri.parse(link))));
        // The activity started from the link must carry CATEGORY_BROWSABLE.
        assertTrue(shadowOf(page).getNextStartedActivity().hasCategory(Intent.CATEGORY_BROWSABLE));

        // the page's certificate fails twice: the user cancels the first and accepts the second
        java.util.List<String> answers = new java.util.ArrayList<>();
        for (String button : new String[] {"cancel", "proceed"}) {
            // Each handler records which button was pressed and which callback it got, so a
            // crossed mapping shows up in the list.
            android.webkit.SslErrorHandler handler = new android.webkit.SslErrorHandler() {
                @Override public void proceed() { answers.add(button + ": proceed"); }
                @Override public void cancel() { answers.add(button + ": cancel"); }
            };
            // Each certificate error must raise an AlertDialog, which is then read as the latest
            // one.
            client.onReceivedSslError(webView, handler, new android.net.http.SslError(android.net.http.SslError.SSL_INVALID,
                    new android.net.http.SslCertificate("localhost", "test", "", ""), server.url()));
            android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
            // "proceed" presses the positive button, "cancel" the negative one.
            dialog.getButton(button.equals("proceed") ? android.app.AlertDialog.BUTTON_POSITIVE : android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
            // Lets the click's work run before the next round raises another error.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(java.util.List.of("cancel: cancel", "proceed: proceed"), answers);
    }

    private Intent payByWeb() {
        // Choosing Card must make the payment screen start WebViewActivity for a result; the URL
        // has to point at payment/web with a ticket and the monthly product id.
        chooseAndPay("Card");
        Intent web = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith(server.url() + "payment/web?ticket=") && url.contains("productId=zawa_vip_month"));
        return web;
    }

    /** Runs the web page with this intent, lets the page report a successful payment through the bridge, hands the
     * page's result back to the payment screen and returns the app user's level afterwards. */
    private int deliverWebResult(Intent web, String productId) {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, web).setup();
        WebViewActivity page = controller.get();
        // The page appends "&lang=en-US" to the URL it was given before loading it.
        assertTrue(shadowOf(page.getBinding().webView).getLastLoadedUrl().endsWith("&lang=en-US"));
        // The page exposes its bridge to JavaScript under the name "zawa".
        JavascriptInterface bridge = (JavascriptInterface) shadowOf(page.getBinding().webView).getJavascriptInterface("zawa");
        bridge.onPaymentResult("{\"result\":\"successful\",\"productId\":\"" + productId + "\"}");
        // Closing the page must finish it with RESULT_OK and a result intent carrying a
        // key_bundle.
        bridge.destroyPage();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Bundle bundle = shadowOf(page).getResultIntent().getBundleExtra("key_bundle");
        assertNotNull(bundle);
        // Hands the page's result to the payment screen with the same request intent; the fixed
        // 300 ms pause lets the level update reach the cached user.
        shadowOf(payment).receiveResult(web, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        waitFor(() -> false, 300);
        return appUserLevel();
    }
}
