/*
 * Builder collects the cancelable flag and the message. create makes the dialog with the
 * common_dialog style, inflates the loading layout as its content and applies both. The
 * constructor is private, so create is the only way in.
 */
package app.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.global.baselib.R;

import app.base.core.databinding.DialogLoadingBinding;

/**
 * The modal progress dialog pages show while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final DialogLoadingBinding binding;

    private LoadingDialog(Context context) {
        super(context, R.style.common_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
        setContentView(binding.getRoot());
    }

    public void updateMessage(String message) {
        binding.loadingText.setText(message);
        // A null or empty message hides the text, leaving only the progress bar; updateMessage may
        // be called again to change it.
        binding.loadingText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * Back dismisses the dialog unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            dialog.updateMessage(message);
            return dialog;
        }
    }
}
