/*
 * Rejects video items that are over either a size limit or a duration limit, returning a
 * dialog-type IncapableCause. constraintTypes limits the filter to video MIME types, and
 * needFiltering lets other items through unchecked. Size is tested before duration, so an item
 * over both limits reports only the size error.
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
 * 视频大小和时长的过滤器
 */
public class VideoSizeFilter extends Filter {

    /**
     * Compared with item.duration and shown divided by 1000 with integer division, so 15500
     * appears as 15.
     */
    public int maxDuration; // 时长
    public int maxSize;  // 视频大小

    public VideoSizeFilter(int maxDuration, int maxSize) {
        this.maxDuration = maxDuration;
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            addAll(MimeType.ofVideo());
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        // Both checks use strict greater-than, so values equal to a limit pass.
        if (item.size > maxSize) {
            return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_file_size, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }

        if (item.duration > maxDuration) {
            return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_file_duration, String.valueOf(maxDuration / 1000)));
        }

        return null;
    }
}
