/*
 * Connects the login fragment's views to a view model and a click handler using three dirty bits:
 * 0x1 for a change in the observed LiveData, 0x2 for a new view model and 0x4 for a new handler.
 * setVariable routes ids 7 and 2 to the two setters, each of which sets its bit and schedules
 * executeBindings, and the LiveData is registered in observable slot 0 during binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.baselib.view.UrlSpanTextView;
import com.global.zawa.R;
import com.global.zawa.user.login.LoginFragment;
import com.global.zawa.user.login.LoginViewModel;

/**
 * Binding of fragment_login: fb_login (enabled while the agreement box is checked, click → loginWithFacebook),
 * the agreement check box (viewModel.checkedChangeListener) and the agreement text. Variables 7 viewModel, 2 handler.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_policy, 3);
    }
    public final TextView fbLogin;
    public final CheckBox checkbox;
    public final UrlSpanTextView agreement;
    public LoginViewModel mViewModel;
    public LoginFragment.FacebookLoginHandler mHandler;
    public long mDirtyFlags = -1L;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root, fbLogin, checkbox, and slot 3, which is found by the
        // tv_policy id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which holds the LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.fbLogin = (TextView) bindings[1];
        this.checkbox = (CheckBox) bindings[2];
        this.agreement = (UrlSpanTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.fbLogin.setTag(null);
        this.checkbox.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All three bits are set at once, so the first pass sets the enabled state and both
            // listeners.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (2 == variableId) {
            setHandler((LoginFragment.FacebookLoginHandler) variable);
        } else {
            // An unknown id returns false and leaves both variables untouched.
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setHandler(@Nullable LoginFragment.FacebookLoginHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any change there marks the LiveData bit for
        // the next pass.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        final LoginFragment.FacebookLoginHandler handler = mHandler;
        if ((dirtyFlags & 0x3L) != 0) {
            // Registration is redone on every view model change, so the slot follows the current
            // LiveData; a null view model unregisters it.
            updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getLoadingState());
            Boolean checked = viewModel == null ? null : viewModel.getLoadingState().getValue();
            // A null or false value disables the button, so the button stays disabled until the
            // LiveData holds true.
            fbLogin.setEnabled(checked != null && checked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a new view model replaces this listener; a LiveData change alone leaves it as
            // it is.
            checkbox.setOnCheckedChangeListener(viewModel == null ? null : viewModel.getCheckedChangeListener());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // When the handler is null, the click listener is removed.
            fbLogin.setOnClickListener(handler == null ? null : v -> handler.loginWithFacebook());
        }
    }
}
