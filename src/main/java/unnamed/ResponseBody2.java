/*
 * The methods fall into two groups: request settings (addHeader, setContentLength,
 * setRequestMethod2), and response reads after execute (getResponseCode, the header maps,
 * getResponseHeaderField, getInputStream). closeStream releases the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * A download's connection to its URL, as FileDownloadHelper.StreamOpener opens it (HttpConnection2).
 */
public interface ResponseBody2 {
    void addHeader(String key, String value);

    boolean setContentLength(String key, long length);

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    String getResponseHeaderField(String key);

    boolean setRequestMethod2(String method) throws ProtocolException;

    void execute() throws IOException;

    int getResponseCode() throws IOException;

    void closeStream();
}
