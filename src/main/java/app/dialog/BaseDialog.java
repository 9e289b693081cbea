/*
 * Full-screen Android dialog base that a builder configures and that reports, when dismissed,
 * whether the confirm action ran. The constructor runs a fixed sequence: getLayoutId, then
 * initContentView (inflate through createBinding or the layout id, attach the view, call
 * bindViews), then initWindow with getGravity and getDefaultStyle. Because these hooks run inside
 * the super constructor, a subclass's own field initializers have not run yet when they are
 * called. Button clicks go to onConfirmClick or onCancelClick, which forward to the builder's
 * listeners, and onDismiss then passes the confirmed flag to the builder's result callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.global.baselib.R;

import app.core.ScreenUtils;

public abstract class BaseDialog<T extends BaseDialog.BaseBuilder> extends Dialog
        implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Set only when confirm is clicked and a confirm listener exists; onDismiss reports it.
     */
    public boolean confirmed;
    public T builder;

    public BaseDialog(Context context, T builder) {
        this(context, builder, R.style.common_dialog);
    }

    /**
     * themeResId picks the dialog theme; window animations come separately from getDefaultStyle.
     */
    public BaseDialog(Context context, T builder, int themeResId) {
        super(context, themeResId);
        this.builder = builder;
        int layoutId = getLayoutId(context, builder);
        initContentView(context, layoutId);
        int gravity = getGravity();
        int resId = getDefaultStyle();
        initWindow(gravity, resId);
    }

    public void onCancelClick(View v) {
        if (builder == null) return;
        if (builder.cancelListener != null) {
            builder.cancelListener.onClick(v);
        }
    }

    /**
     * With no confirm listener, confirmed stays false, so the result callback reports false even
     * after a confirm click.
     */
    public void onConfirmClick(View v) {
        if (builder == null) return;
        if (builder.confirmListener != null) {
            confirmed = true;
            builder.confirmListener.onClick(v);
        }
    }

    public int getDefaultStyle() {
        return R.style.common_dialog;
    }

    public final void initContentView(Context context, int layoutId) {
        View view;
        // createBinding() is invoked again to obtain the binding whose root is shown
        if (createBinding() != null) {
            // Each call inflates a new binding; in CommonDialog and InputDialog it also replaces
            // their binding field, so that field ends up matching the root shown here.
            view = createBinding().getRoot();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutId, null);
        }
        // If nothing was inflated or no builder was given, the dialog is dismissed before setup
        // and bindViews never runs.
        if (view == null || builder == null) {
            dismiss();
            return;
        }
        // Content is sized to the whole screen, matching the window size set in initWindow.
        addContentView(view, new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(getContext())
                , ScreenUtils.getScreenHeight(getContext())));
        // Registering itself is what lets onDismiss deliver the result callback.
        setOnDismissListener(this);
        bindViews(context, view);
    }

    public final void initWindow(int gravity, int windowAnimationsId) {
        Window window = getWindow();
        // Without a window, gravity, animations and full-screen size are left unset.
        if (window == null) return;
        window.setGravity(gravity);
        window.setWindowAnimations(windowAnimationsId);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = ScreenUtils.getScreenHeight(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (builder == null) return;
        if (builder.resultCallback != null) {
            builder.resultCallback.onResult(confirmed);
        }
    }

    public abstract int getGravity();

    public abstract int getLayoutId(Context context, T builder);

    public abstract ViewDataBinding createBinding();

    public abstract void bindViews(Context context, View view);

    // Collect dialog results
    // 收集 dialog 返回结果
    public interface ResultCallback2 {
        void onResult(boolean confirmed);
    }

    public static class BaseBuilder<T extends BaseBuilder> {

        public View.OnClickListener confirmListener;
        public View.OnClickListener cancelListener;

        public ResultCallback2 resultCallback;

        public String confirmText;
        public String cancelText;

        /**
         * Default button color, parsed from an ARGB string once per builder.
         */
        public int buttonColor = Color.parseColor("#ffff6ccd");

        public T setCallback(ResultCallback2 callback) {
            this.resultCallback = callback;
            // Unchecked cast: T is meant to be the concrete builder type, so chained calls keep
            // the subclass setters available.
            return (T) this;
        }

        public T setCancel(String text, View.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return (T) this;
        }

        public T setConfirm(String text, View.OnClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return (T) this;
        }

        public T setButtonColor(int buttonColor) {
            this.buttonColor = buttonColor;
            return (T) this;
        }
    }
}
