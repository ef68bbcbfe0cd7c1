/*
 * Sends a URL-encoded form POST and logs the server's reply. postForm first gets a connection from
 * openSecureConnection, which gives HTTPS connections a newly initialised SSL socket factory and
 * gives every connection 3-second connect and read timeouts. The map is serialised as name=value
 * pairs joined by '&' and written as the request body. The response body is then read line by line
 * into the debug log, and nothing is returned to the caller.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPoster2 {

    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int TIMEOUT_MS = 3_000;
    private static final String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static URLConnection openSecureConnection(final URL url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        final URLConnection connection = url.openConnection();
        // Only HTTPS connections get the custom socket factory; plain HTTP connections come back
        // with just the timeouts set.
        if (connection instanceof HttpsURLConnection) {   // https
            SSLContext sc = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Platform default trust managers; hostname verification stays the default one.
            sc.init(new KeyManager[0], null, new SecureRandom());
            final SSLSocketFactory ssf = sc.getSocketFactory();
            final HttpsURLConnection https = (HttpsURLConnection) connection;
            https.setSSLSocketFactory(ssf);
        }
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    public static void postForm(final Map<?, ?> map, final URL url) throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = openSecureConnection(url);
        StringBuilder content = new StringBuilder();
        // Both keys and values are cast to String, so a non-String entry throws
        // ClassCastException. An empty map yields an empty body. Example: {a=1, b="x y"} becomes
        // a=1&b=x+y, with the '&' added only before the second and later pairs.
        for (Iterator<?> i = map.keySet().iterator(); i.hasNext();) {
            if (content.length() != 0) {
                content.append('&');
            }
            String name = (String) i.next();
            content.append(URLEncoder.encode(name, StringDecoder.decode(new byte[]{}, new byte[]{})));
            content.append('=');
            content.append(URLEncoder.encode((String) (map.get(name)), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Has to be set before getOutputStream so the connection accepts a request body.
        connection.setDoOutput(true);
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        AdLog.logDebug(ENCODED_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(content.toString());
        writer.flush();
        writer.close();
        AdLog.logDebug(ENCODED_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the response is what completes the exchange; for an HTTP connection, an error
        // status surfaces here as an IOException.
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line = null;
        while ((line = in.readLine()) != null) {
            AdLog.logDebug(ENCODED_TAG, line);
        }
        in.close();
    }

}
