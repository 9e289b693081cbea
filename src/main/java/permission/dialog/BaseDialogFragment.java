package permission.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import f.m.a.b;
import f.m.a.j_2;
import f.m.a.p;

import j.x.c.s;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseDialogFragment extends b {

    public HashMap viewCache;

    // Dismisses allowing state loss, only while the fragment is added.
    @Override
    public void Q1() {
        if (!Z()) {
            return;
        }

        super.R1();
    }

    @Override
    public void a2(j_2 manager, String tag) {
        s.e(manager, "manager");
        // Reset the superclass's dismissed/shown flags so the dialog can be shown again.
        try {
            Field mDismissedFiled;
            Class superClass = getClass().getSuperclass();
            if (superClass != null) {
                mDismissedFiled = superClass.getDeclaredField("mDismissed");
            } else {
                mDismissedFiled = null;
            }
            Field mShownByMeField;
            Class superClass2 = getClass().getSuperclass();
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

        p transaction = manager.i();
        s.d(transaction, "manager.beginTransaction()");
        if (Z()) {
            transaction.z(this);
        } else {
            transaction.s(this);
            transaction.e(this, tag);
        }
        transaction.k();
    }

    public void showIfAbsent(j_2 manager) {
        if (Z() || k0() || g0()) {
            return;
        }

        s.c(manager);
        a2(manager, S());
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        s.e(inflater, "inflater");
        View view = super.w0(inflater, group, bundle);
        if (view == null && getLayoutResId() != 0) {
            return inflater.inflate(getLayoutResId(), group, false);
        }
        return view;
    }

    public abstract int getLayoutResId();

    public void clearViewCache() {
        HashMap hashMap2 = this.viewCache;
        if (hashMap2 != null) {
            hashMap2.clear();
        }
    }

    @Override
    public void z0() {
        super.z0();
        clearViewCache();
    }
}
