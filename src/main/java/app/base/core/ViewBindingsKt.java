package app.base.core;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.image.FrescoImageUtils;

import j.x.c.s;

public final class ViewBindingsKt {
    /**
     * 加载图片
     *
     * @param view 图片视图
     * @param url  图片地址
     */
    public static final void loadImage(ImageView view, String url) {
        s.e(view, "view");
        FrescoImageUtils.setUriImage(view, url);
    }

    /**
     * 设置富文本
     *
     * @param view text
     * @param text 富文本
     */
    public static final void setHtmlText(TextView view, String text) {
        s.e(view, "view");
        if (!TextUtils.isEmpty(text)) {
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
        s.e(imageView, "imageView");
        imageView.setEnabled(isEnabled);
    }


    /**
     * 设置返回图标的点击事件
     *
     * @param toolbar 自定义的toolbar
     * @param onClick 点击事件
     */
    public static final void setNavigationClickListener(Toolbar toolbar, View.OnClickListener onClick) {
        s.e(toolbar, "toolbar");
        toolbar.setNavigationOnClickListener(onClick);
    }

    /**
     * 设置选中状态
     *
     * @param v 目标
     * @param b 是否选中
     */
    public static final void setSelectedState(View v, boolean b) {
        s.e(v, "view");
        v.setSelected(b);
    }
}
