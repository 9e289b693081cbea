/*
 * Collects a picker's settings through chained setters, each of which returns the builder. build
 * passes them, together with the select listener, to OptionsPickerView. layoutRes stays 0 and
 * customListener stays null unless setLayoutRes is called, and both cancel flags default to true.
 * Each build makes a new view from the current settings, typed by the caller's T.
 */
package common.app.module.wheel.picker.builder

import android.content.Context
import android.view.View
import common.app.module.wheel.picker.listener.OnOptionsSelectListener
import common.app.module.wheel.picker.view.OptionsPickerView

/** Sets up an [OptionsPickerView]: its layout (which must hold a WheelView @id/options1) and how it is dismissed. */
class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var layoutRes = 0
    private var customListener: ((View?) -> Unit)? = null
    private var outsideCancelable = true
    private var cancelable = true

    fun setLayoutRes(layoutRes: Int, customListener: (View?) -> Unit): OptionsPickerBuilder {
        this.layoutRes = layoutRes
        this.customListener = customListener
        return this
    }

    fun setOutsideCancelable(cancelable: Boolean): OptionsPickerBuilder {
        outsideCancelable = cancelable
        return this
    }

    fun setCancelable(cancelable: Boolean): OptionsPickerBuilder {
        this.cancelable = cancelable
        return this
    }

    fun <T> build(): OptionsPickerView<T> =
        OptionsPickerView(context, layoutRes, listener, customListener, outsideCancelable, cancelable)
}
