/*
 * Declares a single callback that receives an org.json JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {

    public void onJsonReceived(JSONObject jsonObject);

}
