package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Interface responsible for delivering responses and errors of requests.
 */
public interface ResultDispatcher {
    /**
     * Posts a response for a request.
     *
     * @param request  Request that generated the response.
     * @param response Response for the request.
     */
    void postResponse(Request<?> request, Result3<?> response);

    /**
     * Posts a response for a request and passes along the provided runnable.
     *
     * @param request           Request that generated the response.
     * @param response          Response for the request.
     * @param runnable          Action related to dispatching the response.
     */
    void postResponseWithRunnable(Request<?> request, Result3<?> response, Runnable runnable);

    /**
     * Posts a VolleyError for a request.
     *
     * @param request   Request that encountered the error.
     * @param error Error that occurred.
     */
    void postError(Request<?> request, VolleyError error);
}
