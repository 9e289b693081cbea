/*
 * Binding base exposing a divider view, an empty-state label, two RecyclerViews and two text
 * labels as non-null final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final View line;
    @NonNull
    public final TextView noContent;
    @NonNull
    public final RecyclerView rvContacts;
    @NonNull
    public final RecyclerView rvFollower;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView caption;

    /**
     * Several arguments are TextViews, so the caller must keep their positions straight. A swapped
     * pair compiles but makes footer or caption point at the wrong label.
     */
    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View line, TextView noContent, RecyclerView rvContacts,
                                      RecyclerView rvFollower, TextView titleView,
                                      TextView hintView, TextView footer, TextView tabView, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.noContent = noContent;
        this.rvContacts = rvContacts;
        this.rvFollower = rvFollower;
        this.footer = footer;
        this.caption = caption;
    }

}
