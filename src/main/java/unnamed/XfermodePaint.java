/*
 * Paint subclass whose mode-taking constructors install a PorterDuffXfermode for colour blending,
 * and which ignores any change of text locales.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * 颜色混合处理画笔
 */
public class XfermodePaint extends Paint {
    public XfermodePaint() {
        super();
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Deliberately empty and never calls super, so text locales set through this method do not
     * take effect.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // Text locales are ignored.
    }
}
