/*
 * Gets and stores an auth token; getting may throw Volley's AuthFailureError.
 */
package unnamed;

import com.android.volley.AuthFailureError;

public interface TokenAccess {
    String getToken() throws AuthFailureError;
    void setToken(String token);
}
