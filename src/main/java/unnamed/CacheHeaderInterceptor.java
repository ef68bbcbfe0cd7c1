/*
 * Passes each request on unchanged and rewrites the response according to a request header whose
 * value is compared with GZCacheType ordinal strings.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The header is read before proceeding; a missing or empty value falls through to the
        // final branch.
        final String headerFiled = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response response = chain.proceed(request);
        if (!TextUtils.isEmpty(headerFiled) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(headerFiled)) {
            return response;
        } else if (!TextUtils.isEmpty(headerFiled) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(headerFiled)) {
            // For the GZ_REVIEW_FORCE ordinal, two response headers are removed and one is set to
            // a fixed decoded value.
            Response newResponse = response
                    .newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
            return newResponse;
        } else {
            // Any other value returns a rebuilt copy of the response with no changes.
            Response newResponse = response
                    .newBuilder()
                    .build();
            return newResponse;
        }
    }
}
