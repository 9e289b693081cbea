/*
 * Gives the peer's text bubble a binding type of its own over layout item_chat_other_text, reusing
 * ItemChatMeTextBinding's view mapping and empty bindings unchanged.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

/** The peer's side of ItemChatMeTextBinding: the same views in layout item_chat_other_text. */
public class ItemChatOtherTextBinding extends ItemChatMeTextBinding {

    public ItemChatOtherTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Goes through the parent's mapping, so this layout must hold the same ids with the same
        // view types.
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding created for item_chat_other_text is of this class;
        // the default component is used.
        return (ItemChatOtherTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
