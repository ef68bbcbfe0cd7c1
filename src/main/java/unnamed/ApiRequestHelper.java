/*
 * Sends a request through an ApiClient3 and turns the JSON answer into a typed BaseModel, which it
 * hands to a callback wrapped in OptionalValue. requestModel builds the parameters with
 * buildParams, sets an encrypted action URL and the success and error listeners, then sends the
 * request encrypted. A response that parses gives a model with success true. A server error gives
 * a fresh model that carries only the error code, with success false. Any other outcome gives an
 * empty value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {


    public static <T> void sendRequest(Object tag, String action, Class<T> returnType, ThrowingConsumer<JSONObject> paramBuilder, ThrowingConsumer<OptionalValue<T>> callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new JSONObject, empty when no builder is given. If the builder throws, the
     * stack trace is printed and whatever it had already added is still used.
     */
    private static JSONObject buildParams(@Nullable ThrowingConsumer<JSONObject> paramBuilder) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (paramBuilder == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331091L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        try {
            paramBuilder.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 请求封装成model返回
     */
    public static <T extends BaseModel> void requestModel(ApiClient3 apiClient3, Object requestTag, int retries, String action,
                                                          Class<T> modelClass, @Nullable ThrowingConsumer<JSONObject> paramBuilder, @NonNull ThrowingConsumer<OptionalValue<T>> callback) {
        long startTime = System.currentTimeMillis();
        // The action is encrypted before it becomes the URL, and retries is passed to setMethod as
        // given.
        final ApiRequest2 builder = apiClient3.createCacheManager()
                .setUrl(apiClient3.encrypt(action))
                .setParams(buildParams(paramBuilder))
                .setSuccessListener(new Result3.SuccessListener() {
                    @Override
                    public void onResponse(Object result) {
                        long startTime = System.currentTimeMillis();
                        parseResponse((JSONObject) result);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929331091L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject jsonObject) {
                        long startTime = System.currentTimeMillis();
                        try {
                            Gson gson = new GsonBuilder().create();
                            // Gson maps the whole response object onto modelClass by field name.
                            T model = gson.fromJson(jsonObject.toString(), modelClass);
                            // success is set here rather than read from the response, so any body
                            // that parses counts as success.
                            model.setSuccess(true);
                            callback.accept(OptionalValue.ofNullable(modelClass.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while parsing or marking the model ends with an empty
                            // value instead of a model.
                            callback.accept(OptionalValue.empty());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929331091L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Result3.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError serverError = (YGServerError) error;
                                // This needs an accessible no-argument constructor; if newInstance
                                // fails, control falls through to the empty-value callback below.
                                T model = modelClass.newInstance();
                                model.setCode(serverError.getErrorCode());
                                model.setSuccess(false);
                                callback.accept(OptionalValue.ofNullable(modelClass.cast(model)));
                                // Returning here keeps the empty-value callback below from also
                                // running.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for any other VolleyError and for server errors whose model
                        // could not be created.
                        callback.accept(OptionalValue.empty());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929331091L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(retries)
                .build();
        // Nothing is sent before this call; the listeners set above receive the outcome.
        builder.sendEncrypted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
