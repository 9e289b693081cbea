package common.app.module.wheel.picker.listener

import android.view.View

/** Answers of the options picker: the confirmed choice, and each change while the wheel turns. */
interface OnOptionsSelectListener {
    /** [list] is the list the picker shows; [options1] the chosen index in it. */
    fun <T> onOptionsSelect(options1: Int, list: List<T>?, v: View?)

    /**
     * The one-wheel picker always passes 0 for options2 and options3.
     */
    fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int, v: View?)
}
