/*
 * Robolectric tests of BannerImageRender, which places an ad's image, or the ad's own view, into a
 * container and sets the container's height from the content's aspect ratio. The container sits in
 * a host at match-parent width and wrap-content height, so after layout it has a real width to
 * scale from. render writes a PNG of the given size, renders a TestAd pointing at it and waits for
 * the bitmap, much like AdViewFactoryTest.awaitImage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerImageRenderTest {

    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        container = new FrameLayout(activity);
        // Match-parent width gives the container a non-zero width after layout, and every height
        // check is derived from that width.
        host.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!ImageLoader.getInstance().isInited()) {
            AdConfigHolder.initImageLoader(activity.getApplicationContext());
        }
    }

    @Test
    public void imageFillsTheWidthAtItsRatioAndTallImagesShowAt16To9() throws Exception {
        ImageView wide = render(320, 180);
        int width = container.getWidth();
        assertTrue(width > 0);
        // A wide image keeps its own ratio. For example, at width 480 the height is 480 * 180 /
        // 320 = 270, and a tolerance of 1 allows for rounding.
        assertEquals(width * 180 / 320, container.getLayoutParams().height, 1);
        assertEquals(ImageView.ScaleType.FIT_XY, wide.getScaleType());

        // Clearing the container makes the second render's image child 0 again.
        container.removeAllViews();
        ImageView tall = render(180, 320);
        // An image taller than 16:9 is capped at 16:9 and cropped from the centre. For example,
        // width 480 gives (int) (480 / 1.777...) = 270.
        assertEquals((int) (width / (16f / 9f)), container.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.CENTER_CROP, tall.getScaleType());
    }

    @Test
    public void videoViewOfTheAdGoesIntoTheContainer() {
        View video = new View(activity);
        AdViewFactoryTest.TestAd ad = new AdViewFactoryTest.TestAd(null) {
            @Override
            public View createView() {
                return video;
            }
        };

        // A non-null createView is used in place of an image. It is added to the container at
        // match-parent height.
        new BannerImageRender(container).onStateChanged(ad);

        assertSame(container, video.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
    }

    @Test
    public void anAdViewEmptyAtItsFirstLayoutGetsItsRatioOnceItHasContent() {
        FrameLayout adView = new FrameLayout(activity);
        new BannerImageRender(container).onStateChanged(new AdViewFactoryTest.TestAd(null) {
            @Override
            public View createView() {
                return adView;
            }
        });
        // The first idle lays out the ad view while it is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        // The child is 100 wide and twice the container's width tall, a ratio taller than 16:9, so
        // the container height becomes width * 9 / 16 once the child is laid out.
        adView.addView(new View(activity), 100, 2 * container.getWidth()); // a tall video: shown at 16:9
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(container.getWidth() * 9 / 16, container.getLayoutParams().height, 1);
    }

    private ImageView render(int width, int height) throws Exception {
        File png = new File(activity.getCacheDir(), "ad" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new BannerImageRender(container).onStateChanged(new AdViewFactoryTest.TestAd("file://" + png.getAbsolutePath()));
        // The rendered image is expected as the container's first child.
        ImageView image = (ImageView) container.getChildAt(0);
        long end = System.currentTimeMillis() + 5000;
        // Sleeps 10 ms and idles the main looper each round, up to 5 s, until the loaded bitmap is
        // set.
        while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        return image;
    }
}
