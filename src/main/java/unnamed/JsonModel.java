package unnamed;

import org.json.JSONObject;

/**
 * Represents a json serializable object
 */
public class JsonModel {

    public JSONObject toJson() {
        return SensorsFieldSerializer.buildSensorsJson(this, getClass());
    }
}
