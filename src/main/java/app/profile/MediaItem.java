package app.profile;

import wheel.label.LabelProvider;

public class MediaItem implements LabelProvider {
    public int type;
    public String url;
    public int count;

    public MediaItem(int type, String url, int count) {
        this.type = type;
        this.url = url;
        this.count = count;
    }

    @Override
    public String getLabel() {
        return url;
    }
}
