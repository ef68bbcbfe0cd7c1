/*
 * Handles a successful config response in stages. onResponse casts the payload to a JSONObject and
 * passes it to parseResponse, which turns it into a TextDocument, logs stats, and asks
 * AnimationConfigLoader for extra data. The loader's callback runs finishLoad, which may mark the
 * document ready and then either sends it through the app's pair listener, whose ToggleListener
 * later applies it on the main thread with a flag, or applies it straight away with a null flag.
 * The same document object carries state across these asynchronous steps.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements Result3.SuccessListener {
    public final ConfigManager configManager;

    public ResponseHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private void finishLoad(TextDocument document, String str) {
        long workStartMs = System.currentTimeMillis();
        // Only a non-empty string from the loader sets ready; a null or empty one leaves the
        // parsed value in place.
        if (!TextUtils.isEmpty(str)) {
            document.ready = true;
        }
        if (AppBootstrap.getAppConfig().getPairListener() != null) {
            // The ToggleListener receives this handler and the document, so the boolean reported
            // later is written onto this same document before it is applied.
            AppBootstrap.getAppConfig().getPairListener().onResult(document, new ToggleListener(this, document));
        } else {
            // No loader configured: apply without an enabled flag
            ConfigManager.applyConfig(this.configManager, document, null);
        }
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330930L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object obj) {
        long workStartMs = System.currentTimeMillis();
        // A payload that is not a JSONObject makes this cast throw ClassCastException.
        parseResponse((JSONObject) obj);
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330930L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseResponse(JSONObject jSONObject) {
        long workStartMs = System.currentTimeMillis();
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        TextDocument document = JsonConfigParser.parseConfig(jSONObject);
        // The status is forced to 200 on every document built here.
        document.statusCode = 200;
        String name = document.url;
        // This reads ready before finishLoad can set it, so the logged value reflects only what
        // the parser produced.
        boolean hasOverride = document.ready;
        ConfigManager.logStats(this.configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), name, hasOverride, document.level, document.enabled);
        // The rest of the work runs in this callback, which captures the document, so the final
        // apply happens whenever the loader responds.
        AnimationConfigLoader.getInstance().requestConfig(AppBootstrap.getApplication().getApplicationContext(), (str2) -> {
            finishLoad(document, str2);
        });
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330930L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
