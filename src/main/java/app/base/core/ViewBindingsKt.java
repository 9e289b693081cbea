package app.base.core;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.image.FrescoImageUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static view helpers. Each one throws at once if the view argument is null.
 */
public final class ViewBindingsKt {
    /**
     * 加载图片
     *
     * @param view 图片视图
     * @param url  图片地址
     */
    public static final void loadImage(ImageView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrescoImageUtils.setUriImage(view, url);
    }

    /**
     * 设置富文本
     *
     * @param view text
     * @param text 富文本
     */
    public static final void setHtmlText(TextView view, String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Null or empty text leaves the current text untouched rather than clearing it.
        if (!TextUtils.isEmpty(text)) {
            // The string is parsed as HTML, so markup in text is rendered and not shown as
            // characters.
            view.setText(Html.fromHtml(text));
        }
    }

    /**
     * 设置图片开启和关闭
     *
     * @param imageView 图片视图
     * @param isEnabled 是否开启
     */
    public static final void setImageEnabled(ImageView imageView, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The enabled state only changes how the view looks or reacts; the image itself stays the
        // same.
        imageView.setEnabled(isEnabled);
    }


    /**
     * 设置返回图标的点击事件
     *
     * @param toolbar 自定义的toolbar
     * @param onClick 点击事件
     */
    public static final void setNavigationClickListener(Toolbar toolbar, View.OnClickListener onClick) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setNavigationOnClickListener(onClick);
    }

    /**
     * 设置选中状态
     *
     * @param view     目标
     * @param selected 是否选中
     */
    public static final void setSelectedState(View view, boolean selected) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setSelected(selected);
    }
}
