/*
 * Shows up to eight media thumbnails in a RecyclerView, followed by an add tile while fewer than
 * eight are present. Subclasses own the backing list through getItems and fill each thumbnail in
 * bindItem. The adapter picks a view type for each position, creates the matching holder, and
 * routes clicks on the photo, the delete icon and the add tile to one OnGalleryClickListener.
 * setItemSize must be called before holders are created, because holders read the size only in
 * their constructors.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractImageFrameBinding;
import app.databinding2.ItemImageBinding;

import java.util.List;

public abstract class GalleryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder gives any type other than
     * viewTypeMedia the add tile.
     */
    public final int viewTypeMedia = 200;
    public final int viewTypeAdd = 300;

    /**
     * May be null; every click handler checks it before calling, so clicks are silently dropped
     * until a listener is set.
     */
    public OnGalleryClickListener<T> clickListener;

    /**
     * If either dimension is zero or less, holders keep the inflated layout size.
     */
    public int itemWidth;
    public int itemHeight;

    public abstract List<T> getItems();
    public abstract void bindItem(ItemImageBinding binding, T data);

    public final class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemImageBinding binding;
        /**
         * Last bound item, kept so click handlers can look up its current index; it is null until
         * the first bind, so clicks before then are ignored.
         */
        public Object item;

        public void bind(T data) {
            item = data;
            bindItem(this.binding, data);
            this.binding.executePendingBindings();
        }

        public MediaViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 设置item view 大小
            if (itemWidth > 0 && itemHeight > 0) {
                View itemView = this.itemView;
                itemView.getLayoutParams().width = itemWidth;
                View itemView2 = this.itemView;
                itemView2.getLayoutParams().height = itemHeight;
            }

            // Hidden on creation; a subclass's bindItem can show it again, because bind runs after
            // the constructor.
            binding.ivPlay.setVisibility(View.GONE);
            binding.photo.setOnClickListener(this);
            binding.ivDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.equals(binding.photo)) {
                Object data = this.item;
                if (data == null) return;
                if (clickListener != null ) {
                    // The position comes from indexOf on the current list, not from the holder. It
                    // is -1 if the item is no longer in the list, and points to the first equal
                    // element when duplicates exist.
                    clickListener.onItemClick((T) data, getItems().indexOf(data));
                }
            } else if (v.equals(binding.ivDelete)) {
                Object data = this.item;
                if (data == null) return;
                if (clickListener != null ) {
                    clickListener.onDeleteClick((T) data, getItems().indexOf(data));
                }
            }
        }
    }

    public final class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AddViewHolder(AbstractImageFrameBinding binding) {
            super(binding.getRoot());
            if (itemWidth > 0 && itemHeight > 0) {
                View itemView = this.itemView;
                itemView.getLayoutParams().width = itemWidth;
                itemView = this.itemView;
                itemView.getLayoutParams().height = itemHeight;
            }
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.equals(this.itemView) && clickListener != null) {
                clickListener.onAddClick();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Adds one slot for the add tile while the list has fewer than eight items: 3 items give a
        // count of 4, and 8 items give 8.
        return getItems().size() < 8 ? getItems().size() + 1 : getItems().size();
    }

    @Override
    public final int getItemViewType(int position) {
        int count = getItems().size();
        // The slot just past the last item is the add tile only while the list is under the limit;
        // with 5 items, position 5 is the add tile.
        if (position == count && count < 8) {
            return viewTypeAdd;
        }
        return viewTypeMedia;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == -1) return;
        // Add holders need no binding; only media holders are bound to the item at this position.
        if (holder.getItemViewType() == viewTypeMedia) {
            ((MediaViewHolder) holder).bind(getItems().get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeMedia) {
            var binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MediaViewHolder(binding);
        } else {
            var binding = AbstractImageFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AddViewHolder(binding);
        }

    }

    /**
     * Replaces the subclass's list contents in place, so getItems must return a mutable list.
     * Content longer than eight shows every item and no add tile.
     */
    public final void setItems(List<? extends T> content) {
        getItems().clear();
        getItems().addAll(content);
        notifyDataSetChanged();
    }

    public final void setOnGalleryClickListener(OnGalleryClickListener<T> onGalleryClickListener) {
        clickListener = onGalleryClickListener;
    }

    public final int getItemWidth() {
        return itemWidth;
    }

    public final int getItemHeight() {
        return itemHeight;
    }

    /**
     * Does not resize holders that already exist and does not notify the adapter.
     */
    public final void setItemSize(int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public interface OnGalleryClickListener<T> {
        void onItemClick(T data, int position);
        void onDeleteClick(T data, int position);
        void onAddClick();
    }
}
