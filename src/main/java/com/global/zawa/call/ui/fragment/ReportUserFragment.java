/*
 * Shows a bottom sheet with two report options and closes it when either option is tapped.
 * onCreate applies the custom sheet theme. onCreateView inflates the report layout and registers
 * this fragment as the click listener on both option views. onDestroyView then empties the view
 * lookup cache.
 */
package com.global.zawa.call.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.zawa.call.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

public final class ReportUserFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    // View lookup cache, cleared when the view is destroyed
    public HashMap _$_findViewCache;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Both ids must exist in the given view; otherwise setOnClickListener is called on null and
     * throws.
     */
    public final void bindClickListeners(View view) {
        ((TextView) view.findViewById(R.id.tv_report_block)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_report)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            view.getId();
            // Both options lead to the same dismissal, whatever id was read.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_report, viewGroup, false);
        bindClickListeners(inflate);
        return inflate;
    }

    public void clearFindViewCache() {
        HashMap hashMap = this._$_findViewCache;
        // The cache may never have been created, so a null map is skipped.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewCache();
    }
}
