/*
 * Binds a home list item made of a root ConstraintLayout, a title TextView and an ImageView.
 * Setting either variable records a dirty bit and requests a rebind. executeBindings then reads
 * the view model's statusText and registers it as an observable, so each later set() on that field
 * marks bit 0x1 and redraws the title. Clicks on the root and on the image reach onPositionClick
 * through PositionClickListener ids 1 and 2. Those are forwarded to whichever HomePopFragment is
 * held when the click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.global.zawa.home.popular.HomePopFragment;
import app.ui.clicklistener.PositionClickListener;
import app.ui.home.popular.PopUserViewModel;

public class HomePopItemBinding extends AbstractHomePopBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView imageView;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;

    /**
     * Dirty bits: 0x1 means statusText changed, 0x2 means viewModel was set, 0x4 means fragment
     * was set and 0x8 means a full invalidate. The initial -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public HomePopItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HomePopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observable slot 0, which holds viewModel.statusText.
        super(bindingComponent, root, 1
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 7 goes to setViewModel and id 5 to setFragment. Any other id returns false,
            // telling the caller this layout has no such variable. A value of the wrong type fails
            // the cast with ClassCastException.
            if (7 == variableId) {
                setViewModel((PopUserViewModel) variable);
            }
            else if (5 == variableId) {
                setFragment((HomePopFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a change reported for any other slot is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set(), marks the
        // title dirty. Returning true tells the base class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomePopFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // When no fragment is set, both clicks do nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    fragment.showMainTip();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    fragment.dismissMsgBar();
                }
                break;
            }
        } //switch
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        PopUserViewModel viewModel = this.viewModel;

        // 0xb is 0x1 | 0x2 | 0x8, so the title is reread after a statusText change, a new view
        // model or a full invalidate, but not after setFragment alone (0x4). Example: setViewModel
        // leaves 0x2. Since 0x2 & 0xb is 2, this block runs, while 0x2 & 0x8 is 0, so the listener
        // block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Points slot 0 at the current view model's field. With no view model it is passed
                // null, and the title is later set to null.
                updateRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
        }
        // Listeners are attached only on a full invalidate, which the constructor guarantees. They
        // need no rebinding when the fragment changes because they read it at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener1);
            this.imageView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusTextGet);
        }
    }
    @Override
    public void setViewModel(PopUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces variable 7 to property observers; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFragment(HomePopFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x4 is in neither executeBindings mask, so setting the fragment redraws no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
