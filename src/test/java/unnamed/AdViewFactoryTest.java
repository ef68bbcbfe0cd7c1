/*
 * Robolectric tests that build each native and popup ad style through AdViewFactory inside a
 * set-up activity and check that the views show a fixed ad's text, button and image. setUp writes
 * a red 320x180 PNG into the cache directory and gives its file URL to a TestAd, so the image
 * loader decodes a local file with no server. Image delivery is asynchronous, so awaitImage pumps
 * the main looper until a bitmap arrives. TestAd counts close events and keeps the clickable views
 * it is handed, which lets tests check what the views pass back to the ad.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {

    /**
     * The test reads this list by index: index 0 is style 1, expected to be a PlainAdView, and
     * index 7 is style 21, expected to be a BannerAdView. The trailing 0 also covers style 0,
     * which the close-button test uses.
     */
    private static final int[] NATIVE_STYLES = {1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39,
            40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 55, 56, 57, 0};
    /**
     * The last entry, 0, is the view the popup test casts and expects to be
     * NativeInteractionStyle1View.
     */
    private static final int[] POPUP_STYLES = {6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50, 0};

    private Activity activity;
    private FrameLayout host;
    private TestAd ad;

    @Before
    public void setUp() throws Exception {
        // setup() runs the activity through create, start and resume, so the host set as content
        // view is attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new FrameLayout(activity);
        activity.setContentView(host);
        // The ImageLoader instance can already be initialised from an earlier test, so it is
        // initialised only when it is not.
        if (!ImageLoader.getInstance().isInited()) {
            AdConfigHolder.initImageLoader(activity.getApplicationContext());
        }
        File png = new File(activity.getCacheDir(), "ad.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ad = new TestAd("file://" + png.getAbsolutePath());
    }

    @Test
    public void everyNativeStyleShowsTheAdAndItsImage() throws Exception {
        List<NativeAdLayout> views = new ArrayList<>();
        for (int style : NATIVE_STYLES) {
            // Each style gets a fresh view in the same host. Text and image are checked only after
            // setNativeData has bound the ad.
            NativeAdLayout view = AdViewFactory.createStyledAdView(style, activity, host, ad);
            view.setNativeData(ad);
            assertBound("style " + style, view);
            awaitImage(view);
            views.add(view);
        }
        assertEquals(PlainAdView.class, views.get(0).getClass());
        assertEquals(BannerAdView.class, views.get(7).getClass());
    }

    @Test
    public void everyPopupStyleShowsTheAdAndCountsDown() throws Exception {
        List<NativeAdLayout> views = new ArrayList<>();
        for (int style : POPUP_STYLES) {
            AdShowListener view = AdViewFactory.createAdView(style, activity, host, ad);
            view.setNativeData(ad);
            assertBound("popup " + style, view);
            awaitImage(view);
            views.add(view);
        }
        AdShowListener popup = (AdShowListener) views.get(views.size() - 1);
        assertEquals(NativeInteractionStyle1View.class, popup.getClass());
        // A positive count shows the countdown view. A negative one such as -1 hides it as GONE,
        // not INVISIBLE.
        popup.updateCountdown(3);
        assertEquals(View.VISIBLE, popup.getCountdownView().getVisibility());
        popup.updateCountdown(-1);
        assertEquals(View.GONE, popup.getCountdownView().getVisibility());
    }

    @Test
    public void closeButtonRemovesTheNativeAdAndTellsItsListener() {
        NativeAdLayout view = AdViewFactory.createStyledAdView(0, activity, host, ad);
        view.setNativeData(ad);
        // Before the click, the ad container must sit directly in host. After it, the container
        // has no parent and the TestAd proxy has counted exactly one onAdClosed.
        View adView = view.getAdContainer();
        assertEquals(host, adView.getParent());

        view.getAdView().performClick();

        assertNull(adView.getParent());
        assertEquals(1, ad.closed);
    }

    @Test
    public void adWithoutImagesNorViewGetsTheBannerStyle() {
        // With a null image, getImageUrls and getIconUrl return null and createView returns null.
        // In that case style 3 falls back to BannerAdView and popup style 9 to
        // NativeAdViewHolder3.
        TestAd empty = new TestAd(null);
        assertEquals(BannerAdView.class, AdViewFactory.createStyledAdView(3, activity, host, empty).getClass());
        assertEquals(NativeAdViewHolder3.class, AdViewFactory.createAdView(9, activity, host, empty).getClass());
    }

    @Test
    public void actionViewIsHandedToTheAdForClicks() {
        NativeAdLayout view = AdViewFactory.createStyledAdView(13, activity, host, ad);
        view.setNativeData(ad);
        // Advancing the main looper by 300 ms runs any binding that is posted or delayed by up to
        // that long, before the clickable views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        // onRender must receive a list holding only the action view, and the base controller's
        // adLayout must be this view.
        assertEquals(Collections.singletonList(view.getActionView()), ad.clickViews);
        assertEquals(view, ad.adLayout);
    }

    /**
     * Each text view may be null. A shown one must carry the named text of the ad, and the button,
     * if any, must read "Open". A style must also have a close or action view and at least one
     * text, image or icon view.
     */
    private void assertBound(String name, NativeAdLayout view) {
        assertTrue(name, shows(view.getDescView(), ad.getTitle()));
        assertTrue(name, shows(view.getTitleView(), ad.getDescText()));
        assertTrue(name, view.getButtonView() == null || ad.getButtonText().equals(view.getButtonView().getText().toString()));
        assertTrue(name + " has no close or action view", view.getAdView() != null || view.getActionView() != null);
        assertTrue(name + " shows no text nor image", view.getDescView() != null || view.getTitleView() != null
                || imageIn(view) != null || view.getIconView() != null);
    }

    /**
     * A missing view counts as showing the text, so styles without that view still pass.
     */
    private static boolean shows(TextView view, String text) {
        return view == null || text.equals(view.getText().toString());
    }

    /**
     * Returns the first ImageView among the banner container's direct children only. Nested images
     * are not found, and a missing container gives null.
     */
    private static ImageView imageIn(NativeAdLayout view) {
        ViewGroup container = view.getBannerContainer();
        if (container == null) {
            return null;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof ImageView) {
                return (ImageView) container.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Polls for up to 5 s. Each round sleeps 10 ms and then idles the main looper so the loader's
     * main-thread delivery can run, stopping once the drawable is a BitmapDrawable. If time runs
     * out, the assert names the view's class. A view with no banner image returns at once.
     */
    private static void awaitImage(NativeAdLayout view) throws InterruptedException {
        ImageView image = imageIn(view);
        if (image == null) {
            return;
        }
        long end = System.currentTimeMillis() + 5000;
        while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.getClass().getSimpleName() + " shows no image", image.getDrawable() instanceof BitmapDrawable);
    }

    /** A loaded native ad with fixed content, as an ad network's adapter hands it to the views. */
    static class TestAd extends AdBaseController<Object> {
        /**
         * One URL serves as both icon and only image. Null means the ad has neither.
         */
        private final String image;
        /**
         * Incremented by the proxy on each onAdClosed.
         */
        int closed;
        /**
         * Stays null until onRender is called.
         */
        List<View> clickViews;

        TestAd(String image) {
            super(new Object(), null);
            this.image = image;
            // The dynamic proxy implements AdEventListener without writing each method: onAdClosed
            // bumps closed, and every call returns null. Returning null for a method declared with
            // a primitive return type makes the proxy throw, so only void or object-returning
            // methods are usable here.
            setCallback((AdEventListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{AdEventListener.class}, (proxy, method, args) -> {
                        if (method.getName().equals("onAdClosed")) {
                            closed++;
                        }
                        return null;
                    }));
        }

        @Override public String getAdvertiser() { return null; }
        @Override public String getTitle() { return "Ad title"; }
        @Override public String getIconUrl() { return image; }
        @Override public String getDescription() { return "Source"; }
        @Override public String getDescText() { return "Ad description"; }
        /**
         * Null means the ad has no view of its own. BannerImageRenderTest overrides this to hand
         * in one.
         */
        @Override public View createView() { return null; }
        @Override public boolean isDownloadAd() { return false; }
        @Override public void destroy2() { }
        @Override public String getButtonText() { return "Open"; }
        @Override public int getAdTagRes() { return 0; }
        /**
         * Null rather than an empty list when there is no image, which the fallback test relies
         * on.
         */
        @Override public List<String> getImageUrls() { return image == null ? null : Collections.singletonList(image); }

        @Override
        public void onRender(ViewGroup container, List<View> clickableViews) {
            clickViews = clickableViews;
        }
    }
}
