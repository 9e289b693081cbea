// Stand-in for Matisse's MimeType (com.zhihu.matisse.MimeType): the media types a selection may hold.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp"), HEIC("image/heic"),
    MP4("video/mp4"), MPEG("video/mpeg"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, MPEG, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    /** "image" or "video". */
    public String family() {
        return mimeTypeName.substring(0, mimeTypeName.indexOf('/'));
    }

    /** True for this exact type, and for any other type of the same family (image/..., video/...). */
    public boolean matches(String mime) {
        return mime != null && (mimeTypeName.equalsIgnoreCase(mime) || mime.toLowerCase().startsWith(family() + "/"));
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
