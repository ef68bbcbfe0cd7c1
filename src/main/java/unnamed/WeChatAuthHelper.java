/*
 * Wraps the Umeng social SDK's WeChat calls: getUserInfo fetches the user's platform info and
 * copies selected map entries into a ConfigStrings passed to LoadCallback3.onSuccess, while
 * deleteAuth removes the stored WeChat authorization and reports success with null. Both map the
 * SDK's complete, error and cancel events onto the callback's onSuccess, onError and onCancel, and
 * each of those paths checks for a null callback, so passing null simply discards the outcome.
 * onStart is ignored in both.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {
    public static void getUserInfo(Activity activity, final LoadCallback3 callback) {
        UMShareAPI api = UMShareAPI.get(activity);
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // map.get returns null for any key the SDK omits, so the matching ConfigStrings
                // field stays null.
                if (callback != null) {
                    ConfigStrings info = new ConfigStrings();
                    info.content = map.get(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    info.description = map.get(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    info.extra = map.get(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    info.key = map.get(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));

                    // The seven entries below follow the same rule; the callback gets the object
                    // only after all eleven fields are filled.
                    info.label = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.name = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.tag = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.text = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.title = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.type = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error text joins a decoded prefix, the SDK error code i, a decoded
                    // separator, and the throwable's message, or an empty string when throwable is
                    // null.
                    callback.onError(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + i +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                            + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancellation is passed on without the SDK's code.
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * 删除微信授权信息
     */
    public static void deleteAuth(Activity activity, final LoadCallback3 callback) {
        UMShareAPI api = UMShareAPI.get(activity);
        api.deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Deletion has no payload, so success is reported with null rather than a
                    // ConfigStrings.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Unlike getUserInfo, the error code and throwable are dropped; only a
                    // constant decoded message is passed.
                    callback.onError(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
