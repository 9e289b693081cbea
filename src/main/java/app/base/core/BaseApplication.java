/*
 * Makes the application object a ViewModelStoreOwner backed by one store that lives as long as the
 * application, so ViewModels created against it outlive any single activity.
 */
package app.base.core;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class BaseApplication extends Application implements ViewModelStoreOwner {
    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

}
