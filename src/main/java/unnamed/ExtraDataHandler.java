package unnamed;

/** Keeps the URL filter the app config's extra data carries (JsonConfigParser.parseBundle). */
public final class ExtraDataHandler {
    private static volatile UrlFilterConfig filterConfig;

    private ExtraDataHandler() {
    }

    public static void handle(String extraData) {
        filterConfig = JsonConfigParser.parseBundle(extraData);
    }
}
