/*
 * Abstract binding base for a loading layout; the constructor takes a progress bar and a text view
 * but keeps neither, passing only the binding arguments up.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ProgressBar lottieView, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
