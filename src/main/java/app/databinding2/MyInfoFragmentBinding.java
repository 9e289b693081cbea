/*
 * Binds a profile-edit screen: the constructor finds twelve views, creates eight click listeners
 * numbered 1 to 8 and requests a full rebind. A binding pass with bit 2 set attaches those
 * listeners to the back and save buttons and six rows. Each tap reaches onPositionClick, which
 * uses the number to pick a method on the current ProfileActions listener. setListener only stores
 * the listener, because taps read the field when they happen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.clicklistener.PositionClickListener;

import com.global.zawa.R;
import com.global.zawa.mine.profile.MyInfoFragment;

public class MyInfoFragmentBinding extends MyInfoBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 3);
        sViewsWithIds.put(R.id.layout_name, 4);
        sViewsWithIds.put(R.id.layout_age, 5);
        sViewsWithIds.put(R.id.layout_gender, 6);
        sViewsWithIds.put(R.id.layout_height, 7);
        sViewsWithIds.put(R.id.layout_weight, 8);
        sViewsWithIds.put(R.id.layout_sign, 9);
        sViewsWithIds.put(R.id.layout_title, 10);
        // Ids fill slots 3 to 11, so slot 10 becomes container and slot 11 the last super
        // argument; slots 0 to 2 hold the root, back button and save button, the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.tv_title, 11);
    }

    public final LinearLayout rootLayout;

    public final View.OnClickListener clickListener1;

    public final View.OnClickListener clickListener2;

    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener5;

    public final View.OnClickListener clickListener6;

    public final View.OnClickListener clickListener7;

    public final View.OnClickListener clickListener8;

    /**
     * Bit 2 marks a full refresh that attaches the listeners and bit 1 a new listener; any nonzero
     * value counts as pending, and invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public MyInfoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 to 2 for the root and the two buttons plus 3 to 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MyInfoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (View) bindings[3]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[4]
                , (View) bindings[9]
                , (RelativeLayout) bindings[10]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
        );
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // The numbers match the cases in onPositionClick: 1 back, 2 save, 3 avatar, 4 name, 5 age,
        // 6 height, 7 weight, 8 sign; creation order does not matter, but a new number needs both
        // a listener here and a case there.
        clickListener7 = new PositionClickListener(this, 7);
        clickListener8 = new PositionClickListener(this, 8);
        clickListener5 = new PositionClickListener(this, 5);
        clickListener6 = new PositionClickListener(this, 6);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the one setListener reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setListener((MyInfoFragment.ProfileActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener( MyInfoFragment.ProfileActions listener) {
        this.listener = listener;
        synchronized (this) {
            // Sets bit 1 only: executeBindings acts on bit 2, so a new listener rebinds nothing
            // and takes effect on the next tap through the field read in onPositionClick.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // A number outside 1 to 8 matches no case and is ignored.
        switch (sourceId) {
            // Each case copies listener to a local before the null check, so the check and the
            // call use one reference even if setListener runs in between; with no listener set, a
            // tap does nothing.
            case 1:
                // listener
                MyInfoFragment.ProfileActions listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.goBack();
                }
                break;
            case 2:
                // listener
                MyInfoFragment.ProfileActions listener1 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener1.save();
                }
                break;
            case 3:
                // listener
                MyInfoFragment.ProfileActions listener2 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull2 = (listener2) != (null);
                if (listenerJavaLangObjectNull2) {
                    listener2.onAvatarClick();
                }

                break;
            case 4:
                // listener
                MyInfoFragment.ProfileActions listener3 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull3 = (listener3) != (null);
                if (listenerJavaLangObjectNull3) {
                    listener3.onNameClick();
                }
                break;
            case 5:
                // listener
                MyInfoFragment.ProfileActions listener4 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull4 = (listener4) != (null);
                if (listenerJavaLangObjectNull4) {
                    listener4.onAgeClick();
                }
                break;
            case 6:
                // listener
                MyInfoFragment.ProfileActions listener5 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull5 = (listener5) != (null);
                if (listenerJavaLangObjectNull5) {
                    listener5.onHeightClick();
                }
                break;
            case 7:
                // listener
                MyInfoFragment.ProfileActions listener6 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull6 = (listener6) != (null);
                if (listenerJavaLangObjectNull6) {
                    listener6.onWeightClick();
                }
                break;
            case 8:
                // listener
                MyInfoFragment.ProfileActions listener7 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull7 = (listener7) != (null);
                if (listenerJavaLangObjectNull7) {
                    listener7.onSignClick();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the same lock means a flag set by another thread after
            // this point waits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        // Example: construction leaves the flags at 2, so the first pass wires all eight
        // listeners; after setListener the flags are 1, and that pass only clears them.
        if ((dirtyFlags & 2L) != 0) {
            this.backButton.setOnClickListener(clickListener1);
            this.layoutAge.setOnClickListener(clickListener5);
            this.layoutAvatar.setOnClickListener(clickListener3);
            this.layoutHeight.setOnClickListener(clickListener6);
            this.layoutName.setOnClickListener(clickListener4);
            this.layoutSign.setOnClickListener(clickListener8);
            this.layoutWeight.setOnClickListener(clickListener7);
            this.saveButton.setOnClickListener(clickListener2);
        }
    }
}
