/*
 * Receives a JSON result together with the context and the name of the method that produced it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface ResultCallback2 {
    void onResult(Context context, String methodName, JSONObject result);
}
