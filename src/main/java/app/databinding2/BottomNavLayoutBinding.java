/*
 * Concrete binding for a LinearLayout that holds a ViewPager2 and a bottom navigation bar, with no
 * variables and no observed fields. The convenience constructor maps the view tree into a
 * three-slot array and hands the pager and bar to the base class. After that, the dirty-flag
 * methods only track whether a pass is pending, because executeBindings has nothing to push into
 * the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.global.zawa.R;

public class BottomNavLayoutBinding extends AbstractBottomNavBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. Slots 1 and 2 are looked up by these IDs, and the constructor reads
        // them back at the same indexes.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 2);
    }
    @NonNull
    public final LinearLayout root;

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * exactly 1.
     */
    public long mDirtyFlags = -1L;
    
    public BottomNavLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BottomNavLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed before bindings[1] because the base constructor takes the bar
        // first and the pager second.
        super(bindingComponent, root, 0, (BottomNavigationBar) bindings[2], (ViewPager2) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view
        // so it can be found from the view later.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id and stores nothing, since the class declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag taken by invalidateAll; no view is bound to data.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
