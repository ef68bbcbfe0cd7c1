/*
 * Holds two small helpers: one appends a decoded suffix to a URL that contains one decoded marker
 * but neither of two others, and one loads a drawable sized to its intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class MiscUtils {
    public static String ensureSuffix(String url) {
        return url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? url + StringDecoder.decode(new byte[]{}, new byte[]{})
                : url;
    }

    public static Drawable getSizedDrawable(Context context, int drawableResourceToAdjustedSize) {
        Drawable drawable = context.getResources().getDrawable(drawableResourceToAdjustedSize);
        // A drawable loaded from resources starts with empty bounds, so anything that draws it by
        // its bounds, such as setCompoundDrawables on a TextView, would show nothing without this
        // call.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
