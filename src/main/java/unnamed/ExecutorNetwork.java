/*
 * Turns the asynchronous performRequestAsync that subclasses implement into the blocking
 * executeRequest of HttpStackAdapter3. executeRequest waits on a one-count latch until a callback
 * records a response, an IOException or an AuthFailureError. It then returns or rethrows that
 * result on the calling thread. If no callback is ever made, the caller blocks until interrupted.
 * The two executors are only stored and returned here.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyLog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A network performing requests in an ExecutorService.
 */
public abstract class ExecutorNetwork extends HttpStackAdapter3 {

    private ExecutorService networkExecutor;
    private ExecutorService callbackExecutor;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNetworkExecutor(ExecutorService executor) {
        networkExecutor = executor;
    }

    @Override
    public final NetworkResponse2 executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        CountDownLatch latch = new CountDownLatch(1);
        // The AtomicReference carries the result from the callback's thread to the waiting one.
        // Because the countdown follows the set, the value is visible when await returns.
        final AtomicReference<ResultHolder> resultRef = new AtomicReference<>();

        this.performRequestAsync(request, additionalHeaders, new ResponseCallback() {
            @Override
            public void onError(IOException ioException) {
                ResultHolder result = new ResultHolder(null, ioException, null);
                resultRef.set(result);
                latch.countDown();
            }

            @Override
            public void onResponse(NetworkResponse2 response) {
                ResultHolder result = new ResultHolder(response, null, null);
                resultRef.set(result);
                latch.countDown();
            }

            @Override
            public void onAuthFailure(AuthFailureError authFailureError) {
                ResultHolder result = new ResultHolder(null, null, authFailureError);
                resultRef.set(result);
                latch.countDown();
            }
        });
        // On interrupt the flag is restored and the wait becomes an InterruptedIOException, so
        // callers see an IOException as they do for other network failures.
        try {
            latch.await();
        } catch (InterruptedException interruptedException) {
            VolleyLog.e(interruptedException, "while waiting for CountDownLatch");
            Thread.currentThread().interrupt();
            throw new InterruptedIOException(interruptedException.toString());
        }
        // Each callback fills one field of the holder, and the fields are checked in order:
        // response, then IOException, then the auth failure.
        ResultHolder result = resultRef.get();
        if (result.response != null) {
            return result.response;
        }
        if (result.ioException != null) {
            throw result.ioException;
        }
        throw result.authException;
    }

    public ExecutorService getCallbackExecutor() {
        return callbackExecutor;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCallbackExecutor(ExecutorService executor) {
        callbackExecutor = executor;
    }

    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    public abstract void performRequestAsync(Request<?> request, Map<String, String> additionalHeaders, ResponseCallback callback);

    /**
     * Result of one request. The private constructor means only this class creates it, one per
     * callback call.
     */
    public static class ResultHolder {
        public NetworkResponse2 response;
        public IOException ioException;
        public AuthFailureError authException;

        private ResultHolder(@Nullable NetworkResponse2 response, @Nullable IOException ioException, @Nullable AuthFailureError authException) {
            this.response = response;
            this.ioException = ioException;
            this.authException = authException;
        }
    }

    /**
     * Implementations call one of these once per request to release executeRequest.
     */
    public interface ResponseCallback {
        void onResponse(NetworkResponse2 response);

        void onError(IOException ioException);

        void onAuthFailure(AuthFailureError authFailureError);
    }
}
