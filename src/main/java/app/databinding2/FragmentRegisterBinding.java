/*
 * Binds the registration form to a ProfileFormViewModel (variable 8) and a RegisterActions
 * listener (variable 2), filling view fields declared in RegisterFragmentBinding. Four dirty bits
 * drive executeBindings: 0x1 for a nickname LiveData change, 0x2 for a birthday change, 0x4 for a
 * new view model and 0x8 for a new listener. The nickname and birthday LiveData are observed as
 * local fields 0 and 1, so a value change reaches onFieldChange, sets the matching bit and
 * refreshes only that text view. A new listener rewires the next, birthday and two gender-tab
 * clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.global.zawa.user.login.register.RegisterFragment;

import user.profile.form.ProfileFormViewModel;

/**
 * Binding of fragment_register: et_name (text ← nickname, viewModel.textWatcher), go = ivNext (→ showConfirmDialog),
 * age = birthday text (← birthday, → showDatePicker), tv_boy / tv_girl (→ selectTab(1|2)). Variables 8 viewModel, 2 listener.
 */
public class FragmentRegisterBinding extends RegisterFragmentBinding {
    public long mDirtyFlags = -1L;

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    public FragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields, nickname and birthday.
        super(bindingComponent, root, 2, (EditText) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        for (Object view : bindings) ((View) view).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // 0xf sets all four bits, so the first pass fills both texts, attaches the watcher and
            // installs the click listeners.
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            this.mViewModel = (ProfileFormViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (2 == variableId) {
            this.mListener = (RegisterFragment.RegisterActions) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 and 1 are registered; each maps to bit 1 << id, e.g. id 1 gives 0x2,
        // the birthday bit.
        if (localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileFormViewModel viewModel = mViewModel;
        final RegisterFragment.RegisterActions listener = mListener;
        // 0x5 means the nickname changed or the view model was replaced; with a null view model
        // the registration at id 0 is cleared and the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            LiveData<String> nickname = viewModel == null ? null : viewModel.getNickname();
            updateLiveDataRegistration(0, nickname);
            TextViewBindingAdapter.setText(etName, nickname == null ? null : nickname.getValue());
        }
        // Same pattern with mask 0x6 for the birthday at local id 1, so a birthday-only change,
        // flags 0x2, skips the nickname block.
        if ((dirtyFlags & 0x6L) != 0) {
            LiveData<String> birthday = viewModel == null ? null : viewModel.getBirthday();
            updateLiveDataRegistration(1, birthday);
            TextViewBindingAdapter.setText(birthdayText, birthday == null ? null : birthday.getValue());
        }
        if ((dirtyFlags & 0x4L) != 0 && viewModel != null) {
            etName.removeTextChangedListener(viewModel.getTextWatcher()); // added once, however often it binds
            etName.addTextChangedListener(viewModel.getTextWatcher());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The lambdas capture the listener snapshot; selectTab gets 1 from tv_boy and 2 from
            // tv_girl.
            ivNext.setOnClickListener(listener == null ? null : v -> listener.showConfirmDialog());
            birthdayText.setOnClickListener(listener == null ? null : v -> listener.showDatePicker());
            tvBoy.setOnClickListener(listener == null ? null : v -> listener.selectTab(1));
            tvGirl.setOnClickListener(listener == null ? null : v -> listener.selectTab(2));
        }
    }
}
