package app.picker.engine;

/**
 * The picker's thumbnail loader (the app shows images with Fresco; Matisse's built-in engines are Glide/Picasso).
 * The picker in use shows no grid, so the engine interface asks nothing of it.
 */
public final class ImageEngine implements com.zhihu.matisse.engine.ImageEngine {
}
