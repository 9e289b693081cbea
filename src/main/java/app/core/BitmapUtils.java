package app.core;

import android.graphics.Bitmap;

public final class BitmapUtils {

    /** A copy the caller owns (the pipeline recycles its own bitmap), or null. */
    public static Bitmap copy(Bitmap bitmap) {
        // getConfig is null for some bitmaps, and ARGB_8888 is used then. The copy is immutable.
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }
}
