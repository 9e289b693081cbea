package app.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import h.d.c0.d.d;
import h.d.z.a.a.c;
import h.d.z.a.a.e_2;
import h.d.z.e.p;

import app.core.AppContextHolder;
import app.core.BitmapUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class FrescoImageUtils {

    static {
        new RoundingParams().p(true);
    }

    public static void prefetchRequest(ImageRequest imageRequest, h.d.w.a callback) {
        c.a().a(imageRequest, null).g(callback, h.d.v.b.a.a());
    }

    public static void prefetchUri(String uri, h.d.c0.f.b callback) {
        String img = uri;
        if (uri == null) {
            img = "";
        }
        ImageRequest imageRequest = ImageRequest.a(Uri.parse(img));
        prefetchRequest(imageRequest, callback);
    }

    public static Bitmap loadBitmap(String uri) {
        return loadBitmapSync(uri, 20);
    }

    /**
     * Synchronously loading Bitmap through Uri
     * 通过 Uri 同步加载 Bitmap
     */
    public static Bitmap loadBitmapSync(String uri, long timeoutSeconds) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final Bitmap[] bitmap = {null};
        prefetchUri(uri, new h.d.c0.f.b() {
            @Override
            public void g(Bitmap result) {
                bitmap[0] = BitmapUtils.copy(result);
                countDownLatch.countDown();
            }

            @Override
            public void e(h.d.w.b<h.d.v.h.a<h.d.c0.j.c>> dataSource) {
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap[0];
    }

    /**
     * Load FilePath into control
     * 加载 FilePath 到控件
     */
    public static void setLocalImage(View view, String realPath) {
        setRoundedLocalImage(view, realPath, -1);
    }

    public static void setRoundedLocalImage(View view, String realPath, int cornerRadius) {
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) view;
            realPath = realPath != null && new File(realPath).exists() ? realPath : "";
            if (cornerRadius > 0) {
                h.d.z.f.b builder = new h.d.z.f.b(AppContextHolder.instance.getContext().getResources());
                builder.G(p.b.a);
                // the value is used as a drawable resource id for the placeholder
                builder.B(f.i.b.b.c(AppContextHolder.instance.getContext(), cornerRadius), p.b.a);
                draweeView.setHierarchy(builder.a());
            }
            draweeView.setImageURI(Uri.parse("file://" + realPath));
        }
    }

    /**
     * 加载 Uri 到控件
     */
    public static void setUriImage(View view, String uri) {
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) view;
            String img = uri;
            if (img == null) {
                img = "";
            }
            draweeView.setImageURI(Uri.parse(img));
        }
    }

    /**
     * 修改图片大小
     */
    public static void setResizedImage(View view, String url, int width, int height) {
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) view;
            String img = url;
            if (url == null) {
                img = "";
            }
            if (width == 0 || height == 0) {
                setUriImage(view, img);
                return;
            }
            ImageRequest request = ImageRequestBuilder
                    .r(Uri.parse(img))
                    .C(new d(width, height))
                    .z(false)
                    .a();
            AbstractDraweeControllerBuilder controllerBuilder = c.g().P(img);
            controllerBuilder.C(request);
            e_2 pipelineBuilder = (e_2) controllerBuilder;
            pipelineBuilder.E(draweeView.getController());
            draweeView.setController((h.d.z.a.a.d) pipelineBuilder.a());
        }
    }

    // 设置后加工
    public static void setPostprocessedImage(SimpleDraweeView draweeView, String url, int width, int height) {
        try {
            ImageRequestBuilder builder = ImageRequestBuilder.r(Uri.parse(url));
            builder.y(new h.d.c0.p.a(width, height));
            ImageRequest request = builder.a();
            AbstractDraweeControllerBuilder controllerBuilder = c.g();
            controllerBuilder.E(draweeView.getController());
            e_2 pipelineBuilder = (e_2) controllerBuilder;
            pipelineBuilder.C(request);
            draweeView.setController((h.d.z.a.a.d) pipelineBuilder.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
