// Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity.Item): one picked media item.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final Uri uri;
    public final String mimeType;
    /** Bytes. */
    public final long size;
    /** Milliseconds; 0 for an image or when unknown. */
    public final long duration;

    public Item(Uri uri, String mimeType, long size, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }
}
