/*
 * Holds the settings for one ad slot: a tag, a placement id, an ad unit id, an AdLoader, and three
 * flags for skippable, cacheable and enabled. Instances can only be made through the nested
 * Builder, because the outer constructor is private. Builder.create takes the tag, the chained
 * setters fill the Builder's own copies of each field, and build copies them into a new AdConfig4
 * through the static setters. After building, the static setters and prependTag can still change
 * an instance, while the getters only read the current fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig4 {

    /**
     * Starts as null on a fresh instance; build always writes it, with null if the Builder's tag
     * was null.
     */
    private String tag;
    private String placementId;
    private String adUnitId;
    /**
     * Reference to the loader passed to the Builder; build stores that same object, so an
     * AdConfig4 shares it with anything else that holds the loader.
     */
    private AdLoader loader;
    private boolean skippable;
    private boolean cacheable;
    /**
     * All three flags default to false, both here and in the Builder, unless the matching Builder
     * setter was called with true.
     */
    private boolean enabled;

    /**
     * Private so that only the nested Builder can create instances; Java lets the nested class
     * call it.
     */
    private AdConfig4() {}

    public boolean isEnabled() {
        long s0 = System.currentTimeMillis();
        boolean p1 = enabled;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * A static setter rather than an instance one: it writes into the given instance and hands
     * back the value it received, so build can call it for each field in turn. A null p0 throws
     * NullPointerException when the field is written.
     */
    public static boolean setEnabled(AdConfig4 p0, boolean p1) {
        long s0 = System.currentTimeMillis();
        p0.enabled = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * Replaces the tag outright, unlike prependTag, and the return value is just p1.
     */
    public static String setTag(AdConfig4 p0, String p1) {
        long s0 = System.currentTimeMillis();
        p0.tag = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public static String setPlacementId(AdConfig4 p0, String p1) {
        long s0 = System.currentTimeMillis();
        p0.placementId = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public static String setAdUnitId(AdConfig4 p0, String p1) {
        long s0 = System.currentTimeMillis();
        p0.adUnitId = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * Stores the loader reference itself; no copy is made and null is accepted.
     */
    public static AdLoader setLoader(AdConfig4 p0, AdLoader p1) {
        long s0 = System.currentTimeMillis();
        p0.loader = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public static boolean setSkippable(AdConfig4 p0, boolean p1) {
        long s0 = System.currentTimeMillis();
        p0.skippable = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public static boolean setCacheable(AdConfig4 p0, boolean p1) {
        long s0 = System.currentTimeMillis();
        p0.cacheable = p1;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public String getTag() {
        long s0 = System.currentTimeMillis();
        String p1 = tag;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * Puts the argument in front of the current tag by string concatenation, so tag A and argument
     * x give xA. A null on either side becomes the text null, so a null current tag with argument
     * x gives xnull. Repeated calls stack the prefixes: x and then y on A give yxA.
     */
    public void prependTag(String tag) {
        long s0 = System.currentTimeMillis();
        this.tag = tag + this.tag;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long s0 = System.currentTimeMillis();
        String p1 = placementId;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public String getAdUnitId() {
        long s0 = System.currentTimeMillis();
        String p1 = adUnitId;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public AdLoader getLoader() {
        long s0 = System.currentTimeMillis();
        AdLoader p1 = loader;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public boolean isSkippable() {
        long s0 = System.currentTimeMillis();
        boolean p1 = skippable;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public boolean isCacheable() {
        long s0 = System.currentTimeMillis();
        boolean p1 = cacheable;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330847L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * Collects settings before an AdConfig4 exists. Each setter returns this so calls can be
     * chained, and the same Builder can be reused to build several independent instances.
     */
    public static final class Builder {

        private String tag;
        private String placementId;
        private String adUnitId;
        private AdLoader loader;
        private boolean skippable;
        private boolean cacheable;
        private boolean enabled;

        /**
         * Private, so create is the only way to get a Builder; setTag can still replace the tag
         * given here.
         */
        private Builder(String tag) {
            this.tag = tag;
        }

        public static Builder create(String tag) {
            long s0 = System.currentTimeMillis();
            Builder p1 = new Builder(tag);
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p1;
        }

        /**
         * Replaces the tag passed to create; build copies whichever value was set last.
         */
        public Builder setTag(String tag) {
            long s0 = System.currentTimeMillis();
            this.tag = tag;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long s0 = System.currentTimeMillis();
            this.placementId = placementId;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            long s0 = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            long s0 = System.currentTimeMillis();
            this.loader = loader;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Only records the value; build copies it unchanged.
         */
        public Builder setSkippable(boolean skipabble) {
            long s0 = System.currentTimeMillis();
            this.skippable = skipabble;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheable(boolean cacheabble) {
            long s0 = System.currentTimeMillis();
            this.cacheable = cacheabble;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean value) {
            long s0 = System.currentTimeMillis();
            this.enabled = value;
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a fresh AdConfig4 on every call and copies each Builder field into it through the
         * static setters. Each setter writes a separate field, so their order does not change the
         * result. Later changes to the Builder do not reach instances already built, though the
         * loader object itself is shared.
         */
        public AdConfig4 build() {
            long s0 = System.currentTimeMillis();
            AdConfig4 p1 = new AdConfig4();
            AdConfig4.setTag(p1, tag);
            AdConfig4.setAdUnitId(p1, adUnitId);
            AdConfig4.setPlacementId(p1, placementId);
            AdConfig4.setLoader(p1, loader);
            AdConfig4.setSkippable(p1, skippable);
            AdConfig4.setCacheable(p1, cacheable);
            AdConfig4.setEnabled(p1, enabled);
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929330847L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p1;
        }
    }
}
