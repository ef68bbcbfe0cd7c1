/*
 * Sends a serialized protobuf message over Volley and turns the reply into a caller-chosen
 * protobuf type. A ProtobufRequestBuilder, usually obtained from newBuilder, collects the request
 * message, a response template and an optional raw mode, and buildRequest copies these into a
 * ProtobufRequest. createRequest wraps that state in a ProtobufNetRequest with logging listeners
 * and a retry policy. Volley hands the raw reply bytes to deliverResponse, which either parses
 * them directly into the template's type or first unwraps a NetProtobuf.Response envelope, where a
 * nonzero code becomes an error. Every outcome passes through logResponse or logError before it
 * reaches the listeners held by the base class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Result3.ErrorListener;
import unnamed.Result3.SuccessListener;

/**
 * Protocol Buffer 格式的请求
 */
public class ProtobufRequest<T extends Message> extends BaseRequestBuilder<ProtobufRequest<T>, T> {
    /**
     * Serialized as the HTTP body by ProtobufNetRequest.getBody. It may be null, in which case no
     * body is sent and the logs print an empty string for it.
     */
    private final Message requestMessage;
    /**
     * Default instance of the response type. Its newBuilderForType is what turns reply bytes into
     * a T, so it must be non-null before any reply arrives.
     */
    private final T responseTemplate;
    /**
     * True means replies are parsed directly as T. False means they are first read as a
     * NetProtobuf.Response envelope and only its data field is parsed as T.
     */
    private boolean rawResponse;
    private int attempts;


    /**
     * Reads the builder's private fields through the builder's static accessors. The base
     * constructor runs first, so the base-class state is already set when these fields are copied.
     */
    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);

        this.requestMessage = ProtobufRequestBuilder.getRequestMessage(builder);
        // Unchecked cast. The accessor returns Message, so only the builder's type parameter
        // guarantees that the value is a T.
        this.responseTemplate = (T) ProtobufRequestBuilder.getResponseTemplate(builder);
        this.rawResponse = ProtobufRequestBuilder.isRawMode(builder);
        // Zero is also the envelope code that handleResponseBytes treats as success.
        this.successCode = 0;

    }

    @Override
    public Request<?> createRequest(final String token, final JSONObject httpBody) {
        long a = System.currentTimeMillis();
        SuccessListener<T> listener = new SuccessListener<T>() {
            @Override
            public void onResponse(T response) {
                logResponse(token, response);
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                logError(token, volleyError);
            }
        };
        ProtobufNetRequest<T> result = new ProtobufNetRequest<T>(method, url, token, requestMessage, responseTemplate,
                rawResponse, listener, errorListener);
        // A policy set on the builder wins over the default one.
        if (retryPolicy != null) {
            result.setRetryPolicy(retryPolicy);
        } else {
            // Default policy: the first attempt times out after 10000 ms, and Volley retries once.
            // Volley grows the timeout by itself times the multiplier, so with 1.0 the retry waits
            // 10000 + 10000 = 20000 ms.
            result.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+url);
            // Logs the JSON params when they are set. Otherwise it logs the protobuf body rendered
            // as JSON by JsonFormat.
            if (requestParams != null) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+requestParams.toString());
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+ (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+token);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1708929331097L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * Receives Volley transport errors, ParseError for unreadable replies, and YGServerError for
     * nonzero envelope codes, because Volley's deliverError routes all of them to the wrapper made
     * in createRequest. It logs the request context and the error message, then forwards the error
     * to the caller's listener if one is set.
     */
    private void logError(String token, VolleyError volleyError) {
        long a = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+url);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+ (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+token);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+(volleyError != null ? volleyError.getMessage() : ""));

            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1708929331097L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Usual entry point for callers, since the builder constructor is private. It binds the
     * builder to the request queue that VolleyRequests returns for the context and fixes the
     * response type through the template. For example, passing a response type's default instance
     * makes every reply parse as that type.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> newBuilder(Context context, T responseTemplate) {
        long a = System.currentTimeMillis();
        ProtobufRequestBuilder builder = ProtobufRequestBuilder.withResponseTemplate(
                new ProtobufRequestBuilder<>(context, VolleyRequests.getRequestQueue(context)), responseTemplate);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708929331097L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return builder;
    }

    /**
     * Logs the request context and the reply, then hands the reply to the base class's
     * successListener. The raw cast is needed because the base class declares that listener with
     * its own type parameter.
     */
    private void logResponse(String token, Message response) {
        long a = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+url);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+(requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+token);
            // A null reply, or a reply whose simple class name matches either of two fixed names,
            // gets one fixed log line instead of a JSON dump of its contents.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{},new byte[]{}))
                    || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+JsonFormat.printToString(response));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // Forwarding happens whether or not logging is enabled. A missing listener just drops the
        // result.
        if (successListener != null) {
            ((SuccessListener) successListener).onResponse(response);
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1708929331097L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Adds protobuf-specific settings on top of what BuilderBase collects, such as url, params and
     * listeners. Its static accessors are how ProtobufRequest reads the builder's private fields.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BuilderBase<ProtobufRequest<T>, T> {
        private Message requestMessage;
        private T responseTemplate;
        private boolean rawMode = false;

        private ProtobufRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * The static accessors take a raw-typed builder, so they return plain values with no
         * generic checks.
         */
        public static boolean isRawMode(ProtobufRequestBuilder builder) {
            long a = System.currentTimeMillis();
            boolean b = builder.rawMode;
            long c = System.currentTimeMillis();
            if ((c - a) > 1708929331096L) {
                System.out.println((c - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return b;
        }

        public static Message getResponseTemplate(ProtobufRequestBuilder builder) {
            long a = System.currentTimeMillis();
            Message b = builder.responseTemplate;
            long c = System.currentTimeMillis();
            if ((c - a) > 1708929331096L) {
                System.out.println((c - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return b;
        }

        public static Message getRequestMessage(ProtobufRequestBuilder builder) {
            long a = System.currentTimeMillis();
            Message b = builder.requestMessage;
            long c = System.currentTimeMillis();
            if ((c - a) > 1708929331096L) {
                System.out.println((c - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return b;
        }

        /**
         * Private, and reached only through withResponseTemplate. As a result, the response type
         * is set when newBuilder creates the builder.
         */
        private ProtobufRequestBuilder<T> setResponseTemplate(T responseTemplate) {
            long a = System.currentTimeMillis();
            this.responseTemplate = responseTemplate;
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Static bridge that lets newBuilder set the template on a raw-typed builder and get the
         * same instance back.
         */
        public static ProtobufRequestBuilder withResponseTemplate(ProtobufRequestBuilder builder, Message responseTemplate) {
            long a = System.currentTimeMillis();
            ProtobufRequestBuilder b = builder.setResponseTemplate(responseTemplate);
            long c = System.currentTimeMillis();
            if ((c - a) > 1708929331096L) {
                System.out.println((c - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return b;
        }

        /**
         * Accepts any Message type, independent of T, and replaces any earlier message. It returns
         * the same builder for chaining.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestMessage(M requestMessage) {
            long a = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        @Override
        public ProtobufRequest<T> build() {
            long a = System.currentTimeMillis();
            ProtobufRequest<T> protobufRequest = buildRequest();
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return protobufRequest;
        }

        /**
         * 开启原始返回模式。
         *
         * @return ProtobufRequestBuilder
         */
        public ProtobufRequestBuilder<T> enableRawMode() {
            // One-way switch. No method sets rawMode back to false.
            long a = System.currentTimeMillis();
            this.rawMode = true;
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * A url is required. Null params are replaced with an empty JSONObject before
         * construction, so the request never sees null params. For example, a builder with a url
         * but no params builds successfully with empty params, while a builder without a url
         * throws IllegalArgumentException.
         */
        public ProtobufRequest<T> buildRequest() {
            long a = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }

            if (url != null) {
                ProtobufRequest result = new ProtobufRequest<T>(this);

                long b = System.currentTimeMillis();
                if ((b - a) > 1708929331096L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));


            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            throw illegalArgumentException;
        }


    }

    /**
     * The Volley response type is byte[], so parseNetworkResponse, which runs on a network thread,
     * does no protobuf work. All decoding happens in deliverResponse on Volley's delivery thread.
     */
    public static class ProtobufNetRequest<T extends Message> extends Request<byte[]> {

        public static final int DEFAULT_FLAGS = 0;

        /**
         * Held only while deliverMessage reads the listener reference.
         */
        private final Object lock = new Object();

        /**
         * Sent as the only header when non-empty. When it is empty, the default headers are used.
         */
        private final String authToken;

        private final SuccessListener<T> listener;

        private final MessageLite requestMessage;

        private final T responseTemplate;

        private final boolean rawMode;

        public ProtobufNetRequest(int method, String url, String authToken, MessageLite requestMessage, T responseTemplate,
                                  boolean isRawMode, SuccessListener<T> listener, @Nullable ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.responseTemplate = responseTemplate;

            this.rawMode = isRawMode;
        }

        @Override
        public String getBodyContentType() {
            long a = System.currentTimeMillis();
            String content_type = StringDecoder.decode(new byte[]{},new byte[]{});
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return content_type;
        }


        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long a = System.currentTimeMillis();
            Map<String, String> headers;
            if (!TextUtils.isEmpty(authToken)) {
                headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{},new byte[]{}), authToken);

                long b = System.currentTimeMillis();
                if ((b - a) > 1708929331096L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return headers;

            }
            headers = super.getHeaders();


            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return headers;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long a = System.currentTimeMillis();
            try {
                Response<byte[]> result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long b = System.currentTimeMillis();
                if ((b - a) > 1708929331096L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> result = Response.error(new ParseError(e));

                long b = System.currentTimeMillis();
                if ((b - a) > 1708929331096L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }
        }

        @Override
        public void deliverResponse(byte[] response) {
            long a = System.currentTimeMillis();
            handleResponseBytes(response);
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }


        /**
         * Public, so bytes obtained some other way can go through the same decoding path. Both
         * parse failures and nonzero codes are reported through deliverError, never thrown.
         */
        public void handleResponseBytes(byte[] responseBytes) {
            long a = System.currentTimeMillis();

            try {

                if (rawMode) {// 直接按返回模板解析，不经过 NetProtobuf.Response 包装
                    deliverMessage(ByteString.copyFrom(responseBytes));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(responseBytes);
                    if (LogHelper.isEnabled()) {
                        // Integer division decides how much is logged. For example, a 7999-byte
                        // data field gives 7, so the whole envelope is logged; an 8000-byte one
                        // gives 8, so only that figure is logged.
                        int length = response.getData().size() / 1000;
                        if (length <= 7) {
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+ JsonFormat.printToString(response));
                        } else {
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+length+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                    // A nonzero code means the data field is not parsed at all. The code and msg
                    // are carried to the error listener.
                    if (response.getCode() != 0) {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    } else {
                        deliverMessage(response.getData());
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());

                deliverError(parseError);
            }
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Parses the bytes into a new T built from the template, then calls the success listener.
         * Without a listener, the bytes are not parsed. A malformed payload throws
         * InvalidProtocolBufferException back to handleResponseBytes.
         */
        private void deliverMessage(ByteString data) throws InvalidProtocolBufferException {
            long a = System.currentTimeMillis();
            if (listener != null) {
                SuccessListener<T> currentListener;
                synchronized (lock) {
                    currentListener = listener;
                }
                // mergeFrom works on a new builder from the template, so the template instance is
                // never changed and can be reused for every reply.
                MessageLite response = responseTemplate.newBuilderForType().mergeFrom(data).build();
                currentListener.onResponse((T) response);
            }
            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public byte[] getBody() {
            long a = System.currentTimeMillis();
            byte[] body = requestMessage != null ? requestMessage.toByteArray() : null;

            long b = System.currentTimeMillis();
            if ((b - a) > 1708929331096L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return body;
        }


    }
}
