/*
 * Holds the payment method chosen in the sheet, moving the selected mark from the old item to the
 * new one, and reads subscription state from the shared PaymentViewModel.
 */
package app.modules.main.payment.method

import androidx.lifecycle.ViewModel
import com.global.zawa.payment.PaymentViewModel
import com.global.zawa.payment.request.PaymentMethodData

/** The method chosen in the payment method sheet. */
class PaymentMethodViewModel(private val paymentViewModel: PaymentViewModel) : ViewModel() {
    var selectedMethod: PaymentMethodData? = null
        private set

    fun select(method: PaymentMethodData, position: Int) {
        selectedMethod?.selected = false
        method.selected = true
        method.position = position
        selectedMethod = method
    }

    /**
     * False when no SKU or no details are set.
     */
    fun isVipSelected() = paymentViewModel.selectedSku?.skuDetails?.type == "subs"

    fun clearSelection() {
        selectedMethod?.selected = false
        selectedMethod = null
    }
}
