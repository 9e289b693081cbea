// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity): picks through the system content picker and returns copies' paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/*
 * Opens ACTION_GET_CONTENT for the selection's mime types (several at once when maxSelectable > 1). On a pick, on a
 * background thread: each item (up to maxSelectable) is copied into cacheDir/matisse/, checked against the types and
 * the filters (a refused item is dropped and its IncapableCause shown), and the result intent carries the copies' paths
 * (EXTRA_RESULT_SELECTION_PATH) and the picked uris (EXTRA_RESULT_SELECTION). Nothing kept: RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_LAUNCHED = "launched";

    private SelectionSpec spec;
    private boolean launched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getCurrent();
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        launched = savedInstanceState != null && savedInstanceState.getBoolean(STATE_LAUNCHED);
        if (!launched) openPicker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LAUNCHED, launched);
    }

    private void openPicker() {
        Set<String> families = new LinkedHashSet<>();
        List<String> types = new ArrayList<>();
        for (MimeType t : spec.mimeTypes) {
            families.add(t.family());
            types.add(t.getMimeTypeName());
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(families.size() == 1 ? families.iterator().next() + "/*" : "*/*")
                .putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        if (!types.isEmpty()) pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        try {
            // This stub hands picking to the system ACTION_GET_CONTENT picker, whereas Matisse's
            // own activity shows its own grid of media from the device's albums.
            startActivityForResult(pick, REQUEST_PICK);
            launched = true;
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Picks beyond maxSelectable are dropped here, after the user has chosen them, whereas
        // Matisse's own grid does not let the user select more than maxSelectable.
        final List<Uri> toTake = picked.subList(0, Math.min(picked.size(), spec.maxSelectable));
        new Thread(() -> take(new ArrayList<>(toTake)), "MatisseCopy").start();
    }

    /** Background: copy, check, then answer on the main thread. */
    private void take(List<Uri> uris) {
        ArrayList<Uri> keptUris = new ArrayList<>();
        ArrayList<String> keptPaths = new ArrayList<>();
        List<IncapableCause> causes = new ArrayList<>();
        for (Uri uri : uris) {
            try {
                File copy = copyToCache(uri);
                String mime = mimeTypeOf(uri, copy);
                long duration = mime != null && mime.startsWith("video/") ? durationOf(copy) : 0;
                Item item = new Item(uri, mime, copy.length(), duration);
                IncapableCause cause = check(item);
                if (cause == null) {
                    keptUris.add(uri);
                    // The returned path is this stub's copy under cacheDir/matisse, whereas
                    // Matisse returns the path of the media's own file.
                    keptPaths.add(copy.getAbsolutePath());
                } else {
                    causes.add(cause);
                    copy.delete();
                }
            } catch (IOException | RuntimeException e) {
                causes.add(new IncapableCause(IncapableCause.TOAST, "Cannot read " + uri + ": " + e.getMessage()));
            }
        }
        runOnUiThread(() -> {
            for (IncapableCause cause : causes) IncapableCause.handleCause(getApplicationContext(), cause);
            if (keptPaths.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent()
                        .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, keptUris)
                        .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, keptPaths));
            }
            finish();
        });
    }

    private IncapableCause check(Item item) {
        boolean typeOk = spec.mimeTypes.isEmpty();
        for (MimeType t : spec.mimeTypes) typeOk |= t.matches(item.mimeType);
        if (!typeOk) return new IncapableCause(IncapableCause.TOAST, "Unsupported type: " + item.mimeType);
        for (Filter f : spec.filters) {
            IncapableCause cause = f.filter(this, item);
            if (cause != null) return cause;
        }
        return null;
    }

    private File copyToCache(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = displayName(uri);
        File out = new File(dir, System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("no content");
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out;
    }

    private String displayName(Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) name = c.getString(0);
            } catch (RuntimeException ignored) {
                // no name from the provider
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "item";
        if (name.indexOf('.') < 0) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            if (ext != null) name += "." + ext;
        }
        return name;
    }

    private String mimeTypeOf(Uri uri, File copy) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            String name = copy.getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return type;
    }

    private static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException notMedia) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to release
            }
        }
    }
}
