/*
 * Base FrameLayout that inflates a swipe-refresh list with an overlay state view and drives both
 * from LoadState updates. Construction reads styled attributes, inflates refresh_layout, and wires
 * pull-to-refresh to onRefresh and overlay taps to onRetry, each gated by a flag. While firstLoad
 * is true, updateState shows a full loading or error overlay. Otherwise it hands the state to
 * showState when ifReverse is set, or shows a toast. Pull-to-refresh starts disabled and is
 * enabled by a Loaded state or a later Error. Subclasses supply refresh, retry, reverse-state
 * display and adapter binding.
 */
package com.global.refresh.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppContextHolder
import app.core.ToastUtils
import com.global.refresh.R
import im.state.LoadState
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractRefreshLayout<T : RecyclerView.Adapter<*>> : FrameLayout {
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var stateLayout: View
    /**
     * These lazy lookups throw if the id is missing, and they must not run before loadAttributes
     * has assigned stateLayout.
     */
    private val progressBar by lazy { stateLayout.findViewById<ProgressBar>(R.id.progress)!! }
    /**
     * The failure image is applied only on first access.
     */
    private val ivError by lazy {
        stateLayout.findViewById<ImageView>(R.id.iv_error)!!.apply {
            setImageResource(loadFailImage)
        }
    }
    /**
     * The text colour is captured on first access, so later changes to refreshTextColor do not
     * reach this view.
     */
    private val tvError by lazy {
        stateLayout.findViewById<TextView>(R.id.tv_error)!!.apply {
            setTextColor(refreshTextColor)
        }
    }
    /**
     * While true, updateState uses the full overlay instead of showState or toasts.
     */
    internal val firstLoad = AtomicBoolean(true)
    private var enableRefresh : Boolean = true
    private var showEmptyView : Boolean = true
    private var showErrorView : Boolean = true
    internal var enableLoadMore : Boolean = true
    private var showLoading : Boolean = true
    private var enableRetry : Boolean = true
    private var loadFailImage : Int = R.drawable.load_fail_default_icon
    private var loadFailTip : Int = R.string.refresh_error

    @ColorInt var refreshTextColor: Int = Color.parseColor("#ffffff")

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both constructors end in loadAttributes, so a subclass override of it runs before that
     * subclass's own fields are initialised.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        loadAttributes(attrs)
    }

    /**
     * Without attrs, every flag keeps its default, but inflation and wiring still happen. An
     * override must call super, or the lateinit views stay unset.
     */
    open fun loadAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout)
            enableRefresh = ta.getBoolean(R.styleable.RefreshLayout_enableRefresh, true)
            // the reverse attribute is read but its value is not used
            ta.getBoolean(R.styleable.RefreshLayout_reverse, false)
            showEmptyView = ta.getBoolean(R.styleable.RefreshLayout_showEmptyView, true)
            showErrorView = ta.getBoolean(R.styleable.RefreshLayout_showErrorView, true)
            enableLoadMore = ta.getBoolean(R.styleable.RefreshLayout_enableLoadMore, true)
            enableRetry = ta.getBoolean(R.styleable.RefreshLayout_enableRetry, true)
            showLoading = ta.getBoolean(R.styleable.RefreshLayout_showLoading, true)
            loadFailImage = ta.getResourceId(R.styleable.RefreshLayout_loadFailImage, R.drawable.load_fail_default_icon)
            loadFailTip = ta.getResourceId(R.styleable.RefreshLayout_loadFailTip, R.string.refresh_error)
            refreshTextColor = ta.getColor(R.styleable.RefreshLayout_refreshTextColor, Color.parseColor("#ffffff"))
            ta.recycle()
        }
        // Passing true for attachToRoot adds the inflated children to this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.refresh_layout, this, true)
        swipeRefreshLayout = findViewById(R.id.sr_layout)!!
        recyclerView = findViewById(R.id.recycler)!!
        stateLayout = findViewById(R.id.state_layout)!!
        // Pull-to-refresh stays disabled so that no pull can start before the first load has
        // finished.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setOnRefreshListener {
            if (enableRefresh) {
                onRefresh()
            }
        }
        stateLayout.setOnClickListener {
            if (enableRetry) {
                onRetry()
            }
        }
    }

    /**
     * For example, Error with firstLoad true and showErrorView false makes the overlay visible
     * with its existing text and keeps refresh disabled. Loading with firstLoad true and
     * showEmptyView false changes nothing.
     */
    fun updateState(state: LoadState, ifReverse: Boolean){
        if(state is LoadState.Loading){
            if(firstLoad.get()){
                if (showEmptyView) {
                    stateLayout.visibility = View.VISIBLE
                    // The overlay is disabled while loading so that a tap cannot trigger onRetry
                    // during the request.
                    stateLayout.isEnabled = false
                    if (showLoading) {
                        progressBar.visibility = View.VISIBLE
                        ivError.visibility = View.GONE
                        // The same TextView shows both the loading text and the error tip.
                        tvError.text = context.getString(R.string.loading)
                    }
                }
            }else if(ifReverse){
                showState(state)
            }
        }else if(state is LoadState.Loaded){
            if(firstLoad.get()){
                stateLayout.visibility = View.GONE
            }else if(ifReverse){
                showState(state)
            }else{
                // A later Loaded state without ifReverse only reports success with a toast.
                ToastUtils.show(AppContextHolder.getContext(),R.string.refresh_success)
            }
            // Clears the spinner and allows pull-to-refresh once a load has succeeded.
            swipeRefreshLayout.isEnabled = enableRefresh
            swipeRefreshLayout.isRefreshing = false
        }else if(state is LoadState.Error){
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = enableRefresh
            if(firstLoad.get()){
                // Re-enabled so that a tap on the error overlay calls onRetry when enableRetry is
                // set.
                stateLayout.isEnabled = true
                if (showErrorView) {
                    ivError.visibility = View.VISIBLE
                    tvError.text = context.getString(loadFailTip)
                }
                stateLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                // This overrides the earlier enable, so after a first-load failure the overlay tap
                // is the only way to retry.
                swipeRefreshLayout.isEnabled = false
            }else if(ifReverse){
                showState(state)
            }else{
                // No error toast is shown when refresh is disabled.
                if(enableRefresh){
                    ToastUtils.show(AppContextHolder.getContext(),R.string.refresh_error)
                }
            }
        }

    }

    abstract fun onRefresh()

    abstract fun onRetry()

    abstract fun showState(state: LoadState)

    abstract fun setAdapter(adapter: T)
}
