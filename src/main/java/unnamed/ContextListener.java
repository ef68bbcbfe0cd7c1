/*
 * Declares callbacks that receive a Context on attach and on detach.
 */
package unnamed;

import android.content.Context;

public interface ContextListener extends ApplicationProvider
{
   void onAttached(Context context);
   
   void onDetached(Context context);
}
