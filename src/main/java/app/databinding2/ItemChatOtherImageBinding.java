/*
 * Gives the peer's image bubble a binding type of its own over layout item_chat_other_image,
 * reusing ItemChatMeImageBinding's view mapping and empty bindings unchanged.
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

/** The peer's side of ItemChatMeImageBinding: the same views in layout item_chat_other_image. */
public class ItemChatOtherImageBinding extends ItemChatMeImageBinding {

    public ItemChatOtherImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Goes through the parent's mapping, so this layout must hold the same ids with the same
        // view types.
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemChatOtherImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding created for item_chat_other_image is of this class;
        // the default component is used.
        return (ItemChatOtherImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
