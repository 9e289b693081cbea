// Stand-in for Matisse's Filter (com.zhihu.matisse.filter.Filter): a rule a picked item must pass.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item passes, else why it cannot be selected. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        // GIF-only filters here also check PNGs.
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) return true;
        }
        return false;
    }
}
