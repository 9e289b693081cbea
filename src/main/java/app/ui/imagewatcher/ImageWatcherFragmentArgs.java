/*
 * Reads the image viewer's three navigation arguments back out of a Bundle: the temporary URL, the
 * original URL and the GIF flag. fromBundle fills the map, requiring every key and rejecting null
 * strings. The getters, equals, hashCode and toString then read from that map.
 */
package app.ui.imagewatcher;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageWatcherFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ImageWatcherFragmentArgs fromBundle(Bundle bundle) {
        ImageWatcherFragmentArgs __result = new ImageWatcherFragmentArgs();
        // Sets the Bundle's class loader to this class's loader before any read, so the Bundle can
        // resolve any app classes it has to unparcel.
        bundle.setClassLoader(ImageWatcherFragmentArgs.class.getClassLoader());
        // Each key must be present; a missing key or a stored null string throws
        // IllegalArgumentException, so a returned object holds all three entries. isGif has no
        // null check because getBoolean returns a primitive.
        if (bundle.containsKey("temp_url")) {
            String tempUrl;
            tempUrl = bundle.getString("temp_url");
            if (tempUrl == null) {
                throw new IllegalArgumentException(
                        "Argument \"temp_url\" is marked as non-null but was passed a null value."
                );
            }
            __result.arguments.put("temp_url", tempUrl);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"temp_url\" is missing and does not have an android:defaultValue"
            );
        }
        if (bundle.containsKey("origin_url")) {
            String originUrl;
            originUrl = bundle.getString("origin_url");
            if (originUrl == null) {
                throw new IllegalArgumentException(
                        "Argument \"origin_url\" is marked as non-null but was passed a null value."
                );
            }
            __result.arguments.put("origin_url", originUrl);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"origin_url\" is missing and does not have an android:defaultValue"
            );
        }
        if (bundle.containsKey("isGif")) {
            boolean isGif;
            isGif = bundle.getBoolean("isGif");
            __result.arguments.put("isGif", isGif);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"isGif\" is missing and does not have an android:defaultValue"
            );
        }
        return __result;
    }

    public boolean isGif() {
        // Needs an instance filled by fromBundle; if the map has no isGif entry, unboxing null
        // throws NullPointerException.
        return (boolean) arguments.get("isGif");
    }

    public String getOriginUrl() {
        return (String) arguments.get("origin_url");
    }

    public String getTempUrl() {
        return (String) arguments.get("temp_url");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ImageWatcherFragmentArgs.class != object.getClass()) {
            return false;
        }
        ImageWatcherFragmentArgs that = (ImageWatcherFragmentArgs) object;
        // Equality checks that each key is present on both sides or neither, then compares values
        // (null equals null). Unlike the chat navigation action, there is no action id to compare.
        if (arguments.containsKey("temp_url") != that.arguments.containsKey("temp_url")) {
            return false;
        }
        if (getTempUrl() != null ? !getTempUrl().equals(that.getTempUrl()) : that.getTempUrl() != null) {
            return false;
        }
        if (arguments.containsKey("origin_url") != that.arguments.containsKey("origin_url")) {
            return false;
        }
        if (getOriginUrl() != null ? !getOriginUrl().equals(that.getOriginUrl()) : that.getOriginUrl() != null) {
            return false;
        }
        if (arguments.containsKey("isGif") != that.arguments.containsKey("isGif")) {
            return false;
        }
        if (isGif() != that.isGif()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With tempUrl hash t, originUrl hash o and g as 1 for a GIF, the result is ((31 + t) * 31
        // + o) * 31 + g, with int overflow wrapping. Equal arguments therefore give equal hashes.
        result = 31 * result + ((getTempUrl() != null ? getTempUrl().hashCode() : 0));
        result = 31 * result + ((getOriginUrl() != null ? getOriginUrl().hashCode() : 0));
        result = 31 * result + (isGif() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageWatcherFragmentArgs{"
                + "tempUrl=" + getTempUrl()
                + ", originUrl=" + getOriginUrl()
                + ", isGif=" + isGif()
                + "}";
    }
}
