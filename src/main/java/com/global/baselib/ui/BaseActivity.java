/*
 * Base activity that makes the status bar transparent in onCreate and owns one shared
 * LoadingDialog. It offers helpers to switch between immersive, full-screen and status-bar-only
 * window styles, and to hide the soft keyboard. showLoadingMessage and dismissLoading post their
 * work to the UI thread through runOnUiThread and skip it once the activity is reported gone. The
 * dialog is created on the first show and reused after that, and onDestroy dismisses it and then
 * hides the keyboard.
 */
package com.global.baselib.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.WindowUtils;
import app.base.core.widget.dialog.LoadingDialog;

import com.global.baselib.utils.AndroidUtilsCompat;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Null until the first showLoadingMessage, then the same instance is reused for every later
	 * show and dismiss.
	 */
	public LoadingDialog progressDialog;

	public BaseActivity() {
		if (progressDialog != null) {
			progressDialog.isShowing();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowUtils.setStatusBarColor(this, android.graphics.Color.TRANSPARENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A dialog still showing after its activity is destroyed leaks its window, so it is
		// dismissed here.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		hideKeyboard();
	}

	/**
	 * 适配刘海屏
	 */
	@TargetApi(Build.VERSION_CODES.P)
	public void setCutoutMode() {
		// Below API 28 the method returns at once, so immersive mode is not applied either.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return;
		}
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		try {
			// Sets layoutInDisplayCutoutMode through reflection. Any lookup failure is only
			// printed, and the attributes are still written back and immersive mode is still
			// applied.
			Class.forName("android.view.WindowManager$LayoutParams").getField("layoutInDisplayCutoutMode")
					.setInt(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		window.setAttributes(lp);
		setImmersiveMode();

	}

	/**
	 * 导航栏和状态栏都被隐藏
	 */
	public final void setImmersiveMode() {
		Window window = getWindow();
		View decorView = window.getDecorView();
		// IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide again, and the
		// LAYOUT_* flags keep the content laid out as if the bars were hidden.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * 导航栏不变，布局延伸到状态栏下方
	 */
	public final void setFullScreen(boolean isDark) {
		Window window = getWindow();
		View decorView = window.getDecorView();
		// Replaces all earlier system UI flags with LAYOUT_FULLSCREEN alone, which clears any
		// flags set by setImmersiveMode.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		setStatusBarDark(isDark);
	}

	/**
	 * 导航栏和状体栏都不变
	 *
	 * @param isDark 是否是黑色状态
	 */
	public final void setStatusBarDark(boolean isDark) {
		WindowUtils.setStatusBarDarkMode(this, isDark);
	}

	public final void setStatusBarStyle(boolean isDark, boolean setNavigationColor) {
		WindowUtils.setStatusBarDarkMode(this, isDark);
		// The status bar dark mode is always set, but the navigation bar colour changes only when
		// asked.
		if (setNavigationColor) {
			getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideKeyboard() {
		boolean active;
		Object service = this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (service instanceof InputMethodManager) {
			InputMethodManager mgr = (InputMethodManager) service;
			active = mgr.isActive();
			if (active) {
				View focusView = this.getCurrentFocus();
				// The window token comes from the focused view, so nothing is hidden when no view
				// has focus.
				if (focusView != null) {
					mgr.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
				}
			}
		}
	}

	public void showLoading() {
		// Uses an empty message.
		showLoadingMessage("");
	}

	public void showLoadingMessage(String message) {
		this.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				if (!AndroidUtilsCompat.isActivityGone(BaseActivity.this)) {
					LoadingDialog progressDialog = BaseActivity.this.progressDialog;
					if (progressDialog == null) {
						LoadingDialog.Builder builder = new LoadingDialog.Builder(BaseActivity.this);
						// Cancelable and the first message are set only when the dialog is
						// created. Later calls reuse it and change the text through updateMessage.
						builder.setCancelable(false);
						builder.setMessage(message);
						progressDialog = builder.create();
					}

					BaseActivity.this.progressDialog = progressDialog;
					if (BaseActivity.this.progressDialog != null) {
						LoadingDialog dialog = progressDialog;
						dialog.updateMessage(message);
						// A repeat call while the dialog is showing only updates its text and
						// opens no second dialog.
						if (!dialog.isShowing()) {
							dialog.show();
						}
					}

				}
			}
		});
	}

	public void dismissLoading() {
		this.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				if (!AndroidUtilsCompat.isActivityGone(BaseActivity.this)) {
					LoadingDialog dialog = BaseActivity.this.progressDialog;
					if (dialog != null) {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				}
			}
		});
	}

}
