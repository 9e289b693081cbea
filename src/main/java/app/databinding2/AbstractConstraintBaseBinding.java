package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintBaseBinding extends ViewDataBinding{

    public AbstractConstraintBaseBinding(Object localFieldCount, View root, int v) {
        super(localFieldCount, root, v);
    }
}
