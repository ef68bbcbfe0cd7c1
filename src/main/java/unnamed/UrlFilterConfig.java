/*
 * Plain holder of filter lists by id, keyword and URL; each field starts as null.
 */
package unnamed;

import java.util.List;

public class UrlFilterConfig {
    public List<String> ids;
    public List<String> keywords;
    public List<String> urls;
}
