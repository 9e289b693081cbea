/*
 * Concrete binding for a layout whose LinearLayout root holds a tab strip and a pager. The
 * constructor looks both up by id, hands them to HomeTabBinding, clears the root's tag and
 * requests a rebind. With no variables, each binding pass only resets mDirtyFlags to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.R;
import com.global.zawa.widget.HomeTabLayout;

public class HomeTabLayoutBinding extends HomeTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        // Slot 1 is the tab layout and slot 2 the pager; the super call wants the pager first, so
        // it receives slot 2 before slot 1.
        sViewsWithIds.put(R.id.home_pager, 2);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public HomeTabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover index 0 for the root and indexes 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HomeTabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[2]
                , (HomeTabLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; invalidateAll sets 1 and only executeBindings
            // brings it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
