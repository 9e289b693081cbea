/*
 * Gallery adapter for Videos that keeps its own list. It loads each cover URL into the photo view
 * at the adapter's item size, then shows the play icon that the holder hides when it is created.
 */
package app.gallery.adapter;

import android.view.View;

import com.global.repository.user.data.Videos;

import app.databinding2.ItemImageBinding;
import app.image.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public final class VideoGalleryAdapter extends GalleryAdapter<Videos> {

    public final List<Videos> items = new ArrayList<>();

    @Override
    public List<Videos> getItems() {
        return this.items;
    }

    @Override
    public void bindItem(ItemImageBinding binding, Videos video) {
        // Resize
        FrescoImageUtils.setResizedImage(binding.photo, video.getCoverUrl(), this.getItemWidth(), this.getItemHeight());
        binding.ivPlay.setVisibility(View.VISIBLE);
    }
}
