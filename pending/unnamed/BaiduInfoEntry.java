/*
 * Wraps one BaiduInfoData item so it can be shown in a multi-type list and read through the
 * InfoData interface. Most methods forward straight to the wrapped object. getItemType is the
 * exception: it inspects the native SDK data to pick a layout code for video, multi-image or
 * single-image. Click and exposure calls are also forwarded, and clicks are additionally reported
 * to the analytics helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * BaiduInfoEntry 表示百度信息项数据，implements InfoData 接口，提供了获取信息、处理点击事件等功能。
 */
public class BaiduInfoEntry implements MultiItemEntity, InfoData {
    private final BaiduInfoData baiduData; // BaiduInfoData对象，包含要显示的百度信息项的数据

    /*
     * BaiduInfoEntry 构造函数，接受一个 BaiduInfoData 对象，用于初始化百度信息项的数据
     */
    public BaiduInfoEntry(BaiduInfoData baiduInfoData) {
        // There is no null check here, and every getter dereferences baiduData, so a null argument
        // only surfaces as a NullPointerException on the first call.
        this.baiduData = baiduInfoData;
    }

    /**
     * The getters in this class add no caching or defaults, so each call reads the wrapped
     * object's current value.
     */
    public String getHotTitle() {
        // 获取热门标题的方法，返回百度信息项的热门标题
        return baiduData.getHotTitle();
    }

    public int getCommentCount() {
        // 获取评论数量的方法，返回百度信息项的评论数量
        return baiduData.getCommentCount();
    }

    public String getAuthor() {
        // 获取作者信息的方法，返回百度信息项的作者
        return baiduData.getAuthor();
    }

    public List<String> getSmallImages() {
        // 获取小图片列表的方法，返回百度信息项的小图片列表
        return baiduData.getSmallImages();
    }

    public String getLabel() {
        // 获取标签的方法，返回百度信息项的标签
        return baiduData.getLabel();
    }

    public boolean isAppDownload() {
        // 判断是否是应用下载类型的方法，返回百度信息项是否是应用下载类型
        return baiduData.isAppDownload();
    }

    public long getHotCount() {
        // 获取热门数量的方法，返回百度信息项的热门数量
        return baiduData.getHotCount();
    }

    public String getAppPackageName() {
        // 获取应用包名的方法，返回百度信息项的应用包名
        return baiduData.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        // 获取应用隐私URL的方法，返回百度信息项的应用隐私URL
        return baiduData.getAppPrivacyUrl();
    }

    public InfoType getInfoType() {
        // 获取信息类型的方法，返回百度信息项的信息类型
        return baiduData.getInfoType();
    }

    /**
     * These are the layout codes returned by getItemType; MultiItemEntity callers use them as view
     * types, so the three values must stay distinct.
     */
    public static final int TYPE_MULTI_IMAGE = 0; // 多图类型
    public static final int TYPE_VIDEO = 1; // 视频类型
    public static final int TYPE_SINGLE_IMAGE = 2; // 单图类型

    @Override
    public int getItemType() {
        // Both getmNative() and its getType() result must be non-null, because both are
        // dereferenced before any check.
        IBasicCPUData data = baiduData.getmNative(); // 获取百度信息项的Native对象
        String type = data.getType(); // 获取信息类型
        // Either list may be null, and a null list fails every size test below. For example, with
        // no video match, a small list of 2 and an image list of 1 gives TYPE_SINGLE_IMAGE, while
        // two lists of 2 match no branch and fall back to TYPE_MULTI_IMAGE.
        List<String> imageUrls = data.getImageUrls(); // 获取图片URL列表
        List<String> smallImageUrls = data.getSmallImageUrls(); // 获取小图片URL列表

        // 根据信息类型、小图片URL列表和图片URL列表，判断信息项的类型
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(data.getVUrl()))) {
            // 判断为视频类型
            return TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            // 判断为多图类型
            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            // 判断为单图类型
            return TYPE_SINGLE_IMAGE;
        } else {
            // 默认为多图类型
            return TYPE_MULTI_IMAGE;
        }
    }

    public ContentType getType() {
        // 获取内容类型的方法，返回百度信息项的内容类型
        return baiduData.getType();
    }

    public List<String> getImages() {
        // 获取图片列表的方法，返回百度信息项的图片列表
        return baiduData.getImages();
    }

    public int getVideoPlayCount() {
        // 获取视频播放次数的方法，返回百度信息项的视频播放次数
        return baiduData.getVideoPlayCount();
    }

    public String getAppBrandName() {
        // 获取应用品牌名称的方法，返回百度信息项的应用品牌名称
        return baiduData.getAppBrandName();
    }

    public String getVideoThumbImage() {
        // 获取视频缩略图的方法，返回百度信息项的视频缩略图
        return baiduData.getVideoThumbImage();
    }

    @SensorsDataInstrumented
    public void onItemClick(View view) {
        // 点击信息项的方法，调用百度信息项的 onClick 方法处理点击事件，并上报点击埋点
        baiduData.onClick(view);
        // This runs only after onClick returns, so if onClick throws, no tracking event is
        // recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppVersion() {
        // 获取应用版本号的方法，返回百度信息项的应用版本号
        return baiduData.getAppVersion();
    }

    public String getTitle() {
        // 获取标题的方法，返回百度信息项的标题
        return baiduData.getTitle();
    }

    public String getAppPermissionUrl() {
        // 获取应用权限URL的方法，返回百度信息项的应用权限URL
        return baiduData.getAppPermissionUrl();
    }

    public String getAppPublisher() {
        // 获取应用发布者的方法，返回百度信息项的应用发布者
        return baiduData.getAppPublisher();
    }

    public String getUpdateTime() {
        // 获取更新时间的方法，返回百度信息项的更新时间
        return baiduData.getUpdateTime();
    }

    /**
     * Returns the wrapped object itself, so callers can reach data the getters above do not
     * mirror.
     */
    public BaiduInfoData getBaiduData() {
        return baiduData;
    }

    public int getVideoDuration() {
        // 获取视频时长的方法，返回百度信息项的视频时长
        return baiduData.getVideoDuration();
    }

    public String getHotImage() {
        // 获取热门图片的方法，返回百度信息项的热门图片
        return baiduData.getHotImage();
    }

    /**
     * Unlike onItemClick, exposure is forwarded without an analytics report.
     */
    public void onExposure(View view) {
        // 广告曝光数据上报的方法，调用百度信息项的 onImpression 方法上报曝光数据
        baiduData.onImpression(view);
    }

}
