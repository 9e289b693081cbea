package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Shrinks an image file to fit a box, as a JPEG. */
public final class ImageCompressor {

    /**
     * Decodes {@code path} scaled to fit {@code maxWidth} x {@code maxHeight} (aspect kept) and writes it as a JPEG
     * into {@code outDir}; returns that file, or null when the image cannot be read or written.
     */
    public static File compress(String path, float maxWidth, float maxHeight, String outDir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Unreadable or non-image files have no bounds.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        // Never upscales, because scale is at most 1. For example, 4000x3000 into 1280x1280 gives
        // 0.32.
        float scale = Math.min(1f, Math.min(maxWidth / options.outWidth, maxHeight / options.outHeight));
        int sample = 1;
        // Doubles the sample while the halved size still reaches the target, so the decode stays
        // at or above the box. With the example above, 4000/2 = 2000 >= 1280 but 4000/4 = 1000 <
        // 1280, so sample is 2.
        while (options.outWidth / (sample * 2) >= options.outWidth * scale && options.outHeight / (sample * 2) >= options.outHeight * scale) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) return null;
        // Exact scale of the sampled bitmap: 2000x1500 becomes 1280x960. Height follows width to
        // keep the aspect.
        int width = Math.max(1, Math.round(decoded.getWidth() * Math.min(1f, Math.min(maxWidth / decoded.getWidth(), maxHeight / decoded.getHeight()))));
        int height = Math.max(1, Math.round(decoded.getHeight() * width / (float) decoded.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        File dir = new File(outDir);
        if (!dir.exists() && !dir.mkdirs()) return null;
        // File names are unique per millisecond.
        File out = new File(dir, "compressed-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Quality is 90, and a failed write returns null.
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream)) return null;
        } catch (Exception e) {
            return null;
        }
        return out;
    }
}
