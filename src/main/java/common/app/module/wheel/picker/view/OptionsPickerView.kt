/*
 * Wraps a one-wheel picker in a dialog pinned to the bottom of the screen at full width. The
 * constructor inflates the layout, lets the optional custom listener wire its own views, and then
 * puts the content in the dialog. Each scroll of the wheel reports its index to the listener's
 * change callback, with zeros for the other two positions. Callers pass a list to setPickerData,
 * may move the selection, and show the dialog. Calling returnData then hands the listener the
 * wheel's current index and the whole list.
 */
package common.app.module.wheel.picker.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.zawa.R
import com.global.zawa.uilib.wheel.view.WheelView
import common.app.module.wheel.picker.listener.OnOptionsSelectListener
import wheel.adapter.WheelAdapter
import wheel.gesture.OnItemSelectedListener

/** A bottom dialog with one wheel of options; [returnData] hands the wheel's current option to the listener. */
class OptionsPickerView<T>(
    context: Context,
    layoutRes: Int,
    private val listener: OnOptionsSelectListener,
    customListener: ((View?) -> Unit)?,
    outsideCancelable: Boolean,
    cancelable: Boolean
) {
    private val dialog = Dialog(context, R.style.common_dialog)
    private val contentView: View = LayoutInflater.from(context).inflate(layoutRes, null)
    /**
     * The layout must contain a WheelView with id options1, or the non-null assertion throws
     * during construction.
     */
    private val wheelView: WheelView = contentView.findViewById(R.id.options1)!!
    private var data: List<T> = emptyList()

    init {
        // This runs before setContentView, so the custom listener gets the views while they are
        // still only the inflated tree.
        customListener?.invoke(contentView)
        dialog.setContentView(contentView)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(outsideCancelable)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        wheelView.setOnItemSelectedListener(OnItemSelectedListener { index ->
            listener.onOptionsSelectChanged(index, 0, 0, contentView)
        })
    }

    fun setPickerData(list: List<T>) {
        data = list
        wheelView.setAdapter(object : WheelAdapter<T> {
            override fun getItemsCount() = list.size
            override fun getItem(index: Int) = list[index]
        })
        // Every new list moves the selection back to the first option, so call setSelectedIndex
        // after this to keep a different one.
        wheelView.setCurrentItem(0)
    }

    fun setSelectedIndex(index: Int) {
        wheelView.setCurrentItem(index)
    }

    fun show() {
        dialog.show()
    }

    fun returnData() {
        listener.onOptionsSelect(wheelView.currentItem, data, contentView)
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
