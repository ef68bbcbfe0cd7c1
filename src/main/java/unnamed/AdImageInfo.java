/*
 * Holds the image URLs and click action of one ad, filled by fastjson from the JSON keys named in
 * the annotations. It can load the three images into Glide ahead of time so that later displays
 * find them cached.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AdImageInfo {
    //主图片
    @JSONField(name = "img")
    public String imgUrl;
    //子图片
    @JSONField(name = "subImg")
    public String subImgUrl;
    //动画图片
    @JSONField(name = "movieImg")
    public String movieImgUrl;
    //点击操作
    @JSONField(name = "action")
    public String actionUrl;
    /**
     * This field is read only from the key spelled exactly as written here, so changing the string
     * stops the value from loading.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int displayCondition;

    public static class ImageExtra extends IndexedHolder {

    }

    /**
     * 将广告图片直接保存在磁盘中
     */
    private void preloadImages() {
        // DATA caches the original downloaded bytes rather than transformed results, and IMMEDIATE
        // puts these requests ahead of normal ones.
        RequestOptions options = new RequestOptions().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.DATA);
        //将主图片直接加载
        Glide.with(AppHelper.getApplication()).load(this.imgUrl).apply(options).preload();
        //将副图片直接加载
        Glide.with(AppHelper.getApplication()).load(this.subImgUrl).apply(options).preload();
        //将动画图片加载
        Glide.with(AppHelper.getApplication()).load(this.movieImgUrl).apply(options).preload();
    }


    /**
     * preloadImages is private, and this is the only shown code that reaches it, through
     * UiThreadUtils.runImmediately.
     */
    public void preloadAsync() {
        UiThreadUtils.runImmediately(this::preloadImages);
    }
}
