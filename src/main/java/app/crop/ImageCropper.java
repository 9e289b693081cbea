package app.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;

/**
 * The served android-crop's {@link Crop} as the app uses it: a square crop, started from an androidx Fragment
 * (the library's own start overloads take only framework or support-v4 fragments). The result comes back to the
 * fragment's onActivityResult with request code {@link Crop#REQUEST_CROP} (6709).
 */
public final class ImageCropper {
    private final Crop crop;

    private ImageCropper(Crop crop) {
        this.crop = crop;
    }

    /**
     * Only wraps Crop.of. Call configure() to get the square crop.
     */
    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(Crop.of(source, destination));
    }

    public ImageCropper configure() {
        crop.asSquare();
        return this;
    }

    public void start(Context context, Fragment fragment) {
        // Started from the fragment, so the result arrives at its onActivityResult with
        // REQUEST_CROP. The context only builds the intent.
        fragment.startActivityForResult(crop.getIntent(context), Crop.REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // Reads the cropped image's Uri from the result intent.
        return Crop.getOutput(result);
    }
}
