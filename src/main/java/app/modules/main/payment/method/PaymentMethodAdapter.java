/*
 * Lists payment methods in a RecyclerView, one card per entry, and forwards taps to an optional
 * callback with the tapped entry and its current adapter position. The list is kept by reference,
 * so changes to it need the usual notify calls before the view shows them. The selection mark
 * comes from each entry's own selected flag, and the adapter keeps no selection state of its own.
 */
package app.modules.main.payment.method;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.zawa.payment.request.PaymentMethodData;

import java.util.List;

import app.databinding2.CardBinding;
import app.lifecycle.EventCallback;

/** The payment methods of the method sheet: picture, description, and a mark on the chosen one. */
public final class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.MethodViewHolder> {
    private final List<PaymentMethodData> items;
    private EventCallback<PaymentMethodData> eventCallback;

    public PaymentMethodAdapter(List<PaymentMethodData> items) {
        this.items = items;
    }

    public void setEventCallback(EventCallback<PaymentMethodData> eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public MethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MethodViewHolder(CardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MethodViewHolder holder, int position) {
        PaymentMethodData item = items.get(position);
        holder.binding.ivPay.setImageURI(item.getPictureUrl());
        holder.binding.tvName.setText(item.getDescription());
        // INVISIBLE rather than GONE keeps the mark's space in the layout whether it shows or not.
        holder.binding.ivSelected.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // item is captured at bind time, but the position is read at click time and is
            // RecyclerView.NO_POSITION (-1) if the row is being removed. With no callback set, the
            // tap is dropped.
            if (eventCallback != null) eventCallback.onEvent(item, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class MethodViewHolder extends RecyclerView.ViewHolder {
        final CardBinding binding;

        MethodViewHolder(CardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
