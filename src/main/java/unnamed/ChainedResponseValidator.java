/*
 * Decides whether a JSON response from a named source is accepted, using a configured source list,
 * two integer fields read from the response, and three source names that get special handling.
 * validate returns true as soon as one of its own rules matches. Otherwise it returns what the
 * optional next validator returns, or false when there is none.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ChainedResponseValidator implements ResponseValidator {
    /**
     * This next link is consulted only when this validator's own rules do not accept; it may be
     * null.
     */
    private final ResponseValidator next;

    public ChainedResponseValidator(ResponseValidator next) {
        this.next = next;
    }

    @Override
    public boolean validate(String source, JSONObject response) {
        long startTime = System.currentTimeMillis();
        List<String> blackList = ComponentRegistry.getComponent(AppConfig2.class).getWhitelist();
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt yields 0 when the key is absent or not numeric, so a missing field also counts as
        // zero here.
        boolean bool1 = errorCode == 0;
        // This is false for a null or empty list. It is the value the code treats as list
        // membership, whatever the list is called.
        boolean contains = blackList != null && blackList.size() > 0 && blackList.contains(source);
        int httpCode =  response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For example, a listed source whose code is 500 or missing makes this true.
        boolean bool2 = contains && httpCode != 200;

        boolean bool3 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source);
        boolean bool4 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source);
        boolean bool5 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source);

        // Each of the three special names passes only on its paired condition. A failed pairing
        // falls through to the next link rather than returning false at once; for example, a bool4
        // source with errorCode 3 goes to next.
        if (bool4 || bool5 || bool3) {
            if (bool4 && bool1 || bool5 && bool2 || bool3 && contains) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330417L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (contains) {
            // Any other listed source is accepted outright, without consulting next.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330417L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean result = false;
        if (next != null && next.validate(source, response)) {
            result = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
