package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.login.register.RegisterFragment;

import user.profile.form.ProfileFormViewModel;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
    public ProfileFormViewModel mViewModel;
    public RegisterFragment.RegisterActions mListener;
    public final EditText etName;
    public final ImageView ivNext;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView submitText;
    public RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName,
            ImageView ivNext, TextView hintText, TextView errorText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivNext = ivNext;
        this.hintText = hintText;
        this.errorText = errorText;
        this.submitText = submitText;
    }
}
