/*
 * Keeps one process-wide registry of ad SDK initializers and starts them on demand. The
 * constructor fills the adapters map by passing a fixed run of platform keys and AdConfig5
 * credentials to registerPlatform. There, createAdapter yields a real initializer or a
 * TaggedModule placeholder, and real ones that pass checkVersion are recorded upper-cased in
 * loadedKeys. Later, loadAdaptersFromConfig adds platforms from AdSourceConfigHolder that are not
 * yet in loadedKeys, and the load methods run initSdk lazily under a per-key lock. getInstance
 * must be called before requireInstance, which throws until the instance exists.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdapterRegistry {

    /**
     * Maps a platform name to the initializer class that initAdapter creates by reflection;
     * loadAdaptersFromConfig uses containsKey on it to choose between initAdapter and
     * registerPlatform.
     */
    private static final Map<String, Class<? extends AbstractSdkInitializer>> adapterClasses = new HashMap<>();
    
    // 静态源信息Map
    private static final Map<String, TypedParameter> sourceInfos = new HashMap<>();
    
    /**
     * Set by the first getInstance call and kept for the life of the process; requireInstance
     * throws while it is still null.
     */
    private static AdapterRegistry instance;
    /**
     * Keys that loadPendingAdapters walks in array order, starting each registered adapter that is
     * not yet initialized and needs no permission.
     */
    private final String[] pendingKeys = {};
    private AdConfig5 config;
    /**
     * registerAdapter stores entries under the registration key, but initAdapter and
     * registerAdapterClass store them under getSdkName(), so getAdapter only finds an entry when
     * callers use the matching key.
     */
    private Map<String, AbstractSdkInitializer> adapters;
    /**
     * Becomes true after the first loadPendingAdapters pass, so later calls return at once without
     * walking pendingKeys again.
     */
    private boolean loaded = false;
    /**
     * Holds upper-cased keys, while loadAdaptersFromConfig checks contains with the raw map key: a
     * platform stored as "ABC" from "abc" is matched only if the config map also uses "ABC".
     */
    private Set<String> loadedKeys;

    /**
     * config and loadedKeys must be set before registerAllAdapters runs, because registerPlatform
     * reads config getters and writes to loadedKeys.
     */
    private AdapterRegistry(AdConfig5 config) {
        this.config = config;
        this.loadedKeys = new HashSet<>();
        registerAllAdapters();
    }
    
    /**
     * Returns true on the first null or "" argument (TextUtils.isEmpty); a null or zero-length
     * array returns false. For example, ("id", "") gives true, while () gives false, so a call
     * with no credentials is not rejected.
     */
    private boolean anyEmpty(String... args) {
        // Each exit measures milliseconds since startTime and prints them only above a fixed
        // threshold; the returned value is the same either way.
        long startTime = java.lang.System.currentTimeMillis();
        if (args == null || args.length == 0) { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return false; }
        for (String arg : args) {
            if (TextUtils.isEmpty(arg)) { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return true; }
        }
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return false; }
    }

    /**
     * Ready only when an app config exists and ConfigManager reports not enabled;
     * registerAllAdapters uses this to decide whether to run loadPendingAdapters right away.
     */
    private boolean isReady() {
        long startTime = java.lang.System.currentTimeMillis();
        if (AppBootstrap.getAppConfig() == null) { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return false; }
        if (ConfigManager.getInstance().isEnabled()) { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return false; }
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return true; }
    }
    
    /**
     * Returns null when no info was registered under key; entries come only from
     * registerSourceInfo.
     */
    @Nullable
    public static TypedParameter getSourceInfo(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return sourceInfos.get(key); }
    }
    
    /**
     * Stores whatever createAdapter returns, including a placeholder, so getAdapter returns a
     * TaggedModule for keys with no real initializer; false for a placeholder keeps
     * registerPlatform from marking the key loaded.
     */
    private boolean registerAdapter(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        AbstractSdkInitializer adapter = createAdapter(key);
        adapters.put(key, adapter);
        boolean success = !(adapter instanceof TaggedModule);
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return success; }
    }

    /**
     * Only in debug mode, compares the stored and current target codes and throws when the stored
     * one is lower. For example, stored 3 and current 5 throws, while equal codes return true;
     * outside debug mode it returns true without checking.
     */
    private boolean checkVersion(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        if (AppBootstrap.isDebugMode()) {
            AdRegistry2.AdInfo2 loadedInfo = AdRegistry2.loadAdInfo(key);
            AdRegistry2.AdInfo2 currentInfo = AdRegistry2.getAdInfo(key);
            if (loadedInfo != null && loadedInfo.getTargetCode() < currentInfo.getTargetCode()) { RuntimeException __throw = new RuntimeException(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + currentInfo.getTargetName()); long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } throw __throw; }
        }
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return true; }
    }

    /**
     * Double-checked creation under the class lock; config takes effect only on the first call,
     * and later arguments are ignored.
     */
    public static AdapterRegistry getInstance(AdConfig5 config) {
        long startTime = java.lang.System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdapterRegistry.class) {
                if (instance == null) {
                    instance = new AdapterRegistry(config);
                }
            }
        }
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return instance; }
    }

    /**
     * Unlike registerPlatform, this path throws IllegalArgumentException for an unknown name and
     * returns after only a warning if any credential is empty. The credentials are only checked,
     * not passed to the new instance.
     */
    private void initAdapter(String name, String... args) {
        long startTime = java.lang.System.currentTimeMillis();
        Class<? extends AbstractSdkInitializer> clazz = adapterClasses.get(name);
        if (clazz == null) {
            IllegalArgumentException __throw = new IllegalArgumentException(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long __execTime = (java.lang.System.currentTimeMillis() - startTime);
            if (__execTime > 1708929330880L) {
                System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            throw __throw;
        }
        if (anyEmpty(args)) {
            LogHelper.logWarn(null, unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + clazz.getSimpleName() + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return; }
        }
        AbstractSdkInitializer adapter = null;
        // A reflection failure is printed and logged but not rethrown, so the name is then neither
        // in adapters nor in loadedKeys.
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logWarn(null, clazz.getSimpleName() + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        if (adapter != null) {
            // The entry is keyed by the instance's own getSdkName(), while loadedKeys gets the
            // upper-cased lookup name.
            adapters.put(adapter.getSdkName(), adapter);
            loadedKeys.add(name.toUpperCase());
            LogHelper.logInfoLocal(null, unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adapter.getClass().getSimpleName());
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330880L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Clears any existing map so a rerun starts from an empty set; loadedKeys is not cleared here,
     * so keys from earlier runs stay recorded.
     */
    private void registerAllAdapters() {
        long startTime = java.lang.System.currentTimeMillis();
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        // The sixteen registrations run in this order; a platform whose credentials include an
        // empty value gets no map entry, and a repeated key would overwrite the earlier entry.
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getFirstPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getSecondPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getThirdPlatformAppId());
        // Some platforms need both an app id and an app key, and both must be non-empty for
        // registration.
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getFourthPlatformAppId(), config.getFourthPlatformAppKey());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getFifthPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getSixthPlatformAppId(), config.getSixthPlatformAppKey());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getSeventhPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getEighthPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getNinthPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getTenthPlatformAppId(), config.getTenthPlatformAppKey());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getEleventhPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getTwelfthPlatformAppId());
        // This platform's credential is a constant instead of an AdConfig5 getter, so its
        // registration does not depend on the config.
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getFourteenthPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getFifteenthPlatformAppId());
        registerPlatform(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), config.getSixteenthPlatformAppId(), config.getSixteenthPlatformAppKey());
        // When not ready, the pending adapters stay idle until a caller runs loadPendingAdapters
        // later.
        if (isReady()) { loadPendingAdapters(); }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330880L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Static bridge that lets the anonymous Callback2 in loadAdapterWithCallback reach the private
     * callCallback on a given registry.
     */
    public static void notifyCallback(AdapterRegistry reg, ResultCallback callback, boolean b, String msg) {
        long startTime = java.lang.System.currentTimeMillis();
        reg.callCallback(callback, b, msg);
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330881L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
    
    /**
     * 注册源信息
     * 
     * @param info 源信息
     */
    public static void registerSourceInfo(TypedParameter info) {
        long startTime = java.lang.System.currentTimeMillis();
        // A null info or an empty label is ignored; registering the same label again replaces the
        // earlier entry.
        if (info != null && !TextUtils.isEmpty(info.label)) {
            sourceInfos.put(info.label, info);
            long __execTime = (java.lang.System.currentTimeMillis() - startTime);
            if (__execTime > 1708929330880L) {
                System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330880L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
    
    /**
     * A null callback is ignored, so callers may pass null when they don't need the result.
     */
    private void callCallback(ResultCallback callback, boolean b, String msg) {
        long startTime = java.lang.System.currentTimeMillis();
        if (callback == null) {
            long __execTime = (java.lang.System.currentTimeMillis() - startTime);
            if (__execTime > 1708929330881L) {
                System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        callback.onResult(b, msg);
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330881L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns false without touching adapters when any credential is empty, and otherwise returns
     * whether a real initializer was created. For example, key "X" with ("id", "") gives false and
     * no entry.
     */
    private boolean registerPlatform(String key, String... args) {
        long startTime = java.lang.System.currentTimeMillis();
        if (anyEmpty(args)) {
            { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return false; }
        }
        boolean registered = registerAdapter(key);
        // The && short-circuits, so checkVersion runs only for real adapters; in debug mode it may
        // throw out of the constructor.
        if (registered && checkVersion(key))  {
            loadedKeys.add(key.toUpperCase());
        }
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return registered; }
    }

    /**
     * Creates and stores an instance directly from a class, keyed by getSdkName(); a reflection
     * failure is printed and skipped without logging a warning.
     */
    private void registerAdapterClass(String key, Class<? extends AbstractSdkInitializer> clazz) {
        long startTime = java.lang.System.currentTimeMillis();
        AbstractSdkInitializer adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getSdkName(), adapter);
            loadedKeys.add(key.toUpperCase());
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330880L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Unlike getInstance, takes no config and never creates the registry.
     */
    public static AdapterRegistry requireInstance() {
        long startTime = java.lang.System.currentTimeMillis();
        if (instance == null) { RuntimeException __throw = new RuntimeException(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } throw __throw; }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330880L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return instance;
    }

    /**
     * Returns null for an unregistered key and a TaggedModule for a key that createAdapter could
     * not resolve.
     */
    public AbstractSdkInitializer getAdapter(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return adapters.get(key); }
    }

    /**
     * Checks the initialized state before and after taking the lock, so concurrent callers run
     * initSdk once. The lock is the key String object itself, so callers contend only when they
     * pass the same instance.
     */
    public void loadAdapter(final String key) {
        long startTime = java.lang.System.currentTimeMillis();
        AbstractSdkInitializer adapter = getAdapter(key);
        if (adapter != null && !adapter.isInitialized()) {
            synchronized (key) {
                if (!adapter.isInitialized()) {
                    adapter.initSdk(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                }
            }
        }
        { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330881L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return; }
    }

    /**
     * A read-only view, not a copy: it reflects keys added later, but callers cannot modify it.
     */
    public Set<String> getLoadedKeys() { long startTime = java.lang.System.currentTimeMillis(); { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return Collections.unmodifiableSet(loadedKeys); } }

    /**
     * Returns a snapshot list, so later registrations don't change a list already handed out.
     */
    public List<AbstractSdkInitializer> getAllAdapters() { long startTime = java.lang.System.currentTimeMillis(); { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return new ArrayList<>(adapters.values()); } }

    /**
     * Adapters needing a permission are skipped, and loaded is still set afterward, so this method
     * never retries them; loadAdapter is the way to start them later.
     */
    public void loadPendingAdapters() {
        long startTime = java.lang.System.currentTimeMillis();
        if (loaded) {
            long __execTime = (java.lang.System.currentTimeMillis() - startTime);
            if (__execTime > 1708929330881L) {
                System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        for (String key : pendingKeys) {
            AbstractSdkInitializer adapter = getAdapter(key);
            if (adapter != null && !adapter.isInitialized()) {
                synchronized (key) {
                    if (!adapter.isInitialized() && !adapter.needsPermission()) {
                        adapter.initSdk(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                    }
                }
            }
        }
        loaded = true;
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330881L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Walks the remote source config and registers platforms not already in loadedKeys. Non-empty
     * appId, appKey and appSecret are collected in that order, so appId "a", appKey "" and
     * appSecret "s" give ["a", "s"]. Because empty values are dropped first, anyEmpty later sees
     * no empties and does not block registration.
     */
    public void loadAdaptersFromConfig() {
        long startTime = java.lang.System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigHolder.getInstance().getConfigMap();
        for (String platform : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(platform);
            // Already-loaded platforms and null configs are logged and skipped so one platform is
            // not registered twice.
            if (loadedKeys.contains(platform) || config == null) { LogHelper.logDebug(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + platform + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); continue; }
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                list.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                list.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                list.add(config.appSecret);
            }
            String[] args = list.toArray(new String[0]);
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logDebug(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + platform + " " + config.toString());
                // only the number of credentials is logged, never their values
                LogHelper.logDebug(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + platform + " " + args.length);
            }
            // The branch is chosen by the map key, but config.platform is the name passed on;
            // initAdapter throws if that name is not also in adapterClasses.
            if (adapterClasses.containsKey(platform)) {
                LogHelper.logDebug(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                initAdapter(config.platform, args);
            } else {
                LogHelper.logDebug(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                registerPlatform(config.platform, args);
            }
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330880L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Reports false when no adapter exists, and reports true with "" when it is already
     * initialized, including after waiting on the lock. Otherwise it forwards the initWithCallback
     * result through notifyCallback, so a null callback is allowed.
     */
    public void loadAdapterWithCallback(final String key, final ResultCallback callback) {
        long startTime = java.lang.System.currentTimeMillis();
        final AbstractSdkInitializer adapter = getAdapter(key);
        if (adapter == null) {
            callCallback(callback, false, unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        } else {
            if (!adapter.isInitialized()) {
                synchronized (key) {
                    if (!adapter.isInitialized()) {
                        adapter.initWithCallback(AppBootstrap.getApplication(), AppBootstrap.getAppConfig(), new AbstractSdkInitializer.Callback2() {
                            @Override
                            public void onResult(boolean success, String logMessage) { long startTime = java.lang.System.currentTimeMillis();
                                notifyCallback(AdapterRegistry.this, callback, success, logMessage);
                                { long __execTime = (java.lang.System.currentTimeMillis() - startTime); if (__execTime > 1708929330880L) { System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  })); } return; } }
                        });
                    } else {
                        callCallback(callback, true, "");
                    }
                }
            } else {
                callCallback(callback, true, "");
            }
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330881L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Passes the flag to every registered entry, placeholders included; adapters is null only
     * before registerAllAdapters has run.
     */
    public void setAdapterConsent(boolean agree) {
        long startTime = java.lang.System.currentTimeMillis();
        if (adapters == null) {
            LogHelper.logWarn(null, unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long __execTime = (java.lang.System.currentTimeMillis() - startTime);
            if (__execTime > 1708929330881L) {
                System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        for (AbstractSdkInitializer adapter : adapters.values()) {
            adapter.reportStatus(agree);
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330881L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Asks AdLoaderManager for an initializer by name and replaces a null result with a
     * TaggedModule placeholder, so the result is never null.
     */
    public AbstractSdkInitializer createAdapter(String key) {
        long startTime = java.lang.System.currentTimeMillis();
        AbstractSdkInitializer adapter = AdLoaderManager.createAdapterByName(key);
        if (adapter != null) {
            LogHelper.logInfoLocal(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key);
        } else {
            LogHelper.logErrorLocal(unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }), unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            adapter = new TaggedModule(key);
        }
        long __execTime = (java.lang.System.currentTimeMillis() - startTime);
        if (__execTime > 1708929330881L) {
            System.out.println(__execTime + unnamed.StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adapter;
    }
}
