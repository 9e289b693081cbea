/*
 * Shows and edits the current user's profile: avatar, nickname, age, gender, height, weight and
 * signature. The view model built in initView from the shared user LiveData holds the editable
 * record. observeViewModel copies that record into each row, and the handlers in ProfileActions
 * change the same record in place as well as the row text, until save hands it to submit. Height
 * and weight share one options picker, whose selection callback reads the kind of the first list
 * entry to know which list it belongs to. The age row uses a date dialog built on first use, and
 * avatar picking goes through a permission request and then an activity result forwarded to the
 * view model.
 */
package com.global.zawa.mine.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.zawa.BR
import com.global.zawa.MainActivity
import com.global.zawa.R
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.dialog.InputDialog
import app.dialog.InputDialog.InputBuilder
import app.image.FrescoImageUtils
import app.core.WindowUtils
import app.databinding2.MyInfoBinding
import app.datepicker.DatePickerDialog
import app.lifecycle.ErrorToastHandler
import app.profile.MediaItem as InfoBean
import app.profile.MyInfoViewModelFactory
import common.app.module.wheel.picker.builder.OptionsPickerBuilder
import common.app.module.wheel.picker.listener.OnOptionsSelectListener
import common.app.module.wheel.picker.view.OptionsPickerView
import app.config.AppConfig
import permission.dialog.PermissionRequestKt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyInfoFragment : BaseDataBindingFragment<MyInfoBinding>() {

    private lateinit var shareViewModel: ShareViewModel
    private lateinit var baseViewModel: EventViewModel
    private lateinit var myInfoViewModel: MyInfoViewModel
    /**
     * One picker instance serves every option list; onHeightClick and onWeightClick swap its data
     * before showing it, so the selection callback cannot tell from the picker alone which row
     * opened it.
     */
    private lateinit var pickerView: OptionsPickerView<InfoBean>

    /**
     * Last chosen positions in the matching lists, restored as the picker's selection on the next
     * open; they start at 0, the first entry.
     */
    private var genderIndex = 0
    private var heightIndex = 0
    private var weightIndex = 0

    private val genderList: ArrayList<InfoBean> = ArrayList()
    private val heightList: ArrayList<InfoBean> = ArrayList()
    private val weightList: ArrayList<InfoBean> = ArrayList()
    /**
     * Kind tags stored in each list entry; the picker callback compares the first entry's kind
     * with these to know which list is on screen, so each list needs its own tag.
     */
    private val genderType = 3
    private val heightType = 4
    private val weightType = 5

    /**
     * Date-picker state: birthdayCalendar is set once by initBirthday and handed to the dialog
     * when it is first built, while age holds the last computed age.
     */
    private var birthdayCalendar: Calendar? = null
    private var birthdayText: String? = null
    private var age: Int? = 0
    private var ageDialog: DatePickerDialog? = null

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_my_info).apply {
            // Exposes ProfileActions to the layout as the actions variable, so the layout's click
            // bindings call its methods.
            addExtraBinding(BR.actions, ProfileActions())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initPickerView()
    }

    override fun afterBindingCreated() {
        super.afterBindingCreated()
        binding.container.let {
            WindowUtils.setStatusBarPadding(it)
        }
        binding.layoutAvatar.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.avatar)
        binding.layoutName.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.nick_name)
        binding.layoutAge.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.age)
        binding.layoutGender.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.gender)
        binding.layoutHeight.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.height)
        binding.layoutSign.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.sign)
        binding.layoutWeight.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.weight)
        // Under the light theme the activity-wide refreshState is raised here and lowered again in
        // onDestroyView, so it stays true only while this view exists.
        if (AppConfig.getInstance().isLightTheme) {
            baseViewModel.refreshState.value = true
        }
    }

    /**
     * Must run before observeViewModel in onViewCreated, since myInfoViewModel is lateinit; the
     * factory gets the application-wide user LiveData so edits start from the shared user.
     */
    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        baseViewModel = getActivityViewModel(EventViewModel::class.java)
        val factory = MyInfoViewModelFactory(shareViewModel.userInfoLiveData)
        myInfoViewModel = createViewModel(factory, MyInfoViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pick results started by pickAvatar arrive here; the view model sorts them by request
        // code, and a new image reaches the screen through avatarUri.
        myInfoViewModel.handlePickResult(this, requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseViewModel.refreshState.value = false
    }

    inner class ProfileActions {

        fun goBack() {
            requireActivity().onBackPressed()
        }

        fun onAvatarClick() {
            // The avatar picker is started only from onGranted; a denial is left to the
            // ErrorToastHandler base.
            PermissionRequestKt.requestPermissions(this@MyInfoFragment,
                myInfoViewModel.permissions,
                object : ErrorToastHandler() {
                    override fun onGranted() {
                        myInfoViewModel.pickAvatar(this@MyInfoFragment)
                    }
                })
        }

        fun onNameClick() {
            val builder = (InputBuilder().setTitle(getString(R.string.your_nickname))
                .setButtonColor(ContextCompat.getColor(requireContext(), R.color.theme)) as InputBuilder)
                .setText(myInfoViewModel.editableInfo.value?.nickname)
                .setMaxLength(30)
                .setCallback(InputDialog.InputCallback { text ->
                    binding.layoutName.findViewById<TextView>(R.id.tv_content)!!.text =
                        text
                    // Changes the nickname on the current editable record in place; nothing is
                    // sent until save, and if the record is null only the row text changes.
                    myInfoViewModel.editableInfo.value?.nickname = text
                })
            val dialog = builder.build(requireContext())
            dialog.show()
        }

        fun onAgeClick() {
            showAgeDialog()
        }

        fun onSignClick() {
            val builder = (InputBuilder().setTitle(getString(R.string.sign))
                .setText(myInfoViewModel.editableInfo.value?.bio)
                .setButtonColor(ContextCompat.getColor(requireContext(), R.color.theme)) as InputBuilder)
                .setMaxLength(100)
                .setCallback(InputDialog.InputCallback { text ->
                    binding.layoutSign.findViewById<TextView>(R.id.tv_content)!!.text =
                        text
                    myInfoViewModel.editableInfo.value?.bio = text
                })
            val dialog = builder.build(requireContext())
            dialog.show()
        }

        fun onHeightClick() {
            // Built on first use only: 50 entries from 150 to 199, each pairing the number with a
            // label such as 170CM and the height kind.
            if (heightList.isEmpty()) {
                for (i in 150 until 200) {
                    heightList.add(InfoBean(i, "${i}CM", heightType))
                }
            }
            pickerView.setPickerData(heightList)
            // The range check keeps an out-of-range index from reaching the picker; index 0
            // preselects 150CM.
            if (heightIndex in heightList.indices)
                pickerView.setSelectedIndex(heightIndex)
            pickerView.show()
        }

        fun onWeightClick() {
            // Built once: 160 entries, from 40 to 199 kilograms.
            if (weightList.isEmpty()) {
                for (i in 40 until 200) {
                    weightList.add(InfoBean(i, "${i}KG", weightType))
                }
            }
            pickerView.setPickerData(weightList)
            if (weightIndex in weightList.indices)
                pickerView.setSelectedIndex(weightIndex)
            pickerView.show()
        }

        fun save() {
            // Sends the edits collected in editableInfo; loading and error outcomes come back
            // through the observers in observeViewModel.
            myInfoViewModel.submit()
        }
    }

    private fun observeViewModel() {
        // Runs for each new record and rewrites every row; a gender of 1 shows male and any other
        // value female, and height and weight are cut to whole numbers by toInt before formatting.
        myInfoViewModel.editableInfo.observe(viewLifecycleOwner, {
            if (it != null) {
                binding.apply {
                    layoutAvatar.findViewById<SimpleDraweeView>(R.id.iv_img)!!
                        .setImageURI(it.profilePhoto)
                    layoutName.findViewById<TextView>(R.id.tv_content)!!.text =
                        it.nickname
                    layoutAge.findViewById<TextView>(R.id.tv_content)!!.text =
                        it.age.toString()
                    layoutGender.findViewById<TextView>(R.id.tv_content)!!.setText(
                        if (it.gender == 1) R.string.male
                        else R.string.female
                    )
                    layoutHeight.findViewById<TextView>(R.id.tv_content)!!.text =
                        String.format(resources.getString(R.string.cm), it.height.toInt())
                    layoutWeight.findViewById<TextView>(R.id.tv_content)!!.text =
                        String.format(resources.getString(R.string.kg), it.weight.toInt())
                    layoutSign.findViewById<TextView>(R.id.tv_content)!!.text =
                        it.bio
                }
            }
        })
        myInfoViewModel.avatarUri.observe(viewLifecycleOwner, {
            // Empty or null URIs are ignored, so the image set from profilePhoto stays until a
            // local pick yields a URI.
            if (!TextUtils.isEmpty(it)) {
                binding.layoutAvatar.findViewById<SimpleDraweeView>(R.id.iv_img)!!
                    .let { it1 -> FrescoImageUtils.setLocalImage(it1, it) }
            }
        })
        myInfoViewModel.loadingState.observeInFragment(this, {
            // Forwards the loading flag to the activity-wide EventViewModel so the host can show
            // its indicator.
            baseViewModel.loadingState.value = it
        })
        myInfoViewModel.errorState.observeInFragment(this, {
            // On an error the screen is closed: inside MainActivity by a back press, so only this
            // fragment goes, and elsewhere by finishing the whole activity.
            if (it) {
                if (activity is MainActivity) {
                    requireActivity().onBackPressed()
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    private fun initPickerView() {
        val builder = OptionsPickerBuilder(requireContext(),
            object : OnOptionsSelectListener {
                override fun <T> onOptionsSelect(options1: Int, list: List<T>?, v: View?) {
                    // The first entry tells which list is currently shown in the picker
                    val single = (list as ArrayList<*>)[0] as InfoBean
                    val userInfo = myInfoViewModel.editableInfo.value
                    // Each branch writes the chosen entry's value into the record and keeps
                    // options1 so the same position is preselected next time; for example, index
                    // 20 of the height list stores 170 and shows 170CM.
                    if (single.kind == genderType) {
                        val genderText = genderList[options1].label
                        binding.layoutGender.findViewById<TextView>(R.id.tv_content)!!.setText(genderText)
                        userInfo?.gender = genderList[options1].value
                        genderIndex = options1
                    } else if (single.kind == heightType) {
                        val height = heightList[options1].label
                        binding.layoutHeight.findViewById<TextView>(R.id.tv_content)!!.setText(height)
                        userInfo?.height = heightList[options1].value
                        heightIndex = options1
                    } else if (single.kind == weightType) {
                        val weight = weightList[options1].label
                        binding.layoutWeight.findViewById<TextView>(R.id.tv_content)!!.setText(weight)
                        userInfo?.weight = weightList[options1].value
                        weightIndex = options1
                    }
                }

                override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int, v: View?) {
                }
            }).setLayoutRes(R.layout.pickerview_options_custom) {
            // A null root leaves the custom layout without button handlers.
            if (it == null) {
                return@setLayoutRes
            } else {
                val submitButton: View = it.findViewById<View>(R.id.tv_finish)!!
                val cancelButton: View = it.findViewById<View>(R.id.tv_cancel)!!
                submitButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Finish asks the picker to return its data before dismissing, while
                        // cancel skips returnData and only dismisses.
                        pickerView.returnData()
                        pickerView.dismiss()
                    }
                })
                cancelButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        pickerView.dismiss()
                    }
                })
            }
        }
        // Lets a touch outside the picker or the back key close it as well.
        builder.setOutsideCancelable(true).setCancelable(true)
        pickerView = builder.build()
    }

    /**
     * Whole years from the given date to today: the year difference, less one if today's month and
     * day have not yet reached the given month and day, with month zero-based like Calendar.MONTH.
     * A year difference of 21 with a birth month later than the current month gives 20, and a
     * difference of 0 or less returns 0 at once.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        val currentCalendar = Calendar.getInstance()
        var age = currentCalendar[Calendar.YEAR] - year
        if (age <= 0) return 0
        if (currentCalendar[Calendar.MONTH] < month
            || (currentCalendar[Calendar.MONTH] == month
                    && currentCalendar[Calendar.DAY_OF_MONTH] < day)
        ) {
            age--
        }
        return age
    }

    fun showAgeDialog() {
        initBirthday()
        // Built once and reused, so the calendar passed to setCalendar is the one present on the
        // first call.
        if (ageDialog == null) {
            val builder = DatePickerDialog.Builder()
            builder.setThemeColor(ContextCompat.getColor(requireContext(), R.color.theme))
                .setPositiveButton("", DatePickerDialog.OnDateSetListener { year, month, day ->
                    birthdayText = "$year-$month-$day"
                    age = calculateAge(year, month - 1, day)
                    binding.layoutAge.findViewById<TextView>(R.id.tv_content)!!
                        .text = age.toString()
                    // The new age is also written into the editable record so that save sends it.
                    myInfoViewModel.editableInfo.value?.age = age as Int
                })
                .setCalendar(birthdayCalendar)
            ageDialog = builder.create(requireContext())
        }
        ageDialog!!.show()
    }

    private fun initBirthday() {
        // Only the first call fills the default; calculateAge then gives the age for that default
        // date, which stays in age until a date is chosen.
        if (birthdayCalendar == null) {
            // Default birthday shown in the date picker
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            calendar.set(2003, 0, 1)
            sdf.format(Date(calendar.timeInMillis))
            age = calculateAge(
                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            birthdayCalendar = calendar
        }
    }
}
