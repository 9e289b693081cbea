/*
 * Rejects image items in the Matisse picker whose size is over a limit, returning a dialog-type
 * IncapableCause with a localized message. constraintTypes limits the filter to image MIME types,
 * and filter first asks needFiltering, so items of other types pass without a size check.
 */
package com.global.baselib.matisse.selector;

import android.content.Context;

import com.global.baselib.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 照片大小过滤
 */
public class ImageSizeFilter extends Filter {

    /**
     * Uses the same unit as item.size. The comparison is strict, so an item exactly at the limit
     * is accepted.
     */
    public int maxSize;

    public ImageSizeFilter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            addAll(MimeType.ofImage());
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        if (item.size > maxSize) {
            // The message shows the limit converted by PhotoMetadataUtils.getSizeInMB, not the raw
            // value.
            return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_file_size, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }
        return null;
    }
}
