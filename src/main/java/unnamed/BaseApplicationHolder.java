/*
 * Keeps one Application for implementers of ApplicationProvider: setApplication stores it in a
 * public field, and both final getters read that same field back. getContext hands back the stored
 * Application as its Context, so both getters return null until setApplication has run or the
 * field has been assigned directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationHolder implements ApplicationProvider {

    /**
     * Public, so code can assign it directly without going through setApplication; both getters
     * read only this field.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        // Reads the field between two clock samples and returns it either way; the println only
        // runs if the gap exceeds the constant.
        long startMillis = System.currentTimeMillis();
        Application application = this.application;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331101L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long startMillis = System.currentTimeMillis();
        this.application = application;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331101L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public final Context getContext() {
        long startMillis = System.currentTimeMillis();
        Application application = this.application;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331101L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return application;
    }
}
