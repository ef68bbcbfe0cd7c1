/*
 * Builds and starts Volley RequestQueues. The network stack comes from the caller, or else is
 * chosen by platform level, and is wrapped in iIi1II1I. That network is paired with a
 * BasicNetwork2 whose cache directory is resolved lazily under the app's cache dir.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.Network;
import com.android.volley.RequestQueue;

import java.io.File;

/*
 * 用于创建请求队列的工厂
 */
 public class VolleyRequestQueues{
	private static final String CACHE_DIR_NAME = "volley";

	@Deprecated
	@NonNull
	public static RequestQueue newQueueLegacy(Context context, I1I1iiiil stack){
		// A null legacy stack falls through to the same default stack selection that newQueue
		// uses.
		if (stack == null){
			return newQueueWithStack(context, null);
		}else{
			return buildQueue(context, new iIi1II1I(stack));
		}
	}

	@NonNull
	public static RequestQueue newQueue(Context context){
		return newQueueWithStack(context, null);
	}

	@NonNull
	public static RequestQueue newQueueWithStack(Context context, HttpStackAdapter3 stack){
		iIi1II1I network;
		if (stack == null){
			// On SDK 9 and above the default IliillIiI1 stack is used. Below that, an
			// AndroidHttpClient is wrapped, carrying a user agent built from the package.
			if (Build.VERSION.SDK_INT >= 9){
				network = new iIi1II1I(new IliillIiI1());
			}else{
				String userAgent = "volley/0";

				try{
					String packageName = context.getPackageName();
					PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
					// For package "a.b" with versionCode 12 this gives "a.b/12". If the package
					// lookup throws, the "volley/0" default stays.
					userAgent = packageName + "/" + packageInfo.versionCode;
				}catch(PackageManager.NameNotFoundException ignored){
					// 获取失败时使用默认 User-Agent
				}
				network = new iIi1II1I(new HttpStackAdapter(AndroidHttpClient.newInstance(userAgent)));
			}
		}else{
			network = new iIi1II1I(stack);
		}
		return buildQueue(context, network);
	}

	@NonNull
	private static RequestQueue buildQueue(Context context, Network network){
		// The application context is held rather than the caller's, so the lazy provider keeps no
		// shorter-lived context alive.
		Context appContext = context.getApplicationContext();
		BasicNetwork2.CacheDirProvider cacheDirProvider = new BasicNetwork2.CacheDirProvider(){
			private File cacheDir = null;
			//通过getApplicationContext().getCacheDir() 是使用内部存储空间去做磁盘缓存，如果想使用sd卡缓存，需要自定义实现。
			@Override
			public File get(){
				// The File is built on the first get() and reused after. It is not created on disk
				// here.
				if (this.cacheDir == null){
					this.cacheDir = new File(appContext.getCacheDir(), CACHE_DIR_NAME);
				}

				return this.cacheDir;
			}
		};
		BasicNetwork2 basicNetwork = new BasicNetwork2(cacheDirProvider);
		RequestQueue requestQueue = new RequestQueue(basicNetwork, network);
		// The queue is started before it is returned, so callers can add requests at once.
		requestQueue.start();
		return requestQueue;
	}

}
