/*
 * Lists billing SkuDetails in a RecyclerView, binding each one into a data-bound row. Taps on a
 * row's subtitle are reported to an EventCallback with the tapped item and its adapter position.
 * Items only accumulate through addItems; nothing here removes them.
 */
package app.payment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;

import app.databinding2.AbstractSkuDetailsBinding;
import app.lifecycle.EventCallback;

import java.util.ArrayList;
import java.util.List;

public final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    public final List<SkuDetails> items = new ArrayList<>();
    public EventCallback<SkuDetails> listener;

    public final void setOnItemClickListener(EventCallback<SkuDetails> onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public final void addItems(List<? extends SkuDetails> payments) {
        // An empty list triggers no refresh. Otherwise the items are appended and every row is
        // redrawn, so adding the same list twice shows each entry twice.
        if (payments.isEmpty()) return;
        items.addAll(payments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        if (position == -1) return;
        holder.bind(this.items.get(position));
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var binding = AbstractSkuDetailsBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentViewHolder(binding);
    }

    public final class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AbstractSkuDetailsBinding binding;
        public SkuDetails payment;

        public final void bind(SkuDetails payment) {
            this.payment = payment;

            binding.setSkuDetails(payment);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after binding still receives clicks.
            EventCallback<SkuDetails> evenCallback = PaymentAdapter.this.listener;
            if (evenCallback != null) {
                SkuDetails payment = this.payment;
                // A holder that has not been bound yet has no payment, so its clicks are dropped.
                if (payment == null) return;
                evenCallback.onEvent(payment, getAdapterPosition());
            }

        }

        public PaymentViewHolder(AbstractSkuDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the subtitle view is clickable; taps elsewhere in the row are not reported.
            binding.subtitle.setOnClickListener(this);
        }
    }


}
