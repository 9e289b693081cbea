// Stand-in for Matisse's PhotoMetadataUtils (com.zhihu.matisse.internal.utils.PhotoMetadataUtils): size in MB for messages.
package com.zhihu.matisse.internal.utils;

public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    /** Bytes to MB, one decimal. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10f) / 10f;
    }
}
