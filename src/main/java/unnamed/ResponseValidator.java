/*
 * Contract for accepting or rejecting a JSON response from a named platform.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseValidator {
    boolean validate(String platform, JSONObject src);
}
