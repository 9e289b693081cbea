// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity.CaptureStrategy): where camera captures would go (the stand-in offers no camera).
package com.zhihu.matisse.internal.entity;

import java.io.File;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final File directory;

    public CaptureStrategy(boolean isPublic, String authority, File directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
