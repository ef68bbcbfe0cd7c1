/*
 * Adapts an asynchronous request dispatcher to Volley's blocking Network contract. Subclasses
 * implement dispatchRequest and report the outcome through a ResponseCallback, while
 * performRequest waits on a one-count latch until either callback fires. It then returns the
 * stored response or throws the stored error. The three executors are only stored by the setters
 * and handed out by the getters here, for use by subclasses or callers.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AsyncNetwork implements Network {
  private ExecutorService callbackExecutor;
  private ScheduledExecutorService scheduledExecutor;
  private ExecutorService executor;

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setScheduledExecutor(ScheduledExecutorService scheduledExecutor) {
    this.scheduledExecutor = scheduledExecutor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setExecutor(ExecutorService executor) {
    this.executor = executor;
  }

  public ExecutorService getCallbackExecutor() {
    return this.callbackExecutor;
  }

  public ScheduledExecutorService getScheduledExecutor() {
    return this.scheduledExecutor;
  }

  @Override
  public NetworkResponse performRequest(Request<?> request) throws VolleyError {
    // A count of one means whichever callback fires first releases the waiting thread; any later
    // countDown has no further effect.
    final CountDownLatch latch = new CountDownLatch(1);
    // Atomic references carry the result from the thread that runs the callback back to the thread
    // waiting in performRequest.
    final AtomicReference<NetworkResponse> responseEntry = new AtomicReference();
    final AtomicReference<VolleyError> errorEntry = new AtomicReference();
    // block until the asynchronous dispatch reports a result
    this.dispatchRequest(request, new ResponseCallback() {
      @Override
      public void onResponse(NetworkResponse response) {
        responseEntry.set(response);
        latch.countDown();
      }

      @Override
      public void onError(VolleyError error) {
        errorEntry.set(error);
        latch.countDown();
      }
    });

    try {
      latch.await();
    } catch (InterruptedException exception) {
      VolleyLog.e(exception, "while waiting for CountDownLatch");
      // Catching the exception cleared the interrupt flag, so it is set again for callers further
      // up before the interruption is reported as a VolleyError.
      Thread.currentThread().interrupt();
      throw new VolleyError(exception);
    }

    // The response is checked first, so if both callbacks ran, the response wins over the error.
    if (responseEntry.get() != null) {
      return responseEntry.get();
    } else if (errorEntry.get() != null) {
      throw errorEntry.get();
    } else {
      // Reached when a callback was invoked with null, which releases the latch without storing
      // anything.
      throw new VolleyError("Neither response entry was set");
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setCallbackExecutor(ExecutorService callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  /**
   * Implementations must eventually call one of the callback's methods; otherwise performRequest
   * waits until its thread is interrupted.
   */
  public abstract void dispatchRequest(Request<?> request, ResponseCallback responseCallback);

  public ExecutorService getExecutor() {
    return this.executor;
  }

  public interface ResponseCallback {
    void onResponse(NetworkResponse response);

    void onError(VolleyError error);
  }
}
