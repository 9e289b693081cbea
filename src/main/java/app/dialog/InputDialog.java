/*
 * Centered dialog with a length-limited text field, a remaining-character counter and
 * confirm/cancel buttons, configured by InputBuilder. During the base constructor, bindViews
 * creates the text watcher, binds the builder and dialog, applies the length limit and fills
 * countText; the layout reads inputText and countText through the binding. On confirm, the base
 * confirm handler runs before InputCallback receives the current inputText, and every click
 * dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.global.baselib.R;

import androidx.databinding.DataBindingUtil;

import app.listener.EditTextWatcher;

import app.databinding.InputDialogBinding;

public class InputDialog extends BaseDialog<InputDialog.InputBuilder> {

    public InputDialogBinding binding;

    public InputDialog(Context context, InputBuilder builder) {
        super(context, builder);
    }

    /**
     * Static accessor the anonymous watcher uses to reach the enclosing dialog's binding.
     */
    public static InputDialogBinding getBinding(InputDialog dialog) {
        return dialog.binding;
    }

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.input_dialog_layout, null, false);
        return binding;
    }

    @Override
    public void bindViews(Context context, View view) {
        textWatcher = newTextWatcher();
        binding.setDialog(this);
        binding.setBuilder(builder);
        // With maxLength 0, the default, no filter is set and the counter reads "0/0" for empty
        // text, then "-3/0" after three characters.
        if (builder.maxLength > 0) {
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        }
        String text = builder.inputText.get();
        int length = text != null ? text.length() : 0;
        // Counter shows characters left: maxLength 20 with "hello" gives "15/20"; a null text
        // counts as length 0.
        builder.countText.set((builder.maxLength - length) + "/" + builder.maxLength);
    }

    @Override
    public int getLayoutId(Context context, InputBuilder builder) {
        return R.layout.input_dialog_layout;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // 回调确定的点击事件
            onConfirmClick(v);
            // Runs whether or not a confirm listener exists, and receives the value inputText
            // holds at click time.
            if (builder.callback != null) {
                builder.callback.onInput(builder.inputText.get());
            }
        } else if (id == R.id.tv_cancel) {
            // 回调取消的点击事件
            onCancelClick(v);
        }
        dismiss();
    }

    /**
     * Has no initializer, so the watcher stored by bindViews during the base constructor is not
     * reset when this class's field initialization runs.
     */
    public EditTextWatcher textWatcher;

    // bindViews runs from the base constructor, before this class's own fields are set: the watcher is made there
    private EditTextWatcher newTextWatcher() {
        return new EditTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Same formula as bindViews: maxLength 10 and "abc" give "7/10".
            if (s != null) {
                int length = s.length();
                builder.countText.set((builder.maxLength - length) + "/" + builder.maxLength);
            }
            // Empty or whitespace-only input disables countView and fades it to 60% opacity; any
            // other text re-enables it at full opacity.
            if (TextUtils.isEmpty(s) || s.toString().trim().isEmpty()) {
                getBinding(InputDialog.this).countView.setEnabled(false);
                getBinding(InputDialog.this).countView.setAlpha(0.6f);
            } else {
                getBinding(InputDialog.this).countView.setEnabled(true);
                getBinding(InputDialog.this).countView.setAlpha(1f);
            }
        }
        };
    }

    public static class InputBuilder extends BaseBuilder<InputBuilder> {

        public String title;

        /**
         * Start as empty strings, so bindViews reads length 0 and the counter first shows, for
         * example, "20/20".
         */
        public ObservableField<String> inputText = new ObservableField<>("");
        public ObservableField<String> countText = new ObservableField<>("");
        /**
         * 0 or less means no length filter is applied.
         */
        public int maxLength;

        // 进行输入内容处理的回调
        public InputCallback callback;

        public InputBuilder() {
        }

        public InputDialog build(Context context) {
            return new InputDialog(context, this);
        }

        public InputBuilder setText(String text) {
            this.inputText.set(text);
            return this;
        }

        public InputBuilder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public InputBuilder setCallback(InputCallback callback) {
            this.callback = callback;
            return this;
        }

        public InputBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    // input call
    // 对输入文字进行处理
    public interface InputCallback {
        void onInput(String text);
    }
}
