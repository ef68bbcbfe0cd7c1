package unnamed;

import org.json.JSONObject;

/**
 * Takes statistics events, one by one, and sends what it holds on flush.
 */
public interface JsonSender {
    void send(String event, JSONObject data);

    void flush();
}
