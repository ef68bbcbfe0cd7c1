/*
 * Turns org.json input into plain model objects: text documents, general settings, URL filter
 * lists and a small ready/timestamp status. parseConfig and parseSettings both go through
 * populateSettings for the shared fields, which means TextDocument is a BaseModel2. Every list
 * field goes through parseStringList. In debug mode, each public parse logs the finished model as
 * fastjson text. Each method also reads the wall clock on entry and exit. It prints the elapsed
 * milliseconds with a decoded suffix only when that time exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser {
    /**
     * A null object still gives a TextDocument, holding only the values its class sets by default.
     * Missing keys fall back to the opt* defaults: false for booleans and an empty string for
     * strings.
     */
    public static TextDocument parseConfig(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        TextDocument textDocument = new TextDocument();
        if (json != null) {
            // The shared settings are filled first. Fields set below come from this same JSON
            // object.
            populateSettings(textDocument, json);
            textDocument.underline = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            textDocument.fontStyle = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textDocument.fontName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textDocument.text = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textDocument.strokeColor = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textDocument.visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            textDocument.italic = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // fontSize is assigned only when its key is present, so a missing key keeps the
            // document's own initial value instead of 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                textDocument.fontSize = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            textDocument.bold = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            textDocument.fillColor = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textDocument.baseline = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Never null: a missing array gives an empty list.
            textDocument.lines = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            textDocument.justification = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            textDocument.fontFamily = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Logging happens even for a null input, in which case the logged document holds only
        // defaults.
        if (AppBootstrap.isDebugMode()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(textDocument));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        // A parse that takes 5 ms compares 5 with the constant and prints nothing unless the
        // difference is larger.
        if (currentTimeMillis2 - currentTimeMillis > 1708929330923L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textDocument;
    }

    public static BaseModel2 parseSettings(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseModel2 BaseModel2 = new BaseModel2();
        // Unlike parseConfig, this does not check for null itself: populateSettings returns early
        // on null, leaving a default BaseModel2.
        populateSettings(BaseModel2, jSONObject);
        if (AppBootstrap.isDebugMode()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(BaseModel2));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330923L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return BaseModel2;
    }

    public static UrlFilterConfig parseBundle(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty string returns null, not an empty config. Both branches below return
        // null and differ only in whether the elapsed time is printed.
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis <= 1708929330923L) {
                return null;
            }
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        UrlFilterConfig urlFilterConfig = new UrlFilterConfig();
        try {
            // Only the constructor can throw here, because optJSONArray returns null instead of
            // throwing. So malformed text skips all three assignments and the config is returned
            // with its list fields at their initial values.
            JSONObject jSONObject = new JSONObject(str);
            urlFilterConfig.ids = parseStringList(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            urlFilterConfig.urls = parseStringList(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            urlFilterConfig.keywords = parseStringList(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // The exception is printed and swallowed, so callers cannot tell malformed input from
            // valid input without lists.
            e.printStackTrace();
        }
        if (AppBootstrap.isDebugMode()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(urlFilterConfig));
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1708929330923L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlFilterConfig;
    }

    private static CacheStatus parseTiming(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing nested object yields a null cacheStatus on the model rather than a default
        // instance.
        if (jSONObject == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis <= 1708929330923L) {
                return null;
            }
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        CacheStatus cacheStatus = new CacheStatus();
        cacheStatus.ready = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        cacheStatus.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1708929330923L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheStatus;
    }

    private static List<String> parseStringList(JSONArray jSONArray) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> arrayList = new ArrayList<>();
        if (jSONArray != null && jSONArray.length() > 0) {
            for (int i = 0; i < jSONArray.length(); i++) {
                // Non-string elements are turned into text and empty strings are dropped, e.g.
                // ["a", "", 3] gives ["a", "3"].
                String optString = jSONArray.optString(i);
                if (!TextUtils.isEmpty(optString)) {
                    arrayList.add(optString);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330923L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    private static void populateSettings(BaseModel2 BaseModel2, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without touching the model, so every field keeps its initial value.
        if (jSONObject == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis <= 1708929330923L) {
                return;
            }
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        BaseModel2.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults differ per field: enabled defaults to true and level to 1, while the other
        // flags and numbers default to false or 0.
        BaseModel2.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        BaseModel2.mode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        BaseModel2.level = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        BaseModel2.cacheStatus = parseTiming(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        BaseModel2.locked = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BaseModel2.tag = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BaseModel2.active = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BaseModel2.items = parseStringList(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        BaseModel2.timeout = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1708929330923L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
