/*
 * Opens a settings screen chosen by the device manufacturer from Build.MANUFACTURER.
 * openManufacturerSettings checks the manufacturer against a chain of decoded names. Each match
 * picks either an explicit component or an intent action. Otherwise it falls back to an action
 * plus a URI built from a decoded scheme and this app's package name. After a successful launch it
 * shows a short toast. Any exception is logged, and an intent built from a decoded action is
 * started instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class BrandSettingsLauncher {
    public static void openManufacturerSettings(Context context) {
        // Stays null on the action-only branches, so setComponent(null) later leaves the intent to
        // resolve by action alone.
        ComponentName componentName = null;
        Intent intent = new Intent();
        try{
            // A plain Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // Each branch calls getManufacturer again and uses case-sensitive equals, so a name
            // differing only in case falls through to the else branch.
            if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                // unflattenFromString returns null when the string has no slash separator, which
                // leaves the intent without a component.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else if(getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else{
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The URI takes this app's package name as its scheme-specific part and no
                // fragment.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),context.getPackageName(),null));
            }
            intent.setComponent(componentName);
            // If nothing resolves the intent, ActivityNotFoundException lands in the catch block
            // and the toast below is skipped.
            context.startActivity(intent);
            ToastHelper.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }catch (Exception e){
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),e.getLocalizedMessage());
            // This fallback start sits outside the try, so if it also fails the exception reaches
            // the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns the raw Build.MANUFACTURER value with no case normalisation.
     */
    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }
}
