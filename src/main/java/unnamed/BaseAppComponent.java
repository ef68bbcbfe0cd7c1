/*
 * Abstract base that stores the Application it is given in a public field and leaves start() for
 * each subclass to implement.
 */
package unnamed;

import android.app.Application;

public abstract class BaseAppComponent {

    public Application application;

    public BaseAppComponent(Application application) {
        this.application = application;
    }

    public abstract void start();
}
