package com.global.zawa.call.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.zawa.call.R;

import h.f.a.d.f.b;

import java.util.HashMap;

public final class ReportUserFragment extends b implements View.OnClickListener {

    // View lookup cache, cleared when the view is destroyed
    public HashMap _$_findViewCache;

    @Override
    public void P0() {
        super.P0();
    }

    public final void bindClickListeners(View view) {
        ((TextView) view.findViewById(R.id.tv_report_block)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_report)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            view.getId();
            Q1();
        }
    }

    @Override
    public void s0(Bundle bundle) {
        super.s0(bundle);
        Y1(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View w0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_report, viewGroup, false);
        bindClickListeners(inflate);
        return inflate;
    }

    public void clearFindViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void z0() {
        super.z0();
        clearFindViewCache();
    }
}
