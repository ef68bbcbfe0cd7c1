/*
 * Maps an integer view type code and an ad's controller to a newly constructed ad view, passing
 * the Context and parent ViewGroup straight to the chosen view's constructor. There are two
 * families of factory methods: one returns AdShowListener views and the other returns
 * NativeAdLayout views, and each family has a short entry point that turns the fallback on. Before
 * the type code is looked at, an enabled fallback asks isAdEmpty whether the controller has no
 * image URLs and builds no view; if so, a fixed view replaces whatever the code would have chosen.
 * The two switches accept disjoint sets of codes, and any code a switch does not list lands on
 * that switch's default view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Stateless holder of static factory methods. Nothing is cached, so each call builds a new view
 * object, and calls do not need to happen in any particular order.
 */
public class AdViewFactory {
    /**
     * Same as createAdViewWithFallback with useFallback set to true. An empty ad from a non-null
     * controller therefore gets NativeAdViewHolder3 whatever viewType says. A null controller
     * skips the emptiness check, and the view is chosen by viewType alone.
     */
    public static AdShowListener createAdView(int viewType, Context activity, ViewGroup content, AdBaseController<?> controller) {
        long n = System.currentTimeMillis();
        AdShowListener adShow = createAdViewWithFallback(viewType, activity, content, controller, true);
        long n1 = System.currentTimeMillis();
        if (n1 - n > 1708929330982L) {
            System.out.println((n1 - n) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShow;
    }

    /**
     * Counterpart of createAdView for the NativeAdLayout family. It delegates with useFallback set
     * to true, so an empty ad from a non-null controller gets a BannerAdView instead of the view
     * its type code would select.
     */
    public static NativeAdLayout createStyledAdView(int viewType, Context activity, ViewGroup content,
                                                    AdBaseController<?> controller) {
        long n = System.currentTimeMillis();
        NativeAdLayout adShow = createStyledAdViewWithFallback(viewType, activity, content, controller, true);
        long n1 = System.currentTimeMillis();
        if (n1 - n > 1708929330982L) {
            System.out.println((n1 - n) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShow;
    }

    /**
     * Picks an AdShowListener view in two stages: an optional emptiness fallback, then a switch on
     * viewType. Only the fallback stage reads controller; the switch uses only the type code. The
     * codes handled here are 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33 and 50. Codes meant for
     * createStyledAdViewWithFallback, such as 10 or 15, are not listed, so they fall to the
     * default NativeInteractionStyle1View.
     */
    public static AdShowListener createAdViewWithFallback(int viewType, Context activity, ViewGroup content, AdBaseController<?> controller, boolean useFallback) {
        long n = System.currentTimeMillis();
        long elapsed;
        // An ad without tags and without a view gets the fallback view
        if (useFallback && controller != null && isAdEmpty(controller)) {
            // Same class that case 16 returns, so an empty ad and a type-16 request both end up as
            // NativeAdViewHolder3.
            NativeAdViewHolder3 adShow = new NativeAdViewHolder3(activity, content);
            elapsed = System.currentTimeMillis() - n;
            if (elapsed > 1708929330982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adShow;
        }

        // Each case constructs its view with the same two arguments, activity and content, and
        // returns it at once. No case falls through to the next one.
        switch (viewType) {
            case 6:
                InteractionAdViewHolder vh2 = new InteractionAdViewHolder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh2;
            case 7:
                InteractionAdViewHolder2 vh3 = new InteractionAdViewHolder2(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh3;
            case 8:
                NativeInteractionAdView vh94 = new NativeInteractionAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh94;
            case 9:
                InteractionAdView vh95 = new InteractionAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh95;
            // Code 16 is the only code in this switch whose result matches the empty-ad fallback
            // above.
            case 16:
                NativeAdViewHolder3 vh16 = new NativeAdViewHolder3(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh16;
            case 17:
                InteractionAdView2 vh4 = new InteractionAdView2(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh4;
            case 18:
                InteractionAdView4 vh42 = new InteractionAdView4(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return vh42;
            case 19:
                NativeInteractionStyle9View styleView7 = new NativeInteractionStyle9View(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView7;
            case 20:
                InteractionViewHolder styleView2 = new InteractionViewHolder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView2;
            // Codes 25 and 26 are separate entries with their own view classes, despite the
            // similar-looking neighbours in the 17 to 20 range.
            case 25:
                BottomButtonAdView bottomAdView = new BottomButtonAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bottomAdView;
            case 26:
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            case 33:
                InteractionAdViewHolder3 interactionAdViewHolder3 = new InteractionAdViewHolder3(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdViewHolder3;
            // Code 50 is the largest code this method recognises. It is not shared with the styled
            // switch, whose codes stop at 57 but skip 50 through 54.
            case 50:
                NewsSingleImgAdView newsSingleImgAdView = new NewsSingleImgAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImgAdView;
            // Catch-all for any code not listed above: negative numbers, zero, gaps such as 10 to
            // 15, and every code meant for the styled factory. For example, viewType 4 here yields
            // NativeInteractionStyle1View, not a multi-image view.
            default:
                NativeInteractionStyle1View styleView = new NativeInteractionStyle1View(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView;
        }
    }

    /**
     * Picks a NativeAdLayout view in the same two stages as createAdViewWithFallback. Here
     * controller is also read inside the switch, by case 4. The recognised codes are 1, 3, 4, 10,
     * 11, 13, 14, 15, 21 through 24, 34 through 49 and 55 through 57. Codes from the other
     * factory, such as 6 or 50, fall to the default NativeAdStyleView.
     */
    public static NativeAdLayout createStyledAdViewWithFallback(int viewType, Context activity, ViewGroup content, AdBaseController<?> controller, boolean useFallback) {
        long n = System.currentTimeMillis();
        long elapsed;
        // An ad without tags and without a view gets the banner view
        if (useFallback && controller != null && isAdEmpty(controller)) {
            BannerAdView styleView12 = new BannerAdView(activity, content);
            elapsed = System.currentTimeMillis() - n;
            if (elapsed > 1708929330982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return styleView12;
        }

        // The case labels are not in numeric order, so check the whole switch before adding a
        // code. Java rejects duplicate labels at compile time, but a code added here can still
        // clash in meaning with the same number used by the other factory.
        switch (viewType) {
            case 10:
                NativeAdViewBinder adShow = new NativeAdViewBinder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adShow;
            case 1:
                PlainAdView adShow2 = new PlainAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adShow2;
            case 35:
                NewsAdView newsAdView = new NewsAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            case 48:
                SingleImageAdHolder adShow4 = new SingleImageAdHolder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adShow4;
            case 38:
                StyledExpressView styleView3 = new StyledExpressView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView3;
            case 39:
                StyledImageView styleView4 = new StyledImageView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView4;
            case 40:
                StyledIconView styleView5 = new StyledIconView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView5;
            case 41:
                StyledListView styleView6 = new StyledListView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView6;
            case 42:
                AdViewBinder styleView7 = new AdViewBinder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView7;
            case 43:
                NativeAdStyle21Holder styleView8 = new NativeAdStyle21Holder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView8;
            case 49:
                NewsAdViewHolder styleView9 = new NewsAdViewHolder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView9;
            case 11:
                CompactAdView styleView10 = new CompactAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView10;
            case 13:
                AdViewHolder2 styleView11 = new AdViewHolder2(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView11;
            case 14:
                StyledNativeAdView styleView17 = new StyledNativeAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView17;
            case 15:
                // Same class as the empty-ad fallback, so an empty ad and a type-15 request
                // produce the same view.
                BannerAdView styleView12 = new BannerAdView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView12;
            case 24:
                // Codes 21 to 24 share two classes, and the third constructor argument tells the
                // variants apart. Code 24 passes 3 and code 23 passes 2 to MarqueeNativeAdView.
                MarqueeNativeAdView horizontalAdView = new MarqueeNativeAdView(activity, content, 3);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return horizontalAdView;
            case 23:
                MarqueeNativeAdView verticalAdView = new MarqueeNativeAdView(activity, content, 2);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return verticalAdView;
            case 21:
                // The MarqueeNativeAdHolder pair follows the same pattern: code 21 passes 3 and
                // code 22 passes 2.
                MarqueeNativeAdHolder horizontalAdView2 = new MarqueeNativeAdHolder(activity, content, 3);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return horizontalAdView2;
            case 22:
                MarqueeNativeAdHolder verticalAdView2 = new MarqueeNativeAdHolder(activity, content, 2);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return verticalAdView2;
            case 45:
                NewsNativeAdViewHolder newsNativeAdViewHolder = new NewsNativeAdViewHolder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdViewHolder;
            case 47:
                NewsNativeAdRender newNewsNativeAdRender = new NewsNativeAdRender(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newNewsNativeAdRender;
            case 44:
                NativeAdViewHolder2 newsNativeAdRender2 = new NativeAdViewHolder2(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdRender2;
            // Code 3 always gives NativeAdStyle3View. Code 4 gives the same view unless the ad has
            // several images.
            case 3:
                NativeAdStyle3View adShow5 = new NativeAdStyle3View(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adShow5;
            case 4:
                // Multi-image layout only when there are at least two image URLs. A list of two
                // URLs gives MultiImageNativeAdView. A list of one or none, a null list or a null
                // controller all go to the else branch. The && chain stops at the first false
                // test, so size() is never called on a null list. getImageUrls() may be called up
                // to three times here.
                if (controller != null && controller.getImageUrls() != null && controller.getImageUrls().size() > 1) {
                    MultiImageNativeAdView multiImageNativeAdView = new MultiImageNativeAdView(activity, content);
                    elapsed = System.currentTimeMillis() - n;
                    if (elapsed > 1708929330982L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiImageNativeAdView;
                } else {
                    // Same result as code 3, so a type-4 ad with fewer than two images looks the
                    // same as a type-3 ad.
                    NativeAdStyle3View styleView13 = new NativeAdStyle3View(activity, content);
                    elapsed = System.currentTimeMillis() - n;
                    if (elapsed > 1708929330982L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return styleView13;
                }
            case 46:
                NativeAdViewBinder2 styleView14 = new NativeAdViewBinder2(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView14;
            case 34:
                NativeAdViewHolder styleView15 = new NativeAdViewHolder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView15;
            case 36:
                NativeAdStyle14Holder styleView16 = new NativeAdStyle14Holder(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleView16;
            case 37:
                NewsAdView2 newsAdView2 = new NewsAdView2(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView2;
            // Codes 55 to 57 are the highest codes handled. Code 57's view is the only one
            // imported from a separate package, so changing that class means editing the import as
            // well.
            case 57:
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            case 55:
                NativeAdViewImpl nativeAdViewImpl = new NativeAdViewImpl(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewImpl;
            case 56:
                StyledStripView stripView = new StyledStripView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stripView;
            // Catch-all for unlisted codes, including 0, negatives, the gaps 2, 5 to 9, 12, 16 to
            // 20 and 25 to 33, and anything above 57.
            default:
                NativeAdStyleView adShow6 = new NativeAdStyleView(activity, content);
                elapsed = System.currentTimeMillis() - n;
                if (elapsed > 1708929330982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adShow6;
        }
    }

    /**
     * 判断ad内容是否为空
     *
     * @param controller controller
     * @return boolean
     */
    private static boolean isAdEmpty(@NonNull AdBaseController<?> controller) {
        long n = System.currentTimeMillis();
        // Empty means no usable images and no custom view, and both must hold. The image test
        // stops early: createView() is called only when the URL list is null or empty. For
        // example, a list of one URL returns false straight away without calling createView. An
        // empty list combined with createView returning null returns true. An empty list combined
        // with a non-null view returns false.
        boolean empty = (controller.getImageUrls() == null || controller.getImageUrls().isEmpty()) && controller.createView() == null;
        long elapsed = System.currentTimeMillis() - n;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }
}
