package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * This is a wrapper class around an image.
 */
public class ImageInfo {
    private final int width;
    private final int height;
    private final String name;
    private final String src;
    private final String type;

    @Nullable
    private Bitmap bitmap;

    /**
     * @param width  The width of the image
     * @param height The height of the image
     * @param name   The name of the image
     * @param src    The source of the image
     * @param type   The type of the image
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)

    public ImageInfo(int width, int height, String name, String src, String type) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.src = src;
        this.type = type;
    }

    /**
     * Set the bitmap associated with this image.
     *
     * @param bitmap May be null.
     */
    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * This returns true if the image source data has been set. Note this doesn't validate the
     * image, only that there is data.
     *
     * @return true if the image has image data
     */
    public boolean hasImageData() {
        return bitmap != null || src.startsWith("data:") && src.indexOf("base64,") > 0;
    }

    public String getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public String getSrc() {
        return src;
    }

    public String getName() {
        return name;
    }
}
