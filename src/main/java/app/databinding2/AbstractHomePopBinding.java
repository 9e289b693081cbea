/*
 * Abstract data-binding base for a home list item with two bindable variables, a PopUserViewModel
 * and a HomePopFragment, kept in public fields and set through abstract setters that a subclass
 * implements.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.home.popular.HomePopFragment;
import app.ui.home.popular.PopUserViewModel;

public abstract class AbstractHomePopBinding extends ViewDataBinding {
    // bindable fields
    public PopUserViewModel viewModel;
    public HomePopFragment fragment;

    public AbstractHomePopBinding(Object _bindingComponent, View root, int localFieldCount
        ) {
        super(_bindingComponent, root, localFieldCount
        );
    }

    public abstract void setViewModel(PopUserViewModel viewModel);
    public abstract void setFragment(HomePopFragment fragment);
}
