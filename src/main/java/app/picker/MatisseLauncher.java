/*
 * Configures and launches Matisse pickers from a fragment. The image picker is portrait-only,
 * shows images only, filters by size, offers originals and can optionally capture with the camera.
 * The video picker is portrait-only, takes a single video and filters by size and duration.
 * Results return under the given request code, and obtainPathResult turns the returned Intent into
 * file paths.
 */
package app.picker;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.global.baselib.R;
import com.global.baselib.matisse.selector.ImageSizeFilter;
import com.global.baselib.matisse.selector.VideoSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.core.AppContextHolder;
import app.picker.engine.ImageEngine;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 打开图片、视频选择器的工具类
 */
public final class MatisseLauncher {
    public final List<String> obtainPathResult(Intent data) {
        // A null Intent gives null rather than an empty list.
        return data != null ? Matisse.obtainPathResult(data) : null;
    }

    /**
     * 打开图片选择器
     *
     * @param fragment     发起选择的 Fragment
     * @param limit        最大数量
     * @param requestCode  回调请求码
     * @param maxImageSize 每个图片的最大大小
     * @param capture      是否可以拍照
     */
    public final void openImagePicker(Fragment fragment, int limit, int requestCode, int maxImageSize, boolean capture) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        SelectionCreator builder = Matisse.from(fragment).choose(MimeType.ofImage());
        builder.theme(R.style.Matisse_Baselib);
        builder.countable(false);
        // maxImageSize feeds both this filter and maxOriginalSize below.
        builder.addFilter(new ImageSizeFilter(maxImageSize));
        builder.maxSelectable(limit);
        builder.originalEnable(true);
        // 0.7f scales grid thumbnails to 70% of their cell size.
        builder.thumbnailScale(0.7f);
        builder.maxOriginalSize(maxImageSize);
        builder.imageEngine(new ImageEngine());
        builder.showSingleMediaType(true);
        builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        builder.capture(capture);
        // Captured photos go through a FileProvider whose authority is the package name plus
        // ".fileprovider" (com.example.app gives com.example.app.fileprovider), so the manifest
        // needs a provider with that authority; true marks the capture as public.
        builder.captureStrategy(new CaptureStrategy(true, AppContextHolder.getContext().getPackageName() + ".fileprovider", AppContextHolder.getDirectory()));
        builder.forResult(requestCode);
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
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        SelectionCreator builder = Matisse.from(fragment).choose(MimeType.ofVideo());
        builder.theme(R.style.Matisse_Baselib);
        builder.countable(false);
        builder.thumbnailScale(0.7f);
        // The filter takes minutes first and size second, the reverse of this method's parameter
        // order.
        builder.addFilter(new VideoSizeFilter(videoMinutes, videoSizes));
        // Only one video can be chosen, and no camera capture is set up here.
        builder.maxSelectable(1);
        builder.imageEngine(new ImageEngine());
        builder.showSingleMediaType(true);
        builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        builder.forResult(code);
    }
}
