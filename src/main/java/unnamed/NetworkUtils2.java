/*
 * Static network helpers: a connectivity check through the system ConnectivityManager, reduction
 * of a URL string to scheme, host and optional port, and collapsing of multi-valued headers into
 * single semicolon-joined strings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils2 {

    /**
     * Returns false when there is no active network. The service lookup uses the application
     * context.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getBaseUrl(String s) {
        if (TextUtils.isEmpty(s)) return "";
        try {
            URL url = new URL(s);
            int port = url.getPort();
            return new StringBuilder().append(url.getProtocol()).append("://").append(url.getHost()).append(port != -1 ? (":" + port) : "").toString();
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Maps each key to its values joined by ';' in list order, so [a, b] gives "a;b". A null or
     * empty list gives "". The single builder is cleared for each entry, and the trailing
     * separator is dropped.
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        StringBuilder builder = new StringBuilder();
        Map<String, String> headerMap = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            List<String> value = entry.getValue();
            builder.delete(0, builder.length());
            if (value != null && value.size() > 0) {
                for (String s : value) {
                    builder.append(s).append(";");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            headerMap.put(entry.getKey(), builder.toString());
        }
        return headerMap;
    }

}
