// Stand-in for the shape-background library (not served): a view background drawn as a shape.
package app.databinding2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stands for the binding adapter of the shape-background library the layouts used (m.a.a.a.a.e, not served): a view's
 * background drawn as a shape with a solid colour and corner radius.
 */
public final class ShapeBackground {
    private ShapeBackground() {
    }

    /** shape: 0 rectangle, 1 oval (GradientDrawable's values); radius in dp; no colour leaves the background as it is. */
    public static void set(View view, int shape, Integer solidColor, float radiusDp) {
        if (solidColor == null) return;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
