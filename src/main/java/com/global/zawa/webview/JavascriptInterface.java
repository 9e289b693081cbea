/*
 * Bridge object that a WebView exposes to page JavaScript, together with a way for native code to
 * run script in the page. The annotated methods let the page finish the hosting Activity, hand a
 * payment result to the registered JsCallback under the name OnPaymentResult, and show a toast.
 * setWebViewCallback and release set and clear that callback. callWebViewJs posts a wrapped
 * javascript: URL to the main thread for the WebView to run.
 */
package com.global.zawa.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import app.web.JsCallback;
import app.core.Logger;
import app.core.ToastUtils;
import lib.common.base.util.thread.AppExecutors;

public final class JavascriptInterface {
    /**
     * Call name passed to JsCallback.handleJsCall for payment results.
     */
    public static final String call_onPaymentResult = "OnPaymentResult";
    private JsCallback webViewCallback;
    private final Context context;
    private final WebView webView;

    public JavascriptInterface(Context context2, WebView webView2) {
        this.context = context2;
        this.webView = webView2;
    }

    // Wraps the script so that a failing call only logs a warning in the page
    private final String buildTryCatchInjectJS(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:try{");
        sb.append(str);
        sb.append("}catch(e){console.warn(e)}");
        String sb2 = sb.toString();
        return sb2;
    }

    @android.webkit.JavascriptInterface
    public final void destroyPage() {
        Context context2 = this.context;
        // destroyPage does nothing when the context is not an Activity, for example an application
        // context.
        if (context2 instanceof Activity) {
            ((Activity) context2).finish();
        }
    }

    @android.webkit.JavascriptInterface
    public final void onPaymentResult(String str) {
        JsCallback jsCallback = this.webViewCallback;
        // Before setWebViewCallback or after release the callback is null, and the page's result
        // is dropped.
        if (jsCallback != null) {
            jsCallback.handleJsCall(call_onPaymentResult, str);
        }
    }

    public final void release() {
        // After release, later onPaymentResult calls from the page reach no callback.
        this.webViewCallback = null;
    }

    public final void setWebViewCallback(JsCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    @android.webkit.JavascriptInterface
    public final void showToast(String str) {
        // the bridge calls in on its own thread; a toast needs the main one
        AppExecutors.main().execute(() -> ToastUtils.show(this.context, str));
    }

    public final void callWebViewJs(String str) {
        // Null and empty scripts are both ignored, since isEmpty covers both.
        if (!TextUtils.isEmpty(str)) {
            // WebView methods must be called on the main thread, so loading is posted there
            // whatever thread calls this.
            AppExecutors.main().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // For example, "f()" becomes
                        // "javascript:try{f()}catch(e){console.warn(e)}".
                        JavascriptInterface.this.webView.loadUrl(JavascriptInterface.this.buildTryCatchInjectJS(str));
                    } catch (Throwable th) {
                        // Any Throwable from loadUrl is swallowed; the stack trace is printed only
                        // when Logger.isDebug() is true.
                        if (Logger.isDebug()) {
                            th.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
