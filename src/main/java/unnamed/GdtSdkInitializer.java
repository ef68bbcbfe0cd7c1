/*
 * Sets up the GDTAdSdk advertising SDK as one AbstractSdkInitializer. initSdk takes the app id
 * from the config title, or else from the first placement listed under a decoded tag. With no id
 * it logs an error and returns without calling markInitialized. Otherwise it disables
 * install-status collection, initializes the SDK, enables multi-process mode and marks itself
 * initialized. reportStatus passes privacy consent to GlobalSetting, and onActivityReady asks for
 * any of three runtime permissions not yet granted on API 23 and above.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通SDK初始化器
 */
public class GdtSdkInitializer extends AbstractSdkInitializer	{
	/**
	 * Null until initSdk runs, and still empty if neither the title nor the placement list yields
	 * a value; getAppId returns whatever is stored.
	 */
	private String appId;

	/**
	 * checkSelfPermission and requestPermissions on Activity need API 23, so the only caller
	 * checks SDK_INT before calling.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void requestMissingPermissions(Activity activity)	{
		long startTime = System.currentTimeMillis();
		// Only permissions not yet granted are collected, so the request never re-asks for one
		// already held.
		List<String> permissionsToRequest = new ArrayList<>();

		if(activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)	{
			permissionsToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if(activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)	{
			permissionsToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if(activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)	{
			permissionsToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		// When all three are granted no dialog is shown; 1024 identifies this request in the
		// activity's permission-result callback.
		if(permissionsToRequest.size() > 0)	{
			String[] array = new String[permissionsToRequest.size()];
			activity.requestPermissions(permissionsToRequest.toArray(array), 1024);
		}
		// prints the elapsed time when it exceeds the threshold
		long elapsed = System.currentTimeMillis() - startTime;
		// Each method measures its own running time and only prints it when it is over this fixed
		// limit.
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public int getVersionCode()	{
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// A fixed value that does not depend on config or initialization state.
		return 30002;
	}

	@Override
	public void reportStatus(boolean isAgreed)	{
		long startTime = System.currentTimeMillis();
		// The flag goes straight to the SDK's global setting, then is logged after the SDK name
		// and a decoded label.
		GlobalSetting.setAgreePrivacyStrategy(isAgreed);
		LogHelper.logWarn(null, getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAgreed);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean canInit(int initReason)	{
		long startTime = System.currentTimeMillis();
		// Only reason 6 allows init; 12 passes isCodeAllowed but not this check.
		boolean result = initReason == 6;
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void initSdk(Context context, AdConfig5 config)	{
		long startTime = System.currentTimeMillis();
		String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		// For example, an empty title with placements ["a", "b"] gives appId "a"; a null or empty
		// list leaves it empty.
		appId = config.getAppTitle();
		if(TextUtils.isEmpty(appId))	{
			List<String> list = config.getPlacementList(tag);
			if(list != null && list.size() > 0)	{
				appId = list.get(0);
			}
		}

		// Returning here skips markInitialized, so the initializer stays uninitialized.
		if(TextUtils.isEmpty(appId))	{
			LogHelper.logErrorLocal(
					null,
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1708929330502L)	{
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// Set before GDTAdSdk.init so the SDK starts with collection already off.
		GlobalSetting.setEnableCollectAppInstallStatus(false);
		GDTAdSdk.init(context, appId);


		MultiProcessFlag.setMultiProcess(true);
		// Reached only when an app id was found, after the SDK calls above.
		markInitialized();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getAppId()	{
		long startTime = System.currentTimeMillis();
		// Logs the current id, which is still null if initSdk has not run yet.
		LogHelper.logInfoLocal(null, getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
		String result = appId;
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getSdkName()	{
		long startTime = System.currentTimeMillis();
		String name = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return name;
	}

	@Override
	public String getExtraInfo() {
		long startTime = System.currentTimeMillis();
		String info = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return info;
	}

	@Override
	public boolean isCodeAllowed(int code)	{
		long startTime = System.currentTimeMillis();
		// Accepts both 6 and 12, which is a wider range than canInit accepts.
		boolean result = code == 6 || code == 12;
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void onActivityReady(Activity activity)	{
		long startTime = System.currentTimeMillis();
		// The base class handles the activity before any permission dialog is requested.
		super.onActivityReady(activity);
		// Below API 23 permissions are granted at install time, so nothing is requested.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)	{
			requestMissingPermissions(activity);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1708929330502L)	{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
