/*
 * Gallery adapter for image URLs held as strings. It keeps them in its own list and loads each one
 * into the photo view, resized to the adapter's item size.
 */
package app.gallery.adapter;

import app.databinding2.ItemImageBinding;
import app.image.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageGalleryAdapter extends GalleryAdapter<String> {
    public final List<String> items = new ArrayList<>();

    @Override
    public List<String> getItems() {
        return this.items;
    }

    @Override
    public void bindItem(ItemImageBinding binding, String image) {
        // Resize
        FrescoImageUtils.setResizedImage(binding.photo, image, this.getItemWidth(), this.getItemHeight());
    }
}
