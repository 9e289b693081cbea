/*
 * Lets the lifecycle framework build a view model that needs a PaymentViewModel: create returns a
 * PaymentMethodViewModel built around the instance passed in, whatever class is asked for.
 */
package app.modules.main.payment.method;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.zawa.payment.PaymentViewModel;

public final class PaymentMethodViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final PaymentViewModel paymentViewModel;

    public PaymentMethodViewModelFactory(PaymentViewModel paymentViewModel) {
        this.paymentViewModel = paymentViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PaymentMethodViewModel(paymentViewModel);
    }
}
