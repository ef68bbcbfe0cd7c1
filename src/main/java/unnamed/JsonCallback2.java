/*
 * Callback that receives a single JSONObject result through onResult.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {

    void onResult(JSONObject result);
}
