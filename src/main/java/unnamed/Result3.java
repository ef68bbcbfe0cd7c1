/*
 * Carries the outcome of a Volley request, either a value with an optional cache entry or a
 * VolleyError. The private constructors keep the two cases apart, so isSuccess only has to check
 * whether error is null. fromCache is the one mutable field and starts false.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Result3<T> {
  @Nullable public final T value;
  @Nullable public final Cache.Entry cacheEntry;
  @Nullable public final VolleyError error;
  public boolean fromCache = false;

  public static <T> Result3<T> success(
      @Nullable T result, @Nullable Cache.Entry cacheEntry) {
    // A null result still counts as a success, since success is judged only by the absence of an
    // error.
    return new Result3<T>(result, cacheEntry);
  }

  /**
   * Returns an object for a failure response.
   *
   * @param error Error details
   */
  public static <T> Result3<T> failure(VolleyError error) {
    return new Result3<T>(error);
  }

  private Result3(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
    this.value = result;
    this.cacheEntry = cacheEntry;
    this.error = null;
  }

  private Result3(VolleyError error) {
    this.value = null;
    this.cacheEntry = null;
    this.error = error;
  }

  /**
   * Returns whether this response is considered successful.
   */
  public boolean isSuccess() {
    return error == null;
  }

  /**
   * Each interface extends the matching Volley listener, so an implementation can be passed
   * wherever Volley expects one.
   */
  public interface SuccessListener<T> extends Response.Listener<T> {
    void onResponse(T response);
  }
  public interface ErrorListener extends Response.ErrorListener {
    void onErrorResponse(VolleyError error);
  }
}
