/*
 * Declares accessors for an Android Context and a settable Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {

  Context getContext();

  Application getApplication();

  void setApplication(Application application);
}
