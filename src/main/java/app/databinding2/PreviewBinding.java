package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.datepicker.model.PreviewModel;

public abstract class PreviewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public PreviewModel model;

    public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setModel( PreviewModel newModel);

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return PreviewBinding.inflateInternal(inflater, f.l.f_2.g());
    }

    @Deprecated
    public static PreviewBinding inflateInternal(LayoutInflater inflater, Object component) {
        return (PreviewBinding) ViewDataBinding.E(inflater, 2131427459, null, false, component);
    }
}
