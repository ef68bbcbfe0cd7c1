package unnamed;

/** How the update check sends its request (HttpLoader over HttpURLConnection): the response body, or a throw. */
public abstract class HttpClient2 {

    public abstract String execute(HttpRequest request) throws Exception;

    public abstract boolean isRetryable();
}
