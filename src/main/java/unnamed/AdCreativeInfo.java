/*
 * Plain holder for one ad creative's text, media links, app identity and click target.
 */
package unnamed;

public class AdCreativeInfo {
    public String title;
    public String description;
    public String imageUrl;
    public String videoUrl;
    public String iconUrl;
    public String packageName;
    public String appName;
    public String clickUrl;
}
