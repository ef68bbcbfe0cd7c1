/*
 * Mutable holder for an ad's title, description and image URL; each field is null until its setter
 * runs, and the getters return the stored value unchanged.
 */
package unnamed;

/**
 * 类表示广告信息。
 */
public class AdInfo3 {
    /**
     * No setter checks its argument, so null or empty strings are stored as given.
     */
    private String title;
    private String description;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 设置广告描述。
     *
     * @param description 广告描述文本
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取广告描述。
     *
     * @return 广告描述文本
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置广告标题。
     *
     * @param title 广告标题文本
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
