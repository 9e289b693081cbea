/*
 * Binding base holding two report text views and a writable int state, with setState left for
 * subclasses to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogInputBinding extends ViewDataBinding {

    public final TextView tvReport;
    public final TextView tvReportBlock;
    public int state;

    public AbstractDialogInputBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView tvReport, TextView tvReportBlock) {
        super(bindingComponent, root, localFieldCount);
        this.tvReport = tvReport;
        this.tvReportBlock = tvReportBlock;
    }

    /**
     * Each subclass decides how a new value is stored and shown in the two text views.
     */
    public abstract void setState(int value);
}
