package com.global.zawa.user.login.register;

import android.view.View;

/**
 * Click listener that does nothing; the dialog closes the button on its own.
 */
public final class EmptyClickListener implements View.OnClickListener {
    /**
     * One shared instance; it holds no state, so every caller can reuse it.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
