/*
 * Login screen on a data-binding fragment. initView gets the activity-scoped SplashViewModel and
 * creates a LoginViewModel whose factory receives the application-scoped ShareViewModel. Both must
 * be set before getBindingConfig and onViewCreated run, or those methods throw
 * UninitializedPropertyAccessException. A Facebook tap starts third-party login, and
 * onActivityResult passes the result back to the login view model. A non-null login result turns
 * the splash loading state on and calls doLogin. The user info that follows turns loading off,
 * then either opens the splash screen and finishes the activity or opens registration.
 */
package com.global.zawa.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.core.BindingConfig;
import app.base.core.FragmentNavigationKt;
import app.config.AppConfig;
import app.network2.WebNetworkApi;
import app.databinding2.FragmentLoginBinding;
import com.global.zawa.splash.SplashViewModel;
import user.login.LoginViewModelFactory;
import user.login.UserInfo2;
import app.stat.StatManager;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.baselib.view.UrlSpanTextView;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.global.zawa.BR;
import com.global.zawa.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.HashMap;

public final class LoginFragment extends BaseDataBindingFragment<FragmentLoginBinding> {

    /**
     * Assigned in initView; the static accessor throws rather than return null if it is read
     * earlier.
     */
    public LoginViewModel loginViewModel;
    public SplashViewModel splashViewModel;
    public HashMap viewCache;

    /**
     * Used by the inner handler and the observers to read the field with a non-null guarantee.
     */
    public static final LoginViewModel getLoginViewModel(LoginFragment fragment) {
        LoginViewModel loginViewModel = fragment.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        return loginViewModel;
    }

    public static final SplashViewModel getSplashViewModel(LoginFragment fragment) {
        SplashViewModel splashViewModel = fragment.splashViewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        return splashViewModel;
    }

    /**
     * Bound to the layout as eventHandler. A tap passes this fragment and the value 2 to
     * startThirdPartyLogin, then tracks a "login" click event labelled "Facebook".
     */
    public final class FacebookLoginHandler {
        public FacebookLoginHandler() {
        }

        public final void loginWithFacebook() {
            LoginFragment.getLoginViewModel(LoginFragment.this).startThirdPartyLogin(LoginFragment.this, 2);
            StatManager.INSTANCE.track("login", new StatEntity("click", null, "Facebook", null, null, null));
        }
    }

    @Override
    public BindingConfig getBindingConfig() {
        if (this.loginViewModel != null) {
            // loginViewModel is bound under variable id 7, and the Facebook handler is added as an
            // extra binding.
            BindingConfig bindingConfig = new BindingConfig(R.layout.fragment_login, 7, this.loginViewModel);
            bindingConfig.addExtraBinding(BR.eventHandler, new LoginFragment.FacebookLoginHandler());
            return bindingConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
        throw null;
    }

    @Override
    public void afterBindingCreated() {
        // The agreement text gets two clickable links built from the current base URL.
        UrlSpanTextView urlSpanTextView = ((FragmentLoginBinding) getBinding()).agreement;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(R.string.login_agreement_link);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.syste…sion_declare_double_link)");
        Object[] objArr = new Object[2];
        WebNetworkApi.Companion companion = WebNetworkApi.Companion;
        // Each path is joined to the base URL by plain string concatenation. The two results fill
        // the first and second placeholders of login_agreement_link, in that order.
        objArr[0] = Intrinsics.stringPlus(companion.getInstance().getCurrentBaseUrl(), "user-agreement");
        objArr[1] = Intrinsics.stringPlus(companion.getInstance().getCurrentBaseUrl(), "privacy-policy");
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        urlSpanTextView.setUrlLinkText(format);

        urlSpanTextView.setOnUrlClickedListener(new UrlSpanTextView.UrlClickListener() {

            @Override
            public final void onUrlClicked(String url) {
                LoginFragment fragment = LoginFragment.this;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Intrinsics.checkNotNullExpressionValue(url, "it");
                // The case-sensitive match (ignoreCase false) means any URL containing
                // "user-agreement" gets the user agreement title; every other link gets the
                // privacy policy title.
                bundle.putString("title", StringsKt.contains(url, "user-agreement", false)
                        ? LoginFragment.this.getString(R.string.user_agreement)
                        : LoginFragment.this.getString(R.string.privacy_policy));
                Unit unit = Unit.INSTANCE;
                // The statement screen receives the clicked URL and the chosen title in its
                // arguments.
                FragmentNavigationKt.navigateSafelyWithArgs(fragment, R.id.action_loginFragment_to_statementFragment, bundle);
            }
        });
    }

    @Override
    public void initView() {
        this.splashViewModel = getActivityViewModel(SplashViewModel.class);
        // The login view model is scoped to the activity, so its LiveData is shared with other
        // fragments of the same activity.
        this.loginViewModel = createActivityViewModel(new LoginViewModelFactory(getApplicationViewModel(ShareViewModel.class)), LoginViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity rather than returning to an earlier screen.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        registerBackPress(true);
        SplashViewModel splashViewModel2 = this.splashViewModel;
        if (splashViewModel2 != null) {
            boolean isLightTheme = AppConfig.getInstance().isLightTheme();
            // The light-theme setting from AppConfig is passed to the splash view model.
            splashViewModel2.setLightTheme(isLightTheme);
            LoginViewModel loginViewModel2 = this.loginViewModel;
            if (loginViewModel2 != null) {
                // A null result is ignored. A non-null one first turns the shared loading state
                // on, then calls doLogin.
                loginViewModel2.getLoginResult().observe(getViewLifecycleOwner(), new Observer<UserInfo2>() {
                    @Override
                    public final void onChanged(UserInfo2 it) {
                        if (it != null) {
                            LoginFragment.getSplashViewModel(LoginFragment.this).getLoadingState().setValue(Boolean.TRUE);
                            LoginFragment.getLoginViewModel(LoginFragment.this).doLogin();
                        }
                    }
                });
                LoginViewModel loginViewModel3 = this.loginViewModel;
                if (loginViewModel3 != null) {
                    // Loading is turned off for every update, even a null one. Only a non-null
                    // UserInfo navigates: registered users go to the splash screen and the
                    // activity finishes, while others go to registration.
                    loginViewModel3.getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {

                        @Override
                        public final void onChanged(UserInfo it) {
                            LoginFragment.getSplashViewModel(LoginFragment.this).getLoadingState().setValue(Boolean.FALSE);
                            if (it != null) {
                                if (it.getRegistered()) {
                                    FragmentNavigationKt.navigateSafely(LoginFragment.this, R.id.action_loginFragment_to_splashFragment);
                                    Activity activity = LoginFragment.this.getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                } else {
                                    FragmentNavigationKt.navigateSafely(LoginFragment.this, R.id.action_loginFragment_to_registerFragment);
                                }
                            }
                        }
                    });
                    LoginViewModel loginViewModel4 = this.loginViewModel;
                    if (loginViewModel4 != null) {
                        // true shows the Facebook button at full opacity and false dims it to
                        // half. A null value fails the not-null check and throws.
                        loginViewModel4.getLoadingState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {

                            @Override
                            public final void onChanged(Boolean it) {
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                if (it.booleanValue()) {
                                    TextView textView = LoginFragment.this.getBinding().fbLogin;
                                    Intrinsics.checkNotNullExpressionValue(textView, "binding.fbLogin");
                                    textView.setAlpha(1.0f);
                                    return;
                                }
                                TextView textView2 = LoginFragment.this.getBinding().fbLogin;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.fbLogin");
                                textView2.setAlpha(0.5f);
                            }
                        });
                        // The "show" event is tracked only after all three observers are
                        // registered.
                        StatManager.INSTANCE.track("login", new StatEntity("show", null, null, null, null, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }
            // Reached only when loginViewModel is null.
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginViewModel loginViewModel2 = this.loginViewModel;
        if (loginViewModel2 != null) {
            // The result goes to the view model before the superclass call, so the third-party
            // login flow can finish from this callback.
            loginViewModel2.onThirdPartyActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
        throw null;
    }

    @Override
    public void clearViewCache() {
        // A null map is skipped; the cache is cleared after the view is destroyed.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
