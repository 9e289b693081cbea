package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final View header;
    @NonNull
    public final TextView heading;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView caption;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View header, TextView heading, RecyclerView firstList,
                                      RecyclerView secondList, TextView titleView,
                                      TextView hintView, TextView footer, TextView tabView, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.heading = heading;
        this.firstList = firstList;
        this.secondList = secondList;
        this.footer = footer;
        this.caption = caption;
    }

}
