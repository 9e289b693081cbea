// Part of the Matisse stand-in (com.zhihu.matisse.*): the options of the selection under way, handed from SelectionCreator to MatisseActivity.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static volatile SelectionSpec current = new SelectionSpec();

    public final Set<MimeType> mimeTypes = EnumSet.noneOf(MimeType.class);
    public final List<Filter> filters = new ArrayList<>();
    public int maxSelectable = 1;
    public int themeId;

    public static SelectionSpec getCurrent() {
        return current;
    }

    public static void setCurrent(SelectionSpec spec) {
        current = spec;
    }
}
