/*
 * Merges key/value pairs into a URL's query string. Keys that already have a non-empty value are
 * rewritten in the URL text by replaceQueryParam, and the others are appended with Uri.Builder.
 * Each method times itself and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlQueryUtils {
  private static String replaceQueryParam(String url, String paramName, String paramValue) {
    long _stack_profiler_start = System.currentTimeMillis();
    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
      // paramName is spliced into a regular expression as is, so any regex metacharacters in it
      // take effect, and every match in the string is replaced.
      url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramName + StringDecoder.decode(new byte[]{}, new byte[]{}), paramName + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramValue);
    }

    long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
    if (_stack_profiler_end > 1708929330916L) {
      System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return url;
  }

  public static String mergeQueryParams(String url, Map<String, String> paramsToMerge) {
    long _stack_profiler_start = System.currentTimeMillis();
    Uri uri = Uri.parse(url);
    // A HashMap is used, so appended parameters come out in hash order rather than in the caller's
    // order.
    Map<String, String> paramsToAppend = new HashMap();
    Iterator mergeIterator = paramsToMerge.entrySet().iterator();

    while(mergeIterator.hasNext()) {
      Map.Entry<String, String> entry = (Map.Entry)mergeIterator.next();
      String key = entry.getKey();
      // An absent key and a key with an empty value both count as missing, so a URL ending in a=
      // gets a second a entry appended.
      if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
        paramsToAppend.put(key, entry.getValue());
      } else {
        // uri was parsed once before the loop, so presence checks see the original query, while
        // each replacement builds on the text of the previous ones.
        url = replaceQueryParam(url, key, entry.getValue());
      }
    }

    if (paramsToAppend.size() > 0) {
      // The URL is parsed again because the replacements above may have changed it.
      Uri.Builder builder = Uri.parse(url).buildUpon();
      Iterator appendIterator = paramsToAppend.entrySet().iterator();

      while(appendIterator.hasNext()) {
        Map.Entry<String, String> param = (Map.Entry)appendIterator.next();
        builder.appendQueryParameter(param.getKey(), param.getValue());
      }

      url = builder.toString();
    }

    long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
    if (_stack_profiler_end > 1708929330916L) {
      System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return url;
  }
}
