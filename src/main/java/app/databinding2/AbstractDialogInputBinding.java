package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogInputBinding extends ViewDataBinding {

    public final View spacer;
    public final FrameLayout container;
    public final TextView titleView;
    public final TextView hintView;
    public int state;

    public AbstractDialogInputBinding(Object localFieldCount, View root, int v,
                                      View spacer, EditText editText,
                                      FrameLayout container, RadioGroup sexGroup,
                                      TextView titleView, TextView hintView, TextView errorView) {
        super(localFieldCount, root, v);
        this.spacer = spacer;
        this.container = container;
        this.titleView = titleView;
        this.hintView = hintView;
    }

    public abstract void setState(int value);
}
