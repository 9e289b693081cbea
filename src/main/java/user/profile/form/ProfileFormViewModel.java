/*
 * Holds the registration form as LiveData: a nickname seeded from the login user, a birthday
 * preset to 2003-01-01 with its derived age, and gender defaulting to 1. The text watcher copies
 * each edit into nickname and runs a silent validate. validate publishes its result to valid, and
 * with tips set it also toasts the first rule that failed. Age comes from calculateAge against
 * today's date.
 */
package user.profile.form;

import android.text.Editable;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.R;
import com.global.zawa.user.login.LoginViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppContextHolder;
import app.core.ToastUtils;

import app.listener.EditTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ProfileFormViewModel extends ViewModel {
    public final SimpleDateFormat dateFormat;
    public final MutableLiveData<String> nickname;
    public final MutableLiveData<Integer> age;
    public final MutableLiveData<Integer> gender;
    public final MutableLiveData<String> birthday;
    public Calendar calendar;
    public final EditTextWatcher textWatcher;
    public final MutableLiveData<Boolean> valid;

    public ProfileFormViewModel(LoginViewModel loginViewModel) {
        // Uses the device's default locale, so the digits in birthday follow that locale.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Read once at construction; later changes to the login user do not reach nickname.
        UserInfo userInfo = (UserInfo) loginViewModel.getUserInfo().getValue();
        String str = "";
        String userNickname = userInfo == null ? null : userInfo.getNickname();
        this.nickname = new MutableLiveData<>(userNickname == null ? str : userNickname);
        this.age = new MutableLiveData<>(0);
        // getGenderLabel shows 1 as male, and validate rejects only 0 or null.
        this.gender = new MutableLiveData<>(1);
        this.birthday = new MutableLiveData<>(str);
        this.valid = new MutableLiveData<>();
        this.textWatcher = new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable changes nothing, neither nickname nor valid.
                if (editable != null) {
                    ProfileFormViewModel.this.getNickname().setValue(editable.toString());
                    ProfileFormViewModel.this.validate(false);
                }
            }
        };
        // default birthday: 2003-01-01
        Calendar instance = Calendar.getInstance();
        // Calendar months count from 0, so 0 is January.
        instance.set(2003, 0, 1);
        long bd = instance.getTimeInMillis();
        this.birthday.setValue(this.dateFormat.format(new Date(bd)));
        // Age is derived from the same Calendar fields, keeping age and birthday consistent.
        this.age.setValue(calculateAge(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)));
        // Kept so getCalendar returns the Calendar that produced birthday and age.
        this.calendar = instance;
    }


    public final MutableLiveData<String> getNickname() {
        return this.nickname;
    }

    public final EditTextWatcher getTextWatcher() {
        return this.textWatcher;
    }

    /**
     * 校验注册的有效性
     */
    public final boolean validate(boolean tips) {
        // Rules run in order (name, then age of 18 or more, then a nonzero gender) and stop at the
        // first failure, so at most one toast shows. For example, name "A" with age 17 and tips
        // true toasts the age tip and publishes false.
        boolean isValid = true;
        CharSequence name = this.nickname.getValue();
        if (!(name == null || name.length() == 0)) {
            Integer ageValue = this.age.getValue();
            //年龄大于等于18岁
            if (ageValue != null && ageValue.intValue() >= 18) {
                Integer genderValue = this.gender.getValue();
                if (genderValue != null && genderValue.intValue() != 0) {
                    this.valid.setValue(Boolean.valueOf(isValid));
                    return isValid;
                }
                if (tips) {
                    ToastUtils.show(AppContextHolder.getContext(), R.string.register_tip_gender);
                }
            } else if (tips) {
                ToastUtils.show(AppContextHolder.getContext(), R.string.register_tip_age);
            }
        } else if (tips) {
            ToastUtils.show(AppContextHolder.getContext(), R.string.register_tip_name);
        }
        isValid = false;
        this.valid.setValue(Boolean.valueOf(isValid));
        return isValid;
    }

    public final MutableLiveData<Integer> getAge() {
        return this.age;
    }

    /**
     * Subtracts the birth year from the current year, then takes one off if today's month and day
     * come before the birth month and day. Months are 0-based, as in the caller. Example: born
     * year 2003, month 5, day 10, with today 2024, month 2: 21 becomes 20. A current or future
     * birth year gives 0.
     */
    public final int calculateAge(int year, int month, int day) {
        Calendar instance = Calendar.getInstance();
        int age = instance.get(Calendar.YEAR) - year;
        if (age <= 0) {
            return 0;
        }
        return instance.get(Calendar.MONTH) < month || (instance.get(Calendar.MONTH) == month && instance.get(Calendar.DAY_OF_MONTH) < day) ? age - 1 : age;
    }

    public final MutableLiveData<String> getBirthday() {
        return this.birthday;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final MutableLiveData<Boolean> getValid() {
        return this.valid;
    }

    public final MutableLiveData<Integer> getGender() {
        return this.gender;
    }

    public final String getGenderLabel() {
        Integer genderValue = this.gender.getValue();
        // Any value other than 1, null included, gets the female label.
        String str = (genderValue == null || genderValue.intValue() != 1) ? AppContextHolder.getContext().getString(R.string.female) : AppContextHolder.getContext().getString(R.string.male);
        return str;
    }
}
