/*
 * Declares the calls for reporting ad events and errors and for submitting an ad, package and
 * flags, together with a decoded source tag constant.
 */
package unnamed;

public interface EventReporter4 {

    String SOURCE_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    void reportEvent(
            String adId,
            String appId,
            String tag,
            int eventType,
            String reason
    );

    int submit(String adId,
               String appId,
               String pkg,
               boolean isGet,
               boolean isAppsflyer
    );

    void reportError(String adId, String appId, String msg);

}
