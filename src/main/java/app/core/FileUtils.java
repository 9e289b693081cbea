/*
 * Helpers for assets, paths, uris and cache folders; readFile, getFileExtension and getFilePath
 * return an empty string or null instead of throwing.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {

    /** Text of an asset, "" when it cannot be read. */
    public static String readFile(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Stops at the end of the stream (-1) or at a read of 0 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFileExtension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder: "/a.b/c" gives "", "x.JPG" gives "jpg",
        // and "x." gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase();
    }

    /** A file path for a file: or content: uri. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // A uri without a scheme is treated as a plain path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Only the first row's DATA column is read; no row, or a query that throws, gives
            // null.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // External cache when available, else internal.
        return dir != null ? dir : context.getCacheDir();
    }
}
