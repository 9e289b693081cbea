/*
 * Carries a value, a display text and a kind, and exposes the text as its label through
 * LabelProvider.
 */
package app.profile;

import wheel.label.LabelProvider;

public class MediaItem implements LabelProvider {
    public int value;
    public String text;
    public int kind;

    public MediaItem(int value, String text, int kind) {
        this.value = value;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public String getLabel() {
        return text;
    }
}
