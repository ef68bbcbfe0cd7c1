/*
 * Static helpers that start activities and view intents, reporting success as a boolean instead of
 * throwing. The safe starters catch any Exception from the start call and return false. openUrl
 * and openMarket build an intent carrying a parsed URI, set the new-task flag and route it through
 * startActivitySafe; rateApp tries one intent and falls back to openMarket.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

	public static boolean startActivityForResultSafe(Activity activity, Intent intent, int requestId) {
		try {
			activity.startActivityForResult(intent, requestId);
			return true;
		} catch ( Exception ex ) {
			ex.printStackTrace();
			return false;
		}
	}

	public static void openFeedbackUrl(String nickName, String version, boolean rebootTurnOnSafeMode, boolean rebootGotoLauncher, boolean appModifiedByUser, boolean alarmSetByAppFixedTime,boolean alarmSetByAppViaElapsedTime) {
		final String url = StringDecoder.decode(new byte[]{},new byte[]{});
		try {
			String.format(url,URLEncoder.encode(nickName,StringDecoder.decode(new byte[]{},new byte[]{})), version, rebootTurnOnSafeMode, rebootGotoLauncher, appModifiedByUser, alarmSetByAppFixedTime, alarmSetByAppViaElapsedTime);
		} catch (Exception e) {

		}
	}

	public static boolean startActivitySafe(Context context, Intent intent) {
		try {
			context.startActivity(intent);
			return true;
		} catch ( Exception ex ) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean openUrl(Context context, String uri) {
		// A null context or an empty string returns false before any parsing.
		if (context == null || TextUtils.isEmpty(uri) ) return false;
		Uri url = Uri.parse(uri);
		if ( url != null ) {
			Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}),url);
			// The new-task flag lets the intent be started from a Context that is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			return startActivitySafe(context, intent);
		}
		return false;
	}

	public static void warmUp(){
		final String str = StringDecoder.decode(new byte[]{},new byte[]{});
	}

	public static void warmUpOther(){
		final String str = StringDecoder.decode(new byte[]{},new byte[]{});
	}

	public static boolean launchApp(Context context,String launchPkg){
		try {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(launchPkg);
			// If the package has no launch intent, the exception thrown here or above is caught
			// and false is returned.
			context.startActivity(intent);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	public static boolean openMarket(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			return false;
		}

		StringBuilder sb = new StringBuilder();
		// The URI is the decoded prefix followed directly by the package name.
		sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
		sb.append(packageName);
		Uri url = Uri.parse(sb.toString());
		Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}),url);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return startActivitySafe(context, intent);
	}

	public static void rateApp(Context context) {

		String url = StringDecoder.decode(new byte[]{},new byte[]{});
		// Only when this first start fails does the market fallback run, with a fixed decoded
		// package name.
		if(!startActivitySafe(context,
				new Intent(StringDecoder.decode(new byte[]{},new byte[]{}),
						Uri.parse(url)))) {
			openMarket(context, StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
