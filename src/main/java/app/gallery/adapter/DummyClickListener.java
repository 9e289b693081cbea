/*
 * Shared, stateless click listener whose onClick does nothing, reusable through INSTANCE.
 */
package app.gallery.adapter;

import android.view.View;

public final class DummyClickListener implements View.OnClickListener {
    public static final DummyClickListener INSTANCE = new DummyClickListener();

    @Override
    public final void onClick(View v) {

    }
}
