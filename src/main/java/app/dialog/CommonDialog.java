/*
 * Centered two-button dialog with a title and message, configured by CommonBuilder and laid out
 * through CommonDialogBinding. After the base constructor inflates the layout, bindViews hands the
 * builder and this dialog to the binding; onClick routes confirm or cancel to the base handlers
 * and always dismisses, which fires the result callback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.global.baselib.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.CommonDialogBinding;

public class CommonDialog extends BaseDialog<CommonDialog.CommonBuilder> {

    /**
     * Assigned by createBinding during the base constructor, so it is already set when bindViews
     * uses it.
     */
    public CommonDialogBinding binding;

    public CommonDialog(Context context, CommonBuilder builder) {
        super(context, builder);
    }

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.common_dialog_layout, null, false);
        return binding;
    }

    @Override
    public void bindViews(Context context, View view) {
        binding.setBuilder(builder);
        binding.setDialog(this);
    }

    @Override
    public int getLayoutId(Context context, CommonBuilder builder) {
        return R.layout.common_dialog_layout;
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
        } else if (id == R.id.tv_cancel) {
            // 回调取消的点击事件
            onCancelClick(v);
        }
        // Every click reaching here, including ids other than the two buttons, closes the dialog.
        dismiss();
    }

    public static class CommonBuilder extends BaseBuilder<CommonBuilder> {
        public String title;
        public String message;

        public CommonBuilder() {
        }

        public CommonDialog build(Context context) {
            // Construction inflates and binds at once; the returned dialog is not shown yet.
            return new CommonDialog(context, this);
        }

        public CommonBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonBuilder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
