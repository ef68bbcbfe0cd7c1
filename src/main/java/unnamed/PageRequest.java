package unnamed;

/**
 * What the main screen asks IMainBusinessService.loadHomeFragment to show: a page URL, or a parameter for the
 * native home page.
 */
public class PageRequest {
    private final String url;
    private final String fragmentParam;

    public PageRequest(String url, String fragmentParam) {
        this.url = url;
        this.fragmentParam = fragmentParam;
    }

    public String getUrl() {
        return url;
    }

    public String getFragmentParam() {
        return fragmentParam;
    }
}
