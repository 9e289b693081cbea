package app.core;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Image sizes for the chat's image messages: bounds and EXIF rotation of a local file, and a size fitted into a box.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** {width, height} of the image file ({0, 0} when it cannot be read). */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // outWidth is -1 when decoding fails, so it is clamped to 0.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Rotation in degrees that the file's EXIF orientation asks for (0 when none or unreadable). */
    public static int decodeRotation(String path) {
        try {
            // A missing tag reads as NORMAL and gives 0. Flipped or transposed orientations also
            // return 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** {width, height} scaled to fit maxWidth x maxHeight, keeping the aspect ratio. */
    public static int[] fitSize(int width, int height, int maxWidth, int maxHeight) {
        // Unlike ImageCompressor this also enlarges: 200x100 into 400x400 becomes 400x200. Each
        // side is at least 1.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }
}
