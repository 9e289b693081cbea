/*
 * Runs the sign-up step that collects name, birthday and gender into a ProfileFormViewModel made
 * from the activity's LoginViewModel. RegisterActions is bound to the layout as the listener and
 * handles the date picker, the two gender tabs and the confirm button. Each change writes into the
 * view model and then calls validate(false). observeState watches the model's valid flag and swaps
 * the next arrow between its enabled and disabled images. Confirming runs validate(true), and only
 * when that returns true does it show a dialog whose confirm button navigates to the profile
 * picture step.
 */
package com.global.zawa.user.login.register;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.stat.StatEntity;
import com.global.zawa.BR;
import com.global.zawa.R;
import com.global.zawa.user.login.LoginViewModel;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.databinding2.RegisterFragmentBinding;
import app.datepicker.DatePickerDialog;
import user.profile.form.ProfileFormViewModel;
import user.profile.form.ProfileFormViewModelFactory;
import app.dialog.CommonDialog;
import app.base.core.BindingConfig;
import app.base.core.FragmentNavigationKt;
import app.stat.StatManager;

import java.util.Arrays;
import java.util.HashMap;

public final class RegisterFragment extends BaseDataBindingFragment<RegisterFragmentBinding> {
    public ProfileFormViewModel registerModel;
    public DatePickerDialog dateDialog;
    public HashMap viewCache;

    /**
     * Static accessors used by RegisterActions; the dialog is null until showDatePicker first
     * builds it.
     */
    public static final DatePickerDialog getDateDialog(RegisterFragment registerFragment) {
        return registerFragment.dateDialog;
    }

    public static final ProfileFormViewModel getRegisterModel(RegisterFragment registerFragment) {
        ProfileFormViewModel profileFormViewModel = registerFragment.registerModel;
        return profileFormViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        registerBackPress(true);
        observeState();
        StatManager.INSTANCE.track("sign_up", new StatEntity("personal_data_show", null, null, null, null, null));
    }

    @Override
    public void afterBindingCreated() {
        super.afterBindingCreated();
        EditText etName = getBinding().etName;
        // setFilters replaces any filters already on the field, so the 30-character cap is the
        // only filter left on etName.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    /**
     * Left empty, so back presses routed here by registerBackPress(true) do nothing in this
     * method.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public BindingConfig getBindingConfig() {
        // registerModel is set in initView; if this ran first, null would be bound as the form
        // model.
        ProfileFormViewModel profileFormViewModel = this.registerModel;
        BindingConfig bindingConfig = new BindingConfig(R.layout.fragment_register, 8, profileFormViewModel);
        bindingConfig.addExtraBinding(BR.listener, new RegisterActions());
        return bindingConfig;
    }

    @Override
    public void initView() {
        LoginViewModel loginViewModel = (LoginViewModel) getActivityViewModel(LoginViewModel.class);
        // Built from the activity's LoginViewModel through ProfileFormViewModelFactory;
        // ProfilePhotoFragment later fetches a ProfileFormViewModel from the activity as well.
        this.registerModel = (ProfileFormViewModel) createActivityViewModel(new ProfileFormViewModelFactory(loginViewModel), ProfileFormViewModel.class);
    }

    public final void observeState() {
        ProfileFormViewModel profileFormViewModel = this.registerModel;
        profileFormViewModel.getValid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean valid) {
                ImageView imageView = RegisterFragment.this.getBinding().ivNext;
                if (valid) {
                    imageView.setImageResource(R.drawable.next_enabled);
                } else {
                    imageView.setImageResource(R.drawable.next_disabled);
                }
            }
        });
        ProfileFormViewModel profileFormViewModel2 = this.registerModel;
        // Runs once after the observer is attached, so the form is checked as soon as the view
        // exists rather than only after the first edit.
        profileFormViewModel2.validate(false);
    }

    @Override
    public void clearViewCache() {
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

    public final class RegisterActions {
        public RegisterActions() {
        }

        public final void showDatePicker() {
            // The dialog is built once and cached in dateDialog; later taps reuse it, so
            // getCalendar is read only when the dialog is first built.
            if (RegisterFragment.this.dateDialog == null) {
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
                builder.setThemeColor(ContextCompat.getColor(RegisterFragment.this.requireContext(), R.color.dialog_theme_color));
                builder.setPositiveButton("", new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day) {
                        // The birthday text uses month as the listener gives it, with no zero
                        // padding, while calculateAge gets month - 1: year 2000, month 3, day 5
                        // stores "2000-3-5" and calls calculateAge(2000, 2, 5).
                        RegisterFragment.getRegisterModel(RegisterFragment.this).getBirthday().setValue(year + "-" + month + "-" + day);
                        RegisterFragment.getRegisterModel(RegisterFragment.this).getAge().setValue(RegisterFragment.getRegisterModel(RegisterFragment.this).calculateAge(year, month - 1, day));
                        // Revalidated after both birthday and age are set, so valid reflects the
                        // new date.
                        RegisterFragment.getRegisterModel(RegisterFragment.this).validate(false);
                    }
                });
                builder.setCalendar(RegisterFragment.getRegisterModel(RegisterFragment.this).getCalendar());
                Context context = RegisterFragment.this.requireContext();
                RegisterFragment.this.dateDialog = builder.create(context);
            }
            Dialog dateDialog = RegisterFragment.getDateDialog(RegisterFragment.this);
            dateDialog.show();
        }

        public final void selectTab(int tab) {
            // Tab 1 styles the boy label as selected and tab 2 styles the girl label; any other
            // value leaves both labels as they are, yet it is still stored as the gender and
            // validated.
            if (tab != 1) {
                if (tab == 2) {
                    // The two labels swap text color and drawable, so exactly one of them reads as
                    // selected.
                    RegisterFragmentBinding binding = RegisterFragment.this.getBinding();
                    binding.tvBoy.setTextColor(Color.parseColor("#858BA3"));
                    binding.tvBoy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.male_unselected, 0, 0);
                    binding.tvGirl.setTextColor(Color.parseColor("#474A57"));
                    binding.tvGirl.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.female_selected, 0, 0);
                }
            } else {
                RegisterFragmentBinding binding2 = RegisterFragment.this.getBinding();
                binding2.tvBoy.setTextColor(Color.parseColor("#474A57"));
                binding2.tvBoy.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.male_selected, 0, 0);
                binding2.tvGirl.setTextColor(Color.parseColor("#858BA3"));
                binding2.tvGirl.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.female_unselected, 0, 0);
            }
            RegisterFragment.getRegisterModel(RegisterFragment.this).getGender().setValue(tab);
            RegisterFragment.getRegisterModel(RegisterFragment.this).validate(false);
        }

        public final void showConfirmDialog() {
            // validate(true) gates the dialog; when it returns false, nothing is shown here.
            if (RegisterFragment.getRegisterModel(RegisterFragment.this).validate(true)) {
                CommonDialog.CommonBuilder commonBuilder = new CommonDialog.CommonBuilder();
                commonBuilder.setTitle(RegisterFragment.this.getString(R.string.register_confirm_title));
                commonBuilder.setButtonColor(ContextCompat.getColor(RegisterFragment.this.requireContext(), R.color.dialog_theme_color));
                // The message is the register_confirm_message resource with getGenderLabel
                // substituted into it.
                String format = String.format(RegisterFragment.this.getString(R.string.register_confirm_message, RegisterFragment.getRegisterModel(RegisterFragment.this).getGenderLabel()), Arrays.copyOf(new Object[0], 0));
                commonBuilder.setMessage(format);
                // Cancel uses the shared no-op listener, so the cancel button itself triggers no
                // action.
                commonBuilder.setCancel(RegisterFragment.this.getString(R.string.register_cancel), EmptyClickListener.INSTANCE);
                commonBuilder.setConfirm(RegisterFragment.this.getString(R.string.register_confirm), new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Only the confirm button navigates on to the profile picture step.
                        FragmentNavigationKt.navigateSafely(RegisterFragment.this, R.id.action_RegisterFragment_to_ProfilePicFragment);
                    }
                });
                // A new dialog is built on every tap that passes validation.
                commonBuilder.build(RegisterFragment.this.requireContext()).show();
            }
        }
    }
}
