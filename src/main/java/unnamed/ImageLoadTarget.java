/*
 * Shows an ad's first image in the held ImageView when onStateChanged receives the controller,
 * passing the shared configuration from AdConfigHolder to ImageLoader.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageLoadTarget extends ValueHolder2 {

    private ImageView imageView;

    public ImageLoadTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onStateChanged(AdBaseController<?> responseData) {
        long currentTimeMillis = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imageUrls = responseData.getImageUrls();
            // A null view, a null list or an empty list leaves the view untouched. Only the first
            // URL is displayed, even when several are present.
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, AdConfigHolder.getConfig());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330973L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
