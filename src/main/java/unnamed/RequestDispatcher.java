/*
 * Posts each TestInfo at most once per owner-and-test-name key. submit drops keys already marked
 * sent in an MMKV store or still awaiting a reply. Otherwise it marks the key in flight and posts
 * the info as fastjson JSON. onSuccess persists the key as sent; onFailure and a thrown exception
 * only clear the in-flight mark, so a later submit tries again.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Sends each test info once, remembering sent keys in MMKV.
 */
public class RequestDispatcher {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RequestDispatcher instance;
    /**
     * Keys with a request outstanding; CopyOnWriteArrayList lets submit and the response callbacks
     * change it without extra locks.
     */
    private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // the report path is not in the first commit (the other senders keep theirs among the hidden strings)
    private static final String reportPath = "";

    private RequestDispatcher() {
    }

    public static RequestDispatcher getInstance() {
        if (instance == null) {
            synchronized (RequestDispatcher.class) {
                if (instance == null) {
                    instance = new RequestDispatcher();
                }
            }
        }
        return instance;
    }

    public void submit(TestInfo info) {
        // Plain concatenation: owner "ab" with test "c" and owner "a" with test "bc" both give
        // "abc" and count as one key. A null info throws here, outside the try.
        String key = info.owner + info.testName;

        try {
            // skip if result already stored
            MMKV store = MmkvCache.getMmkv(storeKey);
            // With no store only the in-flight check prevents repeats, and success cannot be
            // recorded.
            if (store != null && store.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // skip if request already in-flight
            if (inFlightKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // Marked before sending, so a second submit for this key while the reply is pending
            // returns early.
            inFlightKeys.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            NetworkClient.getInstance().sendRequest(reportPath, JSON.toJSONString(info),
                (JSONObject response) -> onSuccess(key, info, response),
                (error) -> onFailure(info, key, error));

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            inFlightKeys.remove(key);
        }
    }

    private void onSuccess(String key, TestInfo info, JSONObject response) {
        MMKV store = MmkvCache.getMmkv(storeKey);
        if (store != null) {
            // Persisting true makes every later submit for this key return at the first check.
            store.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlightKeys.remove(key);
    }

    private void onFailure(TestInfo info, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // Only the in-flight mark is cleared, so the same info can be submitted again.
        inFlightKeys.remove(key);
    }

}
