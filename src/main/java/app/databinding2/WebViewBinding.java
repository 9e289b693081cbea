/*
 * Connects the web page screen to a view model and a close action. The model's title is an
 * ObservableField watched in local slot 0: executeBindings subscribes to it through
 * updateRegistration, and each change of that field comes back through onFieldChange, which sets
 * bit 0x1 so the title is rewritten. setVariable stores the model under id 11 and the close action
 * under id 2, each with its own bit, and executeBindings applies only the parts whose bits are
 * set. The web view and progress bar are found by id and are not bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.global.zawa.R;
import com.global.zawa.webview.WebViewActivity;

import app.web.WebViewModel;

/** Binding of activity_webview: [1] close button (listener.close), [2] title (viewModel.title), web_view, progress. */
public class WebViewBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView titleText;
    public final WebView webView;
    public final ProgressBar progress;
    public WebViewModel viewModel;
    public WebViewActivity.CloseAction listener;

    /**
     * Bits are 0x1 for a title field change, 0x2 for a new model, 0x4 for a new close action and
     * 0x8 for invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observable slot, which is used for the title
        // field.
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.webView = (WebView) bindings[3];
        this.progress = (ProgressBar) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 11. A
            // null model is accepted and unbinds the title.
            this.viewModel = (WebViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (2 == variableId) {
            this.listener = (WebViewActivity.CloseAction) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        // This is reached only for ids 11 and 2; any other id returns false above, without
        // notifying or rebinding.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the title field. Returning true tells the base class the change matters, so
        // it schedules a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewModel model = viewModel;
        final WebViewActivity.CloseAction action = listener;
        // Mask 0xb is 0x8, 0x2 and 0x1 together. For example, title.set on the model leaves only
        // 0x1: 0x1 & 0xb rewrites the title, while 0x1 & 0xc is 0 and the click listener stays.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<String> title = model != null ? model.getTitle() : null;
            // Registers the current field in slot 0 and drops any field from an earlier model, so
            // a replaced model stops sending changes. A null model or title only unregisters.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The lambda captures the local action, so each new action installs a fresh listener.
            // A null action removes the click listener.
            this.closeButton.setOnClickListener(action == null ? null : v -> action.close());
        }
    }
}
