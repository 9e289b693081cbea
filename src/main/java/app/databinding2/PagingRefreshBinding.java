package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.global.refresh.view.PagingRefreshLayout;

/**
 * 可加载更多的刷新控件绑定类
 */
public class PagingRefreshBinding extends AbstractPagingRefreshBinding {

    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public PagingRefreshBinding(f.l.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.I(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PagingRefreshBinding(f.l.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PagingRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        R(root);
        F();
    }

    @Override
    public boolean D() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void F() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        N();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean J(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
