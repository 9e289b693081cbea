/*
 * Shows a web page inside the app and passes a payment result back to the caller.
 * initBeforeBinding fetches WebViewModel and lets it parse the launching intent; getBindingConfig
 * and observeViewModel both read that model, so it must be set first. observeViewModel exposes a
 * JavascriptInterface named zawa whose callback is the model. It also installs a WebViewClient for
 * mailto links, non-http links and SSL errors, shows load progress, enables JavaScript and loads
 * the model's URL. finish returns the model's payment result, if any, and back presses walk the
 * page history before closing.
 */
package com.global.zawa.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.baselib.utils.AndroidUtilsCompat;
import com.global.zawa.BR;
import com.global.zawa.R;

import app.databinding2.WebViewBinding;
import app.web.WebViewModel;
import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.config.AppConfig;


public final class WebViewActivity extends BaseDataBindingActivity<WebViewBinding> {
    public WebViewModel webViewModel;
    /**
     * Holds the most recent SSL prompt; showSslDialog overwrites it for each error.
     */
    public AlertDialog sslDialog;

    // Opens an e-mail app for mailto: links
    public final boolean handleMailto(String str) {
        // Returns false for any other scheme, so shouldOverrideUrlLoading goes on to its next
        // checks.
        if (!str.startsWith("mailto:")) {
            return false;
        }
        // MailTo splits the address from its query, so mailto:x?subject=Hi yields recipient x and
        // subject Hi.
        MailTo parse = MailTo.parse(str);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[] {parse.getTo()});
        intent.putExtra("android.intent.extra.TEXT", parse.getBody());
        intent.putExtra("android.intent.extra.SUBJECT", parse.getSubject());
        intent.putExtra("android.intent.extra.CC", parse.getCc());
        // message/rfc822 limits matches to apps that accept an e-mail message.
        intent.setType("message/rfc822");
        // With no app to handle it this returns false, and shouldOverrideUrlLoading then tries the
        // link as an intent URI.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, ""));
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        WebViewModel webViewModel = this.webViewModel;
        // Set here so every exit that calls finish, including CloseAction and the page's
        // destroyPage, carries the result; with no result, nothing is set here.
        Bundle paymentResult = webViewModel.getPaymentResult();
        if (paymentResult != null) {
            setResult(RESULT_OK, new Intent().putExtra("key_bundle", paymentResult));
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and closes the activity only when none is
        // left.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDark(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView together with the activity.
        getBinding().webView.destroy();
    }

    @Override
    public void initBeforeBinding() {
        WebViewModel webViewModel2 = (WebViewModel) getActivityViewModel(WebViewModel.class);
        this.webViewModel = webViewModel2;
        // Parsing happens here, before binding, because getBindingConfig and observeViewModel both
        // use this model.
        webViewModel2.parseIntent(getIntent());
    }

    @Override
    public EventViewModel createBaseViewModel() {
        return null;
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void observeViewModel() {
        super.observeViewModel();
        WebView webView = getBinding().webView;
        // The bridge gets this activity as its context, so the page's destroyPage finishes it.
        JavascriptInterface javascriptInterface = new JavascriptInterface(this, webView);
        WebViewModel webViewModel2 = this.webViewModel;
        // The model serves as the JsCallback, so onPaymentResult from the page reaches it, and
        // finish later reads getPaymentResult from that same model.
        javascriptInterface.setWebViewCallback(webViewModel2);
        // Page scripts reach the bridge as window.zawa, for example zawa.onPaymentResult(data).
        webView.addJavascriptInterface(javascriptInterface, "zawa");
        webView.setWebViewClient(new WebViewClient() {
            public final void showSslDialog(WebView webView, SslErrorHandler handler) {
                // built anew for each error, so that its buttons answer this error's handler
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                Resources resources = webView.getContext().getResources();
                builder.setMessage(resources.getString(R.string.web_ssl_error));
                Resources resources2 = webView.getContext().getResources();
                builder.setPositiveButton(resources2.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // OK lets the load go on despite the error; Cancel stops it.
                        handler.proceed();
                    }
                });
                Resources resources3 = webView.getContext().getResources();
                builder.setNegativeButton(resources3.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        // Only the release of the back key is handled: it cancels the load and
                        // dismisses the dialog, returning true to consume the key; every other key
                        // goes on to the dialog.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialogInterface.dismiss();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                sslDialog = builder.create();
                if (!AndroidUtilsCompat.isActivityGone(WebViewActivity.this)) {
                    AlertDialog customMadeDialog = sslDialog;
                    if (customMadeDialog != null) {
                        customMadeDialog.show();
                        // getButton returns null until the dialog is shown, so the button colors
                        // are set after show.
                        customMadeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF6CCD"));
                        customMadeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#474A57"));
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // An invalid certificate is accepted silently only when it matches the configured fingerprint;
                // otherwise the user is asked
                if (sslError != null && sslError.getPrimaryError() == SslError.SSL_INVALID) {
                    WebViewModel webViewModel = WebViewActivity.this.webViewModel;
                    SslCertificate certificate = sslError.getCertificate();
                    AppConfig appConfig = AppConfig.getInstance();
                    if (webViewModel.verifyCertificate(certificate, appConfig.getWebSha())) {
                        if (sslErrorHandler != null) {
                            sslErrorHandler.proceed();
                        }
                    } else {
                        showSslDialog(webView, sslErrorHandler);
                    }
                } else if (sslErrorHandler != null) {
                    // Any primary error other than SSL_INVALID, or a null error, is cancelled
                    // without asking; for example, SSL_EXPIRED goes straight to cancel.
                    sslErrorHandler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false for a null request, URL or string lets the WebView load the link
                // itself.
                if (webResourceRequest == null) {
                    return false;
                }
                Uri url = webResourceRequest.getUrl();
                if (url == null) {
                    return false;
                }
                String uri = url.toString();
                if (uri == null) {
                    return false;
                }
                // mailto: is tried first; a handled link returns true, so the WebView does not
                // load it.
                if (handleMailto(uri)) {
                    return true;
                }
                // Anything not starting with "http" (so http and https pass) is treated as an
                // intent URI and never loaded by the WebView, since true is returned even when
                // parsing or starting it throws.
                if (!uri.startsWith("http")) {
                    try {
                        Intent parseUri = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                        // a link from the page opens only what a browser may open
                        parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector leaves the system to resolve the intent
                        // only by action, data and categories.
                        parseUri.setComponent(null);
                        parseUri.setSelector(null);
                        startActivity(parseUri);
                    } catch (Exception unused) {
                    }
                    return true;
                } else if (webView == null) {
                    return false;
                } else {
                    webView.loadUrl(uri);
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                // Reads the WebView's own progress rather than the callback value: 0 or 100 hides
                // the bar, and 1 to 99 shows it, so 42 shows the bar at 42.
                if (webView.getProgress() <= 0 || webView.getProgress() >= 100) {
                    ProgressBar progressBar = getBinding().progress;
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                ProgressBar progressBar2 = getBinding().progress;
                progressBar2.setVisibility(View.VISIBLE);
                ProgressBar progressBar3 = getBinding().progress;
                progressBar3.setProgress(webView.getProgress());
            }
        });
        // the page is loaded with JavaScript on, so that it can reach the "zawa" bridge
        webView.getSettings().setJavaScriptEnabled(true);
        // Loaded last, after the bridge, clients and JavaScript setting, because
        // addJavascriptInterface takes effect only from the next page load.
        webView.loadUrl(webViewModel2.getUrl().get());
    }

    @Override
    public BindingConfig getBindingConfig() {
        WebViewModel webViewModel2 = this.webViewModel;
        BindingConfig bindingConfig = new BindingConfig(R.layout.activity_webview, BR.viewModel, webViewModel2);
        // The close listener ends the activity through finish, so the payment result is still
        // returned.
        bindingConfig.addExtraBinding(BR.listener, new CloseAction());
        return bindingConfig;
    }

    public final class CloseAction {
        public CloseAction() {
        }

        public final void close() {
            WebViewActivity.this.finish();
        }
    }
}
