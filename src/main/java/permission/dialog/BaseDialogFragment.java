/*
 * Base dialog fragment whose showing and dismissing tolerate a saved instance state. Both dismiss
 * and show commit allowing state loss, and show adds the fragment through its own transaction
 * after setting DialogFragment's private shown flags by reflection. Subclasses supply a layout
 * through getLayoutResId, which onCreateView inflates when the default view is null, and view
 * caches are cleared in onDestroyView.
 */
package permission.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseDialogFragment extends DialogFragment {

    public HashMap viewCache;

    // Dismisses allowing state loss, only while the fragment is added.
    @Override
    public void dismiss() {
        if (!isAdded()) {
            return;
        }

        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Reset DialogFragment's dismissed/shown flags so the dialog can be shown again.
        try {
            Field mDismissedFiled;
            Class superClass = DialogFragment.class;
            if (superClass != null) {
                mDismissedFiled = superClass.getDeclaredField("mDismissed");
            } else {
                mDismissedFiled = null;
            }
            Field mShownByMeField;
            Class superClass2 = DialogFragment.class;
            if (superClass2 != null) {
                mShownByMeField = superClass2.getDeclaredField("mShownByMe");
            } else {
                mShownByMeField = null;
            }
            if (mDismissedFiled != null) {
                mDismissedFiled.setAccessible(true);
            }
            if (mShownByMeField != null) {
                mShownByMeField.setAccessible(true);
            }
            if (mDismissedFiled != null) {
                mDismissedFiled.setBoolean(this, false);
            }
            if (mShownByMeField != null) {
                mShownByMeField.setBoolean(this, true);
            }
        } catch (Exception e) {
            // do nothing.
        }

        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        // An added fragment is only made visible again. Otherwise any stale entry is removed
        // before the fragment is added under the given tag, all in one transaction.
        if (isAdded()) {
            transaction.show(this);
        } else {
            transaction.remove(this);
            transaction.add(this, tag);
        }
        // Committing while allowing state loss avoids the exception a plain commit throws once the
        // host's state is saved.
        transaction.commitAllowingStateLoss();
    }

    public void showIfAbsent(FragmentManager manager) {
        // Guards against adding the same instance twice when called again before or during
        // removal.
        if (isAdded() || isVisible() || isRemoving()) {
            return;
        }

        Intrinsics.checkNotNull(manager);
        show(manager, getTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = super.onCreateView(inflater, group, bundle);
        // With a layout id of 0 nothing is inflated, and the default view, possibly null, is
        // returned.
        if (view == null && getLayoutResId() != 0) {
            return inflater.inflate(getLayoutResId(), group, false);
        }
        return view;
    }

    public abstract int getLayoutResId();

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
