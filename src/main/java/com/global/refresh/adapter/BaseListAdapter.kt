package com.global.refresh.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import im.state.LoadState
import com.global.refresh.R

/**
 * ListAdapter that can add one footer row after the data items. Positions below
 * super.getItemCount() are data items, so bindItem gets the same positions as the submitted list.
 * The footer appears only while loadMoreEnabled is set and updateLoadState has shown it.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> protected constructor(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffCallback) {

    var loadMoreEnabled = false
    private var footerShown = false
    /**
     * Read only when the footer is bound. The footer is shown only from updateLoadState, which
     * assigns this first.
     */
    private lateinit var loadState: LoadState
    private var footerColor = 0

    fun setFooterColor(color: Int) {
        footerColor = color
    }

    /**
     * Return the view type of the item at `position` for the purposes of view recycling.
     *
     * @param position position to query
     */
    final override fun getItemViewType(position: Int): Int {
        // The footer is always the last position. Its layout id is its view type, so subclass view
        // types must not equal R.layout.item_footer.
        return if (loadMoreEnabled && footerShown && position == getItemCount() - 1) {
            R.layout.item_footer
        } else getItemViewTypeSuper(position)
    }

    /**
     * Returns item count.
     */
    final override fun getItemCount(): Int {
        // Example: 10 items with the footer shown gives 11, with the footer at position 10.
        return super.getItemCount() + if (loadMoreEnabled && footerShown) 1 else 0
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given `type`
     * to represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @see .getItemViewType
     */
    @SuppressLint("SwitchIntDef")
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == R.layout.item_footer)
            // The cast is unchecked. VH is erased at runtime, so the footer holder passes through.
            FooterHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) as VH
        else
            createItemViewHolder(parent, viewType)
    }

    /**
     * Called by RecyclerView when it starts observing this Adapter.
     * <p>
     * Keep in mind that same adapter may be observed by multiple RecyclerViews.
     *
     * @param recyclerView The RecyclerView instance which started observing this adapter.
     *
     * @see .onDetachedFromRecyclerView
     */
    @CallSuper
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // In a grid, the footer fills the whole row and every other item takes one span. This
            // replaces any lookup set earlier on the layout manager.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type: Int = getItemViewType(position)
                    return if (type == R.layout.item_footer) layoutManager.spanCount else 1
                }
            })
        }
    }

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        // Dispatches by view type, so a recycled footer holder is never passed to bindItem.
        if (holder.itemViewType == R.layout.item_footer) {
            (holder as BaseListAdapter<T, VH>.FooterHolder).bindState(loadState)
        } else {
            bindItem(holder, position)
        }
    }

    final override fun onViewRecycled(holder: VH) {
        onHolderRecycled(holder)
    }

    protected open fun onHolderRecycled(holder: RecyclerView.ViewHolder) {}

    protected abstract fun bindItem(holder: VH, position: Int)

    /**
     * 返回父类 getItemViewType 的结果
     * @param position Int
     * @return Int
     */
    protected open fun getItemViewTypeSuper(position: Int): Int = super.getItemViewType(position)

    /**
     * When load-more is off, the state is neither stored nor shown. Loading and Error always show
     * the footer. Loaded shows it only when there is no more data; otherwise it is hidden.
     */
    fun updateLoadState(state: LoadState) {
        if (loadMoreEnabled) {
            this.loadState = state
            when (loadState) {
                is LoadState.Loading -> {
                    showFooter()
                }
                is LoadState.Error -> {
                    showFooter()
                }
                is LoadState.Loaded -> {
                    if ((loadState as LoadState.Loaded).isNoMoreData) {
                        showFooter()
                    } else {
                        hideFooter()
                    }
                }
            }
        }
    }

    protected fun showFooter() {
        if (footerShown) {
            notifyItemChanged(getItemCount() - 1)
        } else {
            // The flag is set before notifying, so getItemCount() - 1 is already the footer's new
            // position.
            footerShown = true
            notifyItemInserted(getItemCount() - 1)
        }
    }

    protected fun hideFooter() {
        if (footerShown) {
            // Notifies while the count still includes the footer, then clears the flag.
            notifyItemRemoved(getItemCount() - 1)
        }
        footerShown = false
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Both views must exist in item_footer; `!!` throws on first use otherwise.
         */
        private val pbLoading by lazy { itemView.findViewById<ProgressBar>(R.id.progress_bottom)!! }
        private val tvLoading by lazy {
            itemView.findViewById<TextView>(R.id.tv_bottom)!!.apply {
                // The color is applied once, on first access. Later setFooterColor calls do not
                // affect holders already created.
                this.setTextColor(footerColor)
            }
        }

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {}

        fun bindState(state: LoadState) {
            when (state) {
                is LoadState.Loading -> {
                    showLoading()
                }
                is LoadState.Loaded -> {
                    // Loaded reaches the footer only with no more data, so it shows the
                    // end-of-list text.
                    showEmpty()
                }
                is LoadState.Error -> {
                    showError()
                }
                else -> {
                }
            }
        }

        private fun showError() {
            pbLoading.visibility = View.GONE
            this.tvLoading.text = itemView.resources.getString(R.string.loading_error)
            // Only the error state leaves the row enabled. A disabled view does not deliver
            // clicks.
            itemView.isEnabled = true
        }

        private fun showLoading() {
            pbLoading.visibility = View.VISIBLE
            this.tvLoading.text = itemView.resources.getString(R.string.loading)
            itemView.isEnabled = false
        }

        private fun showEmpty() {
            pbLoading.visibility = View.GONE
            this.tvLoading.text = itemView.resources.getString(R.string.loading_bottom_empty)
            itemView.isEnabled = false
        }

    }

}
