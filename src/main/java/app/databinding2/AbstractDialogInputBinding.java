package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogInputBinding extends ViewDataBinding {

    public final TextView tvReport;
    public final TextView tvReportBlock;
    public int state;

    public AbstractDialogInputBinding(Object localFieldCount, View root, int v,
                                      TextView tvReport, TextView tvReportBlock) {
        super(localFieldCount, root, v);
        this.tvReport = tvReport;
        this.tvReportBlock = tvReportBlock;
    }

    public abstract void setState(int value);
}
