/*
 * Abstract binding for the about screen holding its title and version text views and the handler
 * whose version-click callback the concrete binding invokes.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.mine.about.AboutFragment;

public abstract class AboutBinding extends ViewDataBinding {
    public AboutFragment.VersionClickListener mHandler;
    public final TextView titleText;
    public final TextView versionText;
    public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.versionText = versionText;
    }
}
