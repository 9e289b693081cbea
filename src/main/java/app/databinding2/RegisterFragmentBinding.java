/*
 * Abstract binding for the registration form exposing the name field, next button, birthday text
 * and the two gender option texts, plus the view model that supplies form data and the listener
 * for form actions; a concrete binding fills these in.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.login.register.RegisterFragment;

import user.profile.form.ProfileFormViewModel;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
    /**
     * Both variables stay null until set.
     */
    public ProfileFormViewModel mViewModel;
    public RegisterFragment.RegisterActions mListener;
    public final EditText etName;
    public final ImageView ivNext;
    public final TextView birthdayText;
    public final TextView tvBoy;
    public final TextView tvGirl;
    public RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName,
            ImageView ivNext, TextView birthdayText, TextView tvBoy, TextView tvGirl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivNext = ivNext;
        this.birthdayText = birthdayText;
        this.tvBoy = tvBoy;
        this.tvGirl = tvGirl;
    }
}
