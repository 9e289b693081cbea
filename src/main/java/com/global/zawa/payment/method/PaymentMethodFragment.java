/*
 * Shows a bottom sheet of payment methods and starts the payment for the chosen one. onCreate must
 * run first, because it sets up the activity-scoped PaymentViewModel (the method list and purchase
 * status) and this fragment's own PaymentMethodViewModel (the current selection). Row taps update
 * that selection. The pay button then starts either the billing flow or a web page for the
 * selected method. The web page's result returns through onActivityResult, and the sheet closes
 * when either purchase status reports true.
 */
package com.global.zawa.payment.method;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.core.ToastUtils;
import app.lifecycle.EventCallback;
import app.databinding2.FragmentPaymentMethodBinding;
import app.modules.main.payment.method.PaymentMethodAdapter;
import app.modules.main.payment.method.PaymentMethodViewModel;
import app.modules.main.payment.method.PaymentMethodViewModelFactory;

import com.global.zawa.R;
import com.global.zawa.payment.PaymentViewModel;
import com.global.zawa.payment.request.PaymentMethodData;
import com.global.zawa.webview.WebViewActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Objects;

/**
 * Lets the user choose a payment method and start the payment.
 */
public final class PaymentMethodFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView; onViewCreated uses it to reach the recycler.
     */
    public FragmentPaymentMethodBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other code in that
     * activity gets for this class.
     */
    public PaymentViewModel paymentViewModel;
    public PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Scoped to this fragment; it holds the selected method and is built with a factory around
     * paymentViewModel.
     */
    public PaymentMethodViewModel paymentMethodViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by this call.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        // Gives the layout a PayButtonHandler, the object that carries onPayClick.
        binding.setListener(new PayButtonHandler());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The method list must already be loaded in the shared model; a null value makes the next
        // line throw NullPointerException. The adapter gets the list only once, so later changes
        // to that LiveData are not shown.
        List<PaymentMethodData> methodDataList = paymentViewModel.getPaymentMethodsLiveData().getValue();
        Objects.requireNonNull(methodDataList);
        paymentMethodAdapter = new PaymentMethodAdapter(methodDataList);
        binding.recycler.setAdapter(paymentMethodAdapter);
        paymentMethodAdapter.setEventCallback(new EventCallback<PaymentMethodData>() {
            @Override
            public void onEvent(PaymentMethodData t, int position) {
                // Records the tapped item and its position in the fragment's view model.
                paymentMethodViewModel.select(t, position);
                // Redraws every row, so the previously selected row also loses its selected look.
                paymentMethodAdapter.notifyDataSetChanged();
            }
        });

        // A true status from either purchase type closes the sheet; false leaves it open.
        paymentViewModel.getSubsPurchaseStatus().observeInFragment(this, (status) -> {
            if (status) {
                dismiss();
            }
        });
        paymentViewModel.getInAppPurchaseStatus().observeInFragment(this, (status) -> {
            if (status) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The description is read before clearSelection, which would otherwise lose it. A missing
        // selection or a null description becomes an empty string.
        PaymentMethodData selected = paymentMethodViewModel.getSelectedMethod();
        String description;
        if (selected == null || (description = selected.getDescription()) == null) {
            description = "";
        }
        paymentMethodViewModel.clearSelection();
        // Results the shared model does not handle (it returns false) go on to the default
        // handling.
        if (!paymentViewModel.handlePayActivityResult(
                requestCode, resultCode, data, description)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.StartAppTheme);
        // Must come before the factory below, which wraps this instance.
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        PaymentMethodViewModelFactory factory = new PaymentMethodViewModelFactory(paymentViewModel);
        // Must run in onCreate, because onViewCreated and the click handler use both view models.
        paymentMethodViewModel = new ViewModelProvider(this, factory).get(PaymentMethodViewModel.class);
    }

    public final class PayButtonHandler {
        public final void onPayClick() {
            // Shows a hint toast instead of paying when nothing is selected.
            if (paymentMethodViewModel.getSelectedMethod() == null) {
                // none selected
                ToastUtils.show(requireContext(), R.string.payment_method_selected_tip);
                return;
            }

            PaymentMethodData selected = paymentMethodViewModel.getSelectedMethod();
            if (selected != null) {
                // A null or empty url selects the billing flow, keyed "google_pay"; any other url
                // opens that page in WebViewActivity.
                if (TextUtils.isEmpty(selected.getUrl())) {
                    // start in purchase billing flow
                    paymentViewModel.startPayment("google_pay");
                } else {
                    // start third party webSite payment
                    Intent intent = new Intent(
                            requireContext(), WebViewActivity.class);
                    intent.putExtra("url", selected.getUrl());
                    // The page title depends on whether a VIP item is selected rather than a
                    // recharge.
                    intent.putExtra("title", paymentMethodViewModel.isVipSelected()
                            ? getString(R.string.wallet_buy_vip) : getString(R.string.wallet_recharge)
                    );
                    // Request code 111 comes back to onActivityResult, which passes it to
                    // handlePayActivityResult.
                    startActivityForResult(intent, 111);
                }
            }
        }
    }

}
