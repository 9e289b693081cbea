/*
 * Shows a single image full screen from navigation arguments: an origin URL, an optional temporary
 * URL, and a GIF flag. Origin paths that are not HTTP become file URIs. GIFs go through a Fresco
 * controller that autoplays them. Still images show the temporary image as a placeholder, then
 * load the origin through FrescoImageUtils and allow zooming.
 */
package com.global.zawa.image

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.navArgs
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.interfaces.DraweeController
import app.image.FrescoImageUtils
import app.base.core.BindingConfig
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.zawa.R
import app.databinding2.ZoomableConstraintBinding
import app.ui.imagewatcher.ImageWatcherFragmentArgs

class ImageWatcherFragment : BaseDataBindingFragment<ZoomableConstraintBinding>() {

    override fun initView() {

    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_imagewatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read in onViewCreated, so they are only available after the view
        // exists.
        val args: ImageWatcherFragmentArgs by navArgs()
        val tempUrl: String = args.tempUrl
        var originUrl: String = args.originUrl
        val isGif: Boolean = args.isGif
        var bitmapDrawable: BitmapDrawable? = null;
        // Local paths are loaded through the file scheme
        if (!originUrl.startsWith("http")) {
            originUrl = "file://$originUrl"
        }
        val zoomableView = binding.imageView
        if (isGif) {
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one.
            var controller: DraweeController? = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(originUrl))
                .setOldController(zoomableView.controller)
                .setAutoPlayAnimations(true)
                .build()
            zoomableView.controller = controller
        } else {
            // The temporary image is shown as a placeholder while the original loads
            if (!TextUtils.isEmpty(tempUrl)) {
                if (tempUrl.startsWith("http")) {
                    // A remote temporary image is decoded into a bitmap before the original starts
                    // loading.
                    bitmapDrawable = BitmapDrawable(zoomableView.resources, FrescoImageUtils.loadBitmap(tempUrl))
                } else {
                    // Any other non-empty temporary value is decoded as a local file path.
                    bitmapDrawable = BitmapDrawable(zoomableView.resources, tempUrl)
                }
            }
            val hierarchy =
                zoomableView.hierarchy as GenericDraweeHierarchy
            if (bitmapDrawable != null) {
                // The placeholder uses the same scale type as the final image.
                hierarchy.setPlaceholderImage(
                    bitmapDrawable,
                    hierarchy.actualImageScaleType
                )
            }
            zoomableView.hierarchy = hierarchy
            FrescoImageUtils.setUriImage(zoomableView, originUrl)
            // Zooming is turned on only in this still-image branch, not for GIFs.
            zoomableView.setZoomingEnabled(true)
        }
    }

    override fun onDestroyView() {
        // This only calls the base class and releases nothing of its own.
        super.onDestroyView()
    }

}
