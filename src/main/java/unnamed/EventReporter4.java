package unnamed;

public interface EventReporter4 {

    String SOURCE_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    void reportEvent(
            String eventCode,
            String eventId,
            String EXTRA_1,
            int EXTRA_2,
            String EXTRA_3
    );

    int submit(String url,
               String params,
               String callback,
               boolean isGet,
               boolean isAppsflyer
    );

    void reportError(String cate, String key, String msg);

}
