/*
 * Mirrors home tab selection changes onto each tab view's selected state: true on select, false on
 * unselect.
 */
package app.ui.home;

import android.view.View;

import com.global.zawa.widget.HomeTabLayout;

public final class HomeTabSelectionListener implements HomeTabLayout.TabSelectionListener {
    @Override
    public void onTabUnselected(View view) {
        view.setSelected(false);
    }

    @Override
    public void onTabSelected(View view) {
        view.setSelected(true);
    }
}
