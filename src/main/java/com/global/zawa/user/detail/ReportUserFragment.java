/*
 * Bottom-sheet dialog with two report choices. onCreate sets the sheet theme. onCreateView
 * inflates fragment_report through data binding, sets its state colour and attaches this fragment
 * as click listener to both choices before returning the root. Tapping either choice closes the
 * sheet. The view cache is cleared when the view is destroyed.
 */
package com.global.zawa.user.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AbstractDialogInputBinding;

import com.global.zawa.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReportUserFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public AbstractDialogInputBinding binding;
    /**
     * Cleared by clearViewCache when the view is destroyed; a null map is skipped.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for the custom bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the root is returned to the fragment framework, which adds
        // it to the container itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(…report, container, false)");
        AbstractDialogInputBinding abstractDialogInputBinding = (AbstractDialogInputBinding) viewDataBinding;
        this.binding = abstractDialogInputBinding;
        // Each re-read of the field is checked for null and throws
        // UninitializedPropertyAccessException naming "binding".
        if (abstractDialogInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The layout receives the resolved colour int of dialog_theme_color, not the resource id.
        abstractDialogInputBinding.setState(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color));
        AbstractDialogInputBinding abstractDialogInputBinding2 = this.binding;
        if (abstractDialogInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = abstractDialogInputBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Listeners are attached before the root is returned, so both choices respond as soon as
        // the sheet shows.
        setClickListeners(root);
        AbstractDialogInputBinding abstractDialogInputBinding3 = this.binding;
        if (abstractDialogInputBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root2 = abstractDialogInputBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
        return root2;
    }

    /**
     * The view must contain TextViews with ids tv_report and tv_report_block; otherwise the cast
     * or the call fails.
     */
    public final void setClickListeners(View view) {
        ((TextView) view.findViewById(R.id.tv_report)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_report_block)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored. Any non-null view dismisses the sheet, because the id is read
        // but never compared.
        if (v != null) {
            v.getId();
            dismiss();
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clears the cache after the framework has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
