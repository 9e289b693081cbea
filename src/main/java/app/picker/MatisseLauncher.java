package app.picker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.global.baselib.R$style;
import com.global.baselib.matisse.selector.ImageSizeFilter;
import com.global.baselib.matisse.selector.VideoSizeFilter;
import com.zhihu.matisse.MimeType;

import app.core.AppContextHolder;
import app.picker.engine.ImageEngine;
import h.i.a.b;

import j.x.c.s;

import java.util.List;

/**
 * 打开图片、视频选择器的工具类
 */
public final class MatisseLauncher {
    public final List<String> obtainPathResult(Intent data) {
        return data != null ? h.i.a.a.f(data) : null;
    }

    /**
     * 打开图片选择器
     *
     * @param fragment     发起选择的 Fragment
     * @param limit        最大数量
     * @param code         回调请求码
     * @param imgAvgSizes  每个图片的最大大小
     * @param showSelected 是否展示选择的数量
     */
    public final void openImagePicker(Fragment fragment, int limit, int code, int imgAvgSizes, boolean showSelected) {
        s.e(fragment, "fragment");
        b builder = h.i.a.a.c(fragment).a(MimeType.ofImage());
        builder.l(R$style.Matisse_Baselib);
        builder.d(false);
        builder.a(new ImageSizeFilter(imgAvgSizes));
        builder.h(limit);
        builder.i(true);
        builder.m(0.7f);
        builder.g(imgAvgSizes);
        builder.f(new ImageEngine());
        builder.k(true);
        builder.j(1);
        builder.b(showSelected);
        builder.c(new h.i.a.e.a.a(true, AppContextHolder.instance.getContext().getPackageName() + ".fileprovider", AppContextHolder.instance.getDirectory()));
        builder.e(code);
    }

    /**
     * 打开视频选择器
     *
     * @param fragment     发起选择的 Fragment
     * @param code         回调码
     * @param videoSizes   视频大小
     * @param videoMinutes 视频时长
     */
    public final void openVideoPicker(Fragment fragment, int code, int videoSizes, int videoMinutes) {
        s.e(fragment, "fragment");

        b builder = h.i.a.a.c(fragment).a(MimeType.ofVideo());
        builder.l(R$style.Matisse_Baselib);
        builder.d(false);
        builder.m(0.7f);
        builder.a(new VideoSizeFilter(videoMinutes, videoSizes));
        builder.h(1);
        builder.f(new ImageEngine());
        builder.k(true);
        builder.j(1);
        builder.e(code);
    }
}
