/*
 * Abstract data-binding base for a layout whose only exposed view is a PagingRefreshLayout; the
 * constructor receives it and keeps it in a final public field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPagingRefreshBinding extends ViewDataBinding {
    public final com.global.refresh.view.PagingRefreshLayout refreshLayout;

    public AbstractPagingRefreshBinding(Object _bindingComponent, View root, int localFieldCount
        , com.global.refresh.view.PagingRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.refreshLayout = refreshLayout;
    }
}
