/*
 * Static helpers that load images through the Fresco pipeline FrescoConfig.init sets up: fetching
 * decoded images with a subscriber, a blocking Bitmap load, and setting local files, plain URIs,
 * resized or blurred images on a SimpleDraweeView. Null paths or URIs become empty strings before
 * parsing, except in setPostprocessedImage, and the view helpers ignore any view that is not a
 * SimpleDraweeView. loadBitmapSync builds on prefetchUri and prefetchRequest, waiting on a latch
 * that its subscriber releases on success or failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import androidx.core.content.ContextCompat;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import app.core.AppContextHolder;
import app.core.BitmapUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class FrescoImageUtils {

    static {
        // Builds a circular RoundingParams and discards it; no stored setting changes.
        new RoundingParams().setRoundAsCircle(true);
    }

    public static void prefetchRequest(ImageRequest imageRequest, DataSubscriber<CloseableReference<CloseableImage>> callback) {
        // CallerThreadExecutor runs the subscriber's callbacks on whichever thread reports the
        // result, so a callback cannot assume it is on the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(callback, CallerThreadExecutor.getInstance());
    }

    public static void prefetchUri(String uri, BaseBitmapDataSubscriber callback) {
        String img = uri;
        if (uri == null) {
            img = "";
        }
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(img));
        prefetchRequest(imageRequest, callback);
    }

    public static Bitmap loadBitmap(String uri) {
        // Waits at most 20 seconds.
        return loadBitmapSync(uri, 20);
    }

    /**
     * Synchronously loading Bitmap through Uri
     * 通过 Uri 同步加载 Bitmap
     */
    public static Bitmap loadBitmapSync(String uri, long timeoutSeconds) {
        // Released once, by either the success or the failure callback.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // A one-element array so the anonymous subscriber can hand the result back to this method.
        final Bitmap[] bitmap = {null};
        prefetchUri(uri, new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap result) {
                // The bitmap handed to a BaseBitmapDataSubscriber is only valid during this
                // callback, so the result of BitmapUtils.copy is what gets kept.
                bitmap[0] = BitmapUtils.copy(result);
                countDownLatch.countDown();
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                countDownLatch.countDown();
            }
        });
        try {
            // Blocks the calling thread until success, failure or timeout; after a failure or
            // timeout the returned value is still null.
            countDownLatch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag so the caller can see it; the method then returns
            // whatever was stored, usually null.
            Thread.currentThread().interrupt();
        }
        return bitmap[0];
    }

    /**
     * Load FilePath into control
     * 加载 FilePath 到控件
     */
    public static void setLocalImage(View view, String realPath) {
        // -1 leaves the view's current hierarchy untouched.
        setLocalImage(view, realPath, -1);
    }

    public static void setLocalImage(View view, String realPath, int placeholderResId) {
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) view;
            realPath = realPath != null && new File(realPath).exists() ? realPath : "";
            // Only a positive id builds a new FIT_XY hierarchy with that placeholder; it replaces
            // any hierarchy the view had.
            if (placeholderResId > 0) {
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(AppContextHolder.getContext().getResources());
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                // the value is used as a drawable resource id for the placeholder
                builder.setPlaceholderImage(ContextCompat.getDrawable(AppContextHolder.getContext(), placeholderResId), ScalingUtils.ScaleType.FIT_XY);
                draweeView.setHierarchy(builder.build());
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
            // A zero width or height falls back to setUriImage with no resizing.
            if (width == 0 || height == 0) {
                setUriImage(view, img);
                return;
            }
            // ResizeOptions lets the pipeline decode at the requested size, and progressive
            // rendering is switched off for this request only.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(img))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .setProgressiveRenderingEnabled(false)
                    .build();
            // setImageRequest then replaces the request setUri built, so the resized request is
            // the one loaded.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(img);
            controllerBuilder.setImageRequest(request);
            // Passing the old controller lets Fresco reuse it instead of allocating a new one.
            controllerBuilder.setOldController(draweeView.getController());
            draweeView.setController(controllerBuilder.build());
        }
    }

    // 设置后加工
    public static void setPostprocessedImage(SimpleDraweeView draweeView, String url, int width, int height) {
        try {
            // A null url is not replaced here; any exception during setup is caught and printed,
            // and the view keeps its previous controller.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // The two ints are passed as the postprocessor's iteration count and blur radius.
            builder.setPostprocessor(new IterativeBoxBlurPostProcessor(width, height));
            ImageRequest request = builder.build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(draweeView.getController());
            controllerBuilder.setImageRequest(request);
            draweeView.setController(controllerBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
