/*
 * Finds cached ad loaders that match a server-supplied risk list by platform, ad id, position
 * type, eCPM and bidding status, marks them risk-filtered, and reloads their ad positions.
 * startFilter is the entry point. It compares a reported eCPM against a configured threshold, and
 * if the value reaches it, requestRiskPlatforms posts a request and passes the parsed platform
 * list to a callback. The callback indexes the list by lowercased platform name (MAP_PARAMS) and
 * runs checkExt over four AdLoaderCache3 caches, collecting matches into one map keyed by ad id.
 * loadFiltered then reloads, through fetchAd, each loader that canLoad clears, while the static
 * loading flag keeps a second pass from starting while one is pending.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp.AbnormalParam;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Has only static members, so all callers share one filter state through the loading flag below.
 */
public class AbnormalParamChecker {
    /**
     * True from the moment startFilter commits to a pass until that pass finishes or bails out.
     * The flag is cleared in the below-threshold branch, in the empty-result branch of the
     * callback, and after loadFiltered returns.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Reloads the ad position that a flagged loader came from. It does not reuse the loader's own
     * position loader: it builds a fresh AdPositionLoader from the position id alone.
     */
    private static void fetchAd(Context context, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader ends the call without any reload or log.
        if (context == null || adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the position id is carried over, so the new loader reloads the whole position
        // rather than the single ad id that was flagged.
        TextValue textValue = new TextValue(adLoader.getPositionId());
        AdPositionLoader adPositionLoader = new AdPositionLoader(context, textValue);

        // Reloads every ad of the position, so several flagged loaders sharing one position id
        // each trigger their own full reload from loadFiltered.
        adPositionLoader.reloadAll();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a filter pass, triggered by an observed eCPM value. It returns immediately
     * if a pass is already running, or if abnormalEcpm is below the risk threshold. Otherwise it
     * starts an asynchronous request, and the rest of the work runs in the callback after this
     * method has returned.
     */
    public static void startFilter(Context context, double abnormalEcpm) {
        long startTime = System.currentTimeMillis();
        // Skips the call entirely while an earlier pass is still waiting on the server or
        // filtering, so concurrent triggers do not start duplicate requests or reloads.
        if (loading.get()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the threshold test, so the below-threshold branch must clear it again. Any
        // new early return added here has to do the same, or every later call would be skipped.
        loading.set(true);
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Default threshold, used when no risk-show config is available.
        double systemEcpm = 500.0;
        // A non-null config replaces the default. For example, a riskEcpm of 800 means a reported
        // 600 is ignored and a reported 900 triggers the request.
        AdConfig2.AdFallbackConfig adConfig = ConfigManager2.obtainInstance().getRiskShowEcpm();
        if (adConfig != null) {
            systemEcpm = adConfig.riskEcpm;
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + systemEcpm);
        }
        // Strictly below the threshold returns, so a value equal to the threshold still goes on to
        // the request. With the default 500, an abnormalEcpm of 300 stops here and 500 does not.
        if (abnormalEcpm < systemEcpm) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + systemEcpm);
            loading.set(false);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs once the request answers. The error listener also delivers null here, so each
        // completed request reaches this callback and clears the flag.
        AbnormalParamChecker.requestRiskPlatforms(abnormalParams -> {
            long deadline = System.currentTimeMillis();
            // A null list, from a network error or an unparseable response, is treated the same as
            // an empty one. Both end the pass without touching any loader.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long endTime1 = System.currentTimeMillis();
                long duration1 = endTime1 - deadline;
                if (duration1 > 1708929330845L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Lowercased platform keys let checkExt match SDK names case-insensitively.
            ArrayMap<String, AbnormalParam> platformDict = AbnormalParamChecker.MAP_PARAMS(abnormalParams);
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformDict));
            }

            // Shared across the four checkExt calls, so a key found in several caches keeps only
            // the loader from the last cache scanned.
            ArrayMap<String, AdLoader> resultMap = new ArrayMap<>();
            // Scans the request, alternate stats, stats and tracker caches in that order. If the
            // same ad id appears in the request and tracker caches, the tracker cache's loader is
            // the one left in resultMap.
            AbnormalParamChecker.checkExt(AdLoaderCache3.getRequestFactory().getAllSets(), platformDict, resultMap,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AbnormalParamChecker.checkExt(AdLoaderCache3.getStatsFactoryAlt().getAllSets(), platformDict, resultMap,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AbnormalParamChecker.checkExt(AdLoaderCache3.getStatsFactory().getAllSets(), platformDict, resultMap,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AbnormalParamChecker.checkExt(AdLoaderCache3.getTrackerFactory().getAllSets(), platformDict, resultMap,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs synchronously inside the callback, before the flag is released below.
            AbnormalParamChecker.loadFiltered(context, resultMap);

            // Cleared only after all reloads have been started, so a trigger arriving during
            // loadFiltered is still rejected.
            loading.set(false);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - deadline;
            if (duration2 > 1708929330845L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Indexes the risk list by lowercased platform name. A later entry with the same name
     * overwrites an earlier one, so for "Foo" then "foo" only the second is kept. Every item must
     * have a non-null platform, since toLowerCase is called on it.
     */
    private static ArrayMap<String, AbnormalParam> MAP_PARAMS(List<AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParam> result = new ArrayMap<>();
        for (AbnormalParam item : abnormalParams) {
            result.put(item.getPlatform().toLowerCase(), item);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks every set in one cache and adds each loader that passes all risk conditions to
     * resultMap. Each matching loader is also flagged with setRiskFiltered. A null or empty
     * collection only logs and returns, while null sets, items and loaders are skipped one by one.
     */
    private static void checkExt(Collection<? extends SortedSet<AdLoaderItem>> list,
                     ArrayMap<String, AbnormalParam> riskParams,
                     ArrayMap<String, AdLoader> resultMap,
                     String cacheSource) {
        long startTime = System.currentTimeMillis();
        if (list == null || list.isEmpty()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime;
            if (duration2 > 1708929330845L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (SortedSet<AdLoaderItem> adTrackerItems : list) {
            if (adTrackerItems == null) {
                continue;
            }
            for (AdLoaderItem item : adTrackerItems) {
                if (item == null) {
                    continue;
                }
                AdLoader adLoader = item.loader;

                if (adLoader == null) {
                    continue;
                }

                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.toString());

                // A loader without a config falls back to a fixed StringDecoder value, so the
                // lowercase lookup below always has a string to work on.
                String platform;
                if (adLoader.getConfig() != null) {
                    platform = adLoader.getConfig().getSdkName();
                } else {
                    platform = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // Lookups use the lowercased name, matching how MAP_PARAMS stored its keys.
                // Platforms not in the risk list are left alone.
                if (!riskParams.containsKey(platform.toLowerCase())) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskParams.keySet().toString());
                    continue;
                }
                // Guards against a null value stored under a present key, which ArrayMap permits.
                AbnormalParam param = riskParams.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }

                // The ad-id condition passes if the list contains the fixed StringDecoder value or
                // this loader's own ad id. Otherwise the loader is skipped.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(adLoader.getAdId())) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }

                // -99 matches every ad position type
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(adLoader.getAdPositionType())) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType());
                    continue;
                }

                // Only loaders priced strictly above the platform's eCPM are flagged. With a param
                // eCPM of 100, a loader at 100 is skipped and one at 100.5 continues.
                if (param.getEcpm() >= adLoader.getEcpm()) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }

                // Bidding loaders, client-side or server-side, are flagged only when the platform
                // entry opts them in with includeBid.
                if (!param.isIncludeBid() && (adLoader.isBidding() || adLoader.isServerBidding())) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // Keys by ad id, falling back to position id when the ad id is empty. Two loaders
                // with the same ad id therefore collapse into one entry, and the later one wins.
                String mKey;
                if (TextUtils.isEmpty(adLoader.getAdId())) {
                    mKey = adLoader.getPositionId();
                } else {
                    mKey = adLoader.getAdId();
                }
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSource
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + mKey);
                // The flag is set even if this entry is later overwritten in resultMap by a loader
                // from another cache.
                adLoader.setRiskFiltered(true);
                resultMap.put(mKey, adLoader);

            }

        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the risk platform list and reports it to the observer. The observer receives the
     * parsed list on success, or null on error, a null response, or a parse that yields no object.
     */
    private static void requestRiskPlatforms(Observer<List<AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // Server type 0 selects one request type and any other value selects the second, so the
        // URL built below differs by server environment.
        String reqType = ComponentRegistry.getComponent(AppConfig2.class).getServerType() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        String url = DeviceInfoBuilder.buildUrl(reqType,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In Volley's Request.Method, 1 is POST. DefaultRetryPolicy(15000, 3, 1.0F) allows 15
        // seconds per attempt and up to 3 retries, and the backoff multiplier of 1 keeps the
        // timeout at 15 seconds for each retry.
        ApiRequest4.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setSuccessListener(response -> {
                    long deadline = System.currentTimeMillis();
                    // Stays null unless both the response and the parsed object are non-null.
                    List<AbnormalParam> data = null;
                    if (response != null) {
                        if (AppBootstrap.isDebugMode()) {
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // Parses the response's string form with fastjson instead of reading it as
                        // structured data, so the toString output must be the JSON body.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            data = resp.getRiskPlatforms();
                        }
                    }
                    if (observer != null) {
                        // Invoked exactly once per success, with null in the failure cases above,
                        // which startFilter relies on to clear its flag.
                        observer.onChanged(data);
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - deadline;
                    if (duration > 1708929330845L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long deadline = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - deadline;
                    if (duration > 1708929330845L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F))
                .build()
                .execute();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a flagged loader's position may be reloaded now. It returns false if the
     * position is loading, loaded or showing, or if one of the caches already holds a loader for
     * its keys. Checks run in a fixed order and the first hit returns, so later caches are not
     * queried once one reports a hit.
     */
    private static boolean canLoad(AdLoader item) {
        long startTime = System.currentTimeMillis();
        // A loader with no position loader cannot be checked against the caches, so it is never
        // reloaded.
        if (item == null || item.getPositionLoader() == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader loader = item.getPositionLoader();
        // The three state checks come first because they need no cache lookup.
        if (loader.isLoading()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loader.isLoaded()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loader.isShowing()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Any existing entry under the request key means the position is already served from the
        // request cache.
        if (AdLoaderCache3.getRequestFactory().getLoader(loader.getRequestKey()) != null) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When the slot state reports skipsStatsCheck, the && short-circuits and the alternate
        // stats cache is not consulted at all. A null slot state does not skip it.
        if (!(loader.getSlotState() != null && loader.getSlotState().skipsStatsCheck())
                && AdLoaderCache3.getStatsFactoryAlt().takeLoader(loader.getStatsKey(), true) != null) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A non-null result from the stats cache under the stats key, position key and scene id
        // blocks the reload, just like a hit in the other caches.
        if (AdLoaderCache3.getStatsFactory().createLoader(loader.getStatsKey(), loader.getPositionKey(), loader.getSceneId(), true) != null) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The last cache checked is the tracker cache, keyed by the tracker key.
        if (AdLoaderCache3.getTrackerFactory().getLoader(loader.getTrackerKey()) != null) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the loader is idle and none of the four cache lookups returned an
        // entry.
        return true;
    }

    /**
     * Reloads each flagged loader's position that canLoad clears. A null or empty map does
     * nothing.
     */
    private static void loadFiltered(Context context, ArrayMap<String, AdLoader> tasks) {
        long startTime = System.currentTimeMillis();
        // Both branches end the same way; the early return only skips the duplicate timing block
        // below.
        if (tasks != null && !tasks.isEmpty()) {
            for (String tag : tasks.keySet()) {
                AdLoader adLoader = tasks.get(tag);
                // Null values are skipped before canLoad, so fetchAd only ever receives loaders
                // that passed every check.
                if (adLoader != null && AbnormalParamChecker.canLoad(adLoader)) {
                    AbnormalParamChecker.fetchAd(context, adLoader);
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330845L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
