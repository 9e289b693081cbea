/*
 * Abstract binding base without view fields; ConstraintLayoutBinding builds on it and passes 0
 * observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintBaseBinding extends ViewDataBinding{

    public AbstractConstraintBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
