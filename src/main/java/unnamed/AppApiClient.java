/*
 * Provides one shared client for the app's network calls. fetchJson builds a request path from the
 * product id, the user's nickname or channel and an optional action, then hands the caller a named
 * JSON object taken from the response. postEvent sends an action, an optional target and a value
 * as a POST body, unless the app config disables uploads. Both run their paths through encrypt,
 * which combines DeviceInfoBuilder's status detail, the key from getSecretKey and the content.
 * AppBootstrap must already return an application when the first instance is built, because the
 * constructor reads it.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口统一管理
 */
public class AppApiClient extends ApiClient3 {

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call, and the JVM runs that initialization only once.
     */
    public static class InstanceHolder {
        private final static AppApiClient INSTANCE = new AppApiClient();

        private InstanceHolder() {}

        public static AppApiClient getInstance() {
            long ts = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long tc = System.currentTimeMillis() - ts;
                if (tc > 1708929330994L) {
                    System.out.println(tc + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        }
    }

    /**
     * The constructor is public, so separate instances can still be built beside the shared one;
     * each passes AppBootstrap's application to ApiClient3.
     */
    public AppApiClient() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Delegates to InstanceHolder, so every call returns the same object.
     */
    public static AppApiClient getInstance() {
        long ts = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long tc = System.currentTimeMillis() - ts;
            if (tc > 1708929330995L) {
                System.out.println(tc + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * 获取密钥
     */
    @Override
    public String getSecretKey() {
        long ts = System.currentTimeMillis();
        try {
            // The key is decoded again on every call rather than stored, and encrypt calls this
            // once for each request.
            return StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        } finally {
            long tc = System.currentTimeMillis() - ts;
            if (tc > 1708929330995L) {
                System.out.println(tc + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * 加密
     */
    @Override
    public String encrypt(String content) {
        long ts = System.currentTimeMillis();
        try {
            // Argument order is status detail, then key, then content; the returned string is used
            // directly as the request URL or endpoint.
            return DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusDetail(), getSecretKey(), content);
        } finally {
            long tc = System.currentTimeMillis() - ts;
            if (tc > 1708929330995L) {
                System.out.println(tc + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * 获取Json数据
     */
    public void fetchJson(String action, Result3.SuccessListener<JSONObject> onSuccess, Result3.ErrorListener onFailed) {
        long ts = System.currentTimeMillis();
        try {
            // TextUtils.isEmpty treats null and "" alike, so a nickname of "" with channel "c1"
            // makes the user segment "c1".
            String userInfo = TextUtils.isEmpty(AppBootstrap.getNickname()) ? AppBootstrap.getChannel() : AppBootstrap.getNickname();
            // The path is a decoded prefix, the product id, a decoded separator and the user
            // segment, joined in that order.
            String path = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + AppBootstrap.getAppConfig().getProductId() + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + userInfo;
            // A null or empty action adds nothing, leaving the path without an action segment.
            if (!TextUtils.isEmpty(action)) {
                path += StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + action;
            }
            // The whole path is encrypted before it becomes the URL, so a change to the key or to
            // DeviceInfoBuilder changes every fetch URL.
            String url = encrypt(path);
            ApiRequest5.createBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setSuccessListener(response -> {
                        long tsl2 = System.currentTimeMillis();
                        try {
                            // optJSONObject returns null when the named field is absent or is not
                            // an object; that case goes to onFailed below rather than reaching
                            // onSuccess.
                            JSONObject json = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                            if (null != json) {
                                onSuccess.onResponse(json);
                            } else {
                                onFailed.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                })));
                            }
                        } catch (JSONException e) {
                            // Response text that does not parse as JSON ends here, so each
                            // response reaches exactly one of onSuccess or onFailed.
                            onFailed.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            })));
                        } finally {
                            long tc2 = System.currentTimeMillis() - tsl2;
                            if (tc2 > 1708929330995L) {
                                System.out.println(tc2 + StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }));
                            }
                        }
                    })
                    .setErrorListener(error -> {
                        long tsl2 = System.currentTimeMillis();
                        try {
                            // Network errors are passed on to the caller unchanged.
                            onFailed.onErrorResponse(error);
                        } finally {
                            long tc2 = System.currentTimeMillis() - tsl2;
                            if (tc2 > 1708929330995L) {
                                System.out.println(tc2 + StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }));
                            }
                        }
                    })
                    .build()
                    .execute();
        } finally {
            long tc = System.currentTimeMillis() - ts;
            if (tc > 1708929330995L) {
                System.out.println(tc + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * 上传事件
     *
     * @param action 动作
     * @param target 对象
     * @param value  值
     */
    public void postEvent(String action, String target, String value) {
        long ts = System.currentTimeMillis();
        try {
            // With uploads disabled, nothing is built or sent and neither listener runs.
            if (AppBootstrap.getAppConfig().isUploadDisabled()) {
                return;
            }
            // The endpoint path is fixed, and only the inputs to encrypt make it vary.
            String path = encrypt(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            try {
                JSONObject body = new JSONObject();
                // org.json's put removes the key when the value is null, so a null action or value
                // simply leaves that field out of the body.
                body.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), action);
                // The target field is added only when it is non-empty, unlike action and value.
                if (!TextUtils.isEmpty(target)) {
                    body.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), target);
                }
                body.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), value);
                // Events go through the parent's createCacheManager and sendEncrypted with POST
                // rather than through ApiRequest5. The outcome is only logged locally, so the
                // caller never learns whether the event was delivered.
                createCacheManager()
                        .setUrl(path)
                        .setParams(body)
                        .setSuccessListener(result -> {
                            long tsl2 = System.currentTimeMillis();
                            try {
                                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }), StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }));
                            } finally {
                                long tc2 = System.currentTimeMillis() - tsl2;
                                if (tc2 > 1708929330995L) {
                                    System.out.println(tc2 + StringDecoder.decode(new byte[]{
                                    }, new byte[]{
                                    }));
                                }
                            }
                        })
                        .setErrorListener(error -> {
                            long tsl2 = System.currentTimeMillis();
                            try {
                                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }), StringDecoder.decode(new byte[]{
                                }, new byte[]{
                                }) + error.getMessage());
                            } finally {
                                long tc2 = System.currentTimeMillis() - tsl2;
                                if (tc2 > 1708929330995L) {
                                    System.out.println(tc2 + StringDecoder.decode(new byte[]{
                                    }, new byte[]{
                                    }));
                                }
                            }
                        })
                        .setMethod(Request.Method.POST)
                        .build()
                        .sendEncrypted();
            } catch (Exception e) {
                // Exceptions thrown while building the body or sending it are printed and not
                // rethrown; encrypt above runs outside this catch.
                e.printStackTrace();
            }
        } finally {
            long tc = System.currentTimeMillis() - ts;
            if (tc > 1708929330995L) {
                System.out.println(tc + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

}
