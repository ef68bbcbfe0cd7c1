/*
 * Data holder for a bid request that fastjson maps to JSON: top-level keys id, imp, app, device,
 * cur and ext, with nested static classes for the nested objects. Java field names differ from the
 * wire keys, so the name in each @JSONField sets the serialized key. @Nullable marks values that
 * may be left unset. The only logic is one default value on Device.os.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    /**
     * One entry per impression; each Impression carries its own impId and tagId.
     */
    @JSONField(name = "imp")
    public List<Impression> imps;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    /**
     * May be null, unlike most other list and object fields here.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidExt ext;

    public static class Impression {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * May be null. Inside Video, the durations are boxed Integers that can stay null, while
         * width and height are primitive ints that default to 0.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {

            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        @Nullable
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {

        /**
         * Identifiers are grouped here: ifa and didMd5 directly on Device, androidId and oaid
         * under its ext object.
         */
        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "ext")
        public DeviceExt ext;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * Starts with a decoded default instead of null, so the key is still written when no
         * caller sets it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * A primitive int, so an unset value is serialized as 0 rather than left out.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        public static class Geo {

            @JSONField(name = "lat")
            public String lat;

            /**
             * The field is named lon because long is a reserved word in Java; the annotation keeps
             * the wire key as "long".
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }

        /**
         * Serialized as device.ext; it is a separate type from the top-level BidExt.
         */
        public static class DeviceExt {

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    public static class BidExt {

        /**
         * Boxed Booleans let an unset value (null) differ from an explicit false.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "buyer_id")
        public String buyerId;
    }
}
