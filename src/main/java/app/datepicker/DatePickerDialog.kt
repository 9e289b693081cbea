/*
 * Shows a full-screen date picker dialog set up through its nested Builder. The Builder collects
 * the theme color, button text, listeners and starting date, and create passes itself to the
 * constructor. Construction inflates the bound layout, wires both buttons, and sets the picker's
 * date and upper limit. It then sizes the window, and that order matters because applyWindowParams
 * reads the metrics that initViews stores. Clicking OK reports the chosen date with a one-based
 * month, and either button dismisses the dialog.
 */
package app.datepicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorInt
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding2.LayoutDatepickerBinding
import com.global.zawa.R
import java.util.Calendar

class DatePickerDialog(context:Context,private val builder:Builder):Dialog(context, R.style.common_dialog),View.OnClickListener{
    private lateinit var datePicker:DatePicker
    private lateinit var tvPositive:TextView
    private lateinit var tvNegative:TextView
    private lateinit var metrics:DisplayMetrics
    init {
        initViews(context)
        applyWindowParams()
    }


    private fun initViews(context:Context) {
        metrics=ScreenUtils.getDisplayMetrics(context)
        // Content is sized to the whole screen in pixels, matching the window size that
        // applyWindowParams sets afterwards.
        val params=ViewGroup.LayoutParams(
            metrics.widthPixels,metrics.heightPixels
        )
        val binding:LayoutDatepickerBinding=LayoutDatepickerBinding.inflate(LayoutInflater.from(context),null,false)
        addContentView(binding.root,params)
        // Passes the theme color to the layout's binding variable.
        binding.setValue(builder.themeColor)
        tvPositive=this.findViewById<TextView>(R.id.date_picker_ok)!!
        // Null or empty text keeps the label defined in the layout, and the same holds for the
        // cancel button below.
        if(!TextUtils.isEmpty(builder.positiveText)) tvPositive.text=builder.positiveText
        tvPositive.setOnClickListener(this)

        tvNegative=this.findViewById<TextView>(R.id.date_picker_cancel)!!
        if(!TextUtils.isEmpty(builder.negativeText))tvNegative.text=builder.negativeText
        tvNegative.setOnClickListener(this)
        datePicker=this.findViewById<DatePicker>(R.id.date_picker)!!
        // With no calendar set, the picker opens on today's date.
        val calendar=builder.calendar?:Calendar.getInstance()
        // The null change listener means picking a date does nothing until OK is clicked.
        datePicker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),null)
        // Future dates can't be chosen, because the upper limit is the moment the dialog is built.
        datePicker.maxDate=System.currentTimeMillis()
        // This must come after datePicker is assigned, since setDividerHeight reads it.
        setDividerHeight(DensityUtils.dp2px(1f))
        setOnDismissListener(builder.dismissListener)
    }

    private fun applyWindowParams() {
        val window=this.window
        if(null!=window)
        {
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.common_dialog)
            val params=window.attributes
            params.width=metrics.widthPixels
            params.height=metrics.heightPixels
            window.attributes=params
        }

    }

    /**
     * Only the setters below are public. negativeText, negativeListener and dismissListener stay
     * null unless code in the same module assigns these internal fields.
     */
    class Builder{
        internal var themeColor=Color.parseColor("#ffff6ccd")
        internal var positiveText:String?=null
        internal var negativeText:String?=null
        internal var positiveListener:OnDateSetListener?=null
        internal var negativeListener:View.OnClickListener?=null
        internal var dismissListener:DialogInterface.OnDismissListener?=null
        internal var calendar:Calendar?=null


        /**
         * The dialog keeps this Builder and reads its listeners at click time, so changing them
         * after create still affects the dialog.
         */
        fun create(context:Context):DatePickerDialog {
            return DatePickerDialog(context, this)
        }

        fun setCalendar(calendar:Calendar?):Builder {
            this.calendar=calendar
            return this
        }

        fun setPositiveButton(positiveMsg:String,listener: OnDateSetListener?):Builder {
            positiveText=positiveMsg
            positiveListener=listener
            return this
        }

        fun setThemeColor(@ColorInt color:Int):Builder {
            themeColor=color
            return this
        }
    }

    /**
     * Takes the DatePicker's first child, then that child's first child, and treats each of its
     * children as a NumberPicker. It sets each picker's private mSelectionDividerHeight field by
     * reflection. If the layout differs or the field is missing, the exception is swallowed and
     * the divider keeps its default. A failure on one picker doesn't stop the others.
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    fun setDividerHeight(height: Int) {
        try {
            //获取 mSpinners
            val mSpinners = datePicker.getChildAt(0) as LinearLayout
            val spinnerRow:LinearLayout=mSpinners.getChildAt(0) as LinearLayout
            //获取 NumberPicker
            val pickers = ArrayList<NumberPicker>()
            for(i in 0 until spinnerRow.childCount)
                pickers.add(spinnerRow.getChildAt(i) as NumberPicker)
            for (picker in pickers) {
                try {
                    //获取 NumberPicker 的 mSelectionDividerHeight 属性并赋值
                val field = NumberPicker::class.java.getDeclaredField("mSelectionDividerHeight")
                    field.isAccessible = true
                    field.set(picker, height)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.date_picker_cancel->{
                builder.negativeListener?.onClick(view)
                dismiss()
            }
            R.id.date_picker_ok->{
                if(null!=builder.positiveListener)
                    // DatePicker months run from 0 to 11, so adding one gives the listener 1 to
                    // 12; for example, March arrives as 3.
                    builder.positiveListener!!.onDateSet(datePicker.year,datePicker.month+1,datePicker.dayOfMonth)
                dismiss()
            }
        }
    }

    /**
     * Receives the year, a one-based month and the day of the month.
     */
    fun interface OnDateSetListener{
        fun onDateSet(year:Int,month:Int,day:Int)
    }
}
