/*
 * Loads ad configuration through a single shared instance and hands the results to callers through
 * callbacks. Every request goes through ConfigRequester, responses are parsed with fastjson, and
 * each position's own fields are copied down into its config items before delivery. For a position
 * config, loadPositionConfig leads to handleRemoteResult or handleRemoteError, then to
 * deliverConfig and fillItemFields, and then to the request's handler. Along the way AdConfigCache
 * is read for stored fallbacks and written with fresh results. The high-eCPM, product-ID map and
 * preload loaders are separate one-shot requests that report to a LoadCallback2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  配置管理
 */
public class AdConfigManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AdConfigManager instance;

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private final Context context;

    /**
     * Issues every network request this class makes; each public load method passes it a success
     * lambda and an error lambda.
     */
    private final ConfigRequester configLoader;

    private final BottomAdPoolConfigLoader requestHelper;

    /**
     * Only getInstance calls this. It converts the given context to the application context before
     * building the requester, so the requester gets the same long-lived context.
     */
    private AdConfigManager(Context context) {
        this.context = context.getApplicationContext();
        configLoader = new ConfigRequester(this.context);
        requestHelper = new BottomAdPoolConfigLoader();
    }

    /**
     * Parses the heartbeat response into a HighEcpmPositionConfigBean and prepares each of its
     * four pool lists the same way. The callback is called even when parsing yields null, so
     * onSuccess may receive null. Any list that is null is skipped inside prepareConfigs.
     */
    private void onHighEcpmConfigLoaded(LoadCallback2<HighEcpmPositionConfigBean> callback, JSONObject dataObj) {
        long beginMs = System.currentTimeMillis();
        HighEcpmPositionConfigBean resultBean = JSON.parseObject(dataObj.toString(), HighEcpmPositionConfigBean.class);
        if (resultBean != null) {
            prepareConfigs(resultBean.poolConfigs);
            prepareConfigs(resultBean.errorPoolConfigs);
            prepareConfigs(resultBean.bottomAdPoolConfigs);
            prepareConfigs(resultBean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(resultBean);
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first check skips locking once the instance exists, and the second check inside the lock
     * stops two racing threads from both constructing it. Only the context of the first successful
     * call is used; contexts passed later are ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        long beginMs = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        AdConfigManager result = instance;
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330695L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps a Volley error to a code and a detail string. The default code is -1 and the detail is
     * the class name plus the message. A YGServerError takes its own error code and a prefix on
     * the detail. A ParseError becomes -500 and gets its stack trace appended, one element per
     * append. A TimeoutError becomes 500 and its detail is replaced outright. Any other error type
     * keeps -1.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError volleyError) {
        long beginMs = System.currentTimeMillis();
        int errCode = -1;
        String errDetail = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        if (volleyError instanceof YGServerError) {
            errDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + errDetail;
            errCode = ((YGServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            StackTraceElement[] traces = volleyError.getStackTrace();
            for (StackTraceElement trace : traces) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(trace.toString());
            }
            errCode = -500;
            errDetail = errDetail + builder.toString();
        } else if (volleyError instanceof TimeoutError) {
            errCode = 500;
            errDetail = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> errorPair = new Pair<>(errCode, errDetail);
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorPair;
    }

    /**
     * Handles a failed position request. A stored config is used as a fallback only when the
     * request carries no extras, so requests with extras always fail over to the handler. A
     * fallback is sent straight to the request's own handler through deliverConfig, which bypasses
     * the caching listener used for fresh results. That way a stored config is not written back to
     * the cache.
     */
    private void handleRemoteError(RequestConfig reqConfig, VolleyError volleyError) {
        long beginMs = System.currentTimeMillis();
        PositionConfigBean cacheBean = null;
        if (!reqConfig.hasExtras()) {
            cacheBean = AdConfigCache.getPositionConfigFromStore(reqConfig.getTitle());
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
        }
        // The fallback records why local storage was used: the code and detail from
        // buildErrorPair. If the stored bean exists but is empty, deliverConfig still reports a
        // failure with code -1.
        if (cacheBean != null) {
            cacheBean.setLocalCacheConfig(true);
            Pair<Integer, String> errPair = buildErrorPair(volleyError);
            cacheBean.setUseLocalStgReason(errPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errPair.second);
            deliverConfig(reqConfig, reqConfig.getHandler(), cacheBean);
            long totalTime = System.currentTimeMillis() - beginMs;
            if (totalTime > 1708929330696L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // No fallback was found, so the mapped error goes to the handler. A null handler means the
        // failure is dropped.
        Pair<Integer, String> errPair = buildErrorPair(volleyError);
        if (reqConfig.getHandler() != null) {
            reqConfig.getHandler().onLoadFailed(errPair.first, errPair.second);
        }
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step before a position config reaches a listener. The bean passes through these checks
     * in this order: the sync for algorithm strategy, the null listener check, the null or empty
     * check, the IP default, filling the items, and then onConfigLoaded.
     */
    private void deliverConfig(RequestConfig reqConfig, AdLoadListener loadListener, PositionConfigBean posBean) {
        long beginMs = System.currentTimeMillis();
        // The sync runs before the listener check, so it happens even when nobody is listening.
        if (posBean != null && posBean.isAlgStrategy()) {
            SyncState.getInstance().sync();
        }
        if (loadListener == null) {
            long totalTime = System.currentTimeMillis() - beginMs;
            if (totalTime > 1708929330695L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty bean is reported as a failure with code -1 rather than delivered, so
        // onConfigLoaded never sees an empty config from this path.
        if (posBean == null || posBean.isEmpty()) {
            loadListener.onLoadFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalTime = System.currentTimeMillis() - beginMs;
            if (totalTime > 1708929330695L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The IP must be defaulted before fillItemFields, because that copies the position's IP
        // into every item. Moving this line below the fill calls would leave the items with an
        // empty IP.
        if (TextUtils.isEmpty(posBean.getIp())) {
            posBean.setIp(ConfigManager2.obtainInstance().getIp());
        }
        // Both the plain ad items and the bid items receive the request's name as the product ID
        // and its title as the position ID.
        fillItemFields(reqConfig.getName(), reqConfig.getTitle(), posBean, posBean.getAdConfig());
        fillItemFields(reqConfig.getName(), reqConfig.getTitle(), posBean, posBean.getBidConfigs());
        loadListener.onConfigLoaded(posBean);
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330695L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a successful position request. The title is recorded with saveKey before anything
     * else, even when posBean is null. A null posBean falls through to deliverConfig and is
     * reported as a failure. When the server sets usePreStg, a stored config for the same title
     * replaces the fresh one, provided one exists.
     */
    private void handleRemoteResult(RequestConfig reqConfig, PositionConfigBean posBean) {
        long beginMs = System.currentTimeMillis();
        AdConfigCache.saveKey(reqConfig.getTitle());
        PositionConfigBean cacheBean = null;
        if (posBean != null) {
            posBean.setLocalCacheConfig(false);
            if (posBean.isUsePreStg()) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reqConfig.getTitle());
                cacheBean = AdConfigCache.getPositionConfigFromStore(reqConfig.getTitle());
                if (cacheBean != null) {
                    if (AppBootstrap.isDebugMode()) {
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cacheBean));
                    }
                    cacheBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // This listener sits between deliverConfig and the real handler, so a config is cached
        // only after it has passed the emptiness check and had its items filled.
        deliverConfig(reqConfig, new AdLoadListener() {
            @Override
            public void onLoadFailed(int errCode, String errMsg) {
                long beginMs = System.currentTimeMillis();
                if (reqConfig.getHandler() != null) {
                    reqConfig.getHandler().onLoadFailed(errCode, errMsg);
                }
                long totalTime = System.currentTimeMillis() - beginMs;
                if (totalTime > 1708929330695L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onConfigLoaded(PositionConfigBean successBean) {
                long beginMs = System.currentTimeMillis();
                if (successBean != null) {
                    // Chooses between two cache writes. savePositionConfig is used when
                    // checkRemoteAllowed passes, and putPositionConfig is used otherwise. In both
                    // cases the handler then receives the same bean.
                    if (isRemoteAllowed(AdConfigManager.this, reqConfig, successBean)) {
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + reqConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(reqConfig.getTitle(), successBean);
                    } else {
                        AdConfigCache.putPositionConfig(reqConfig.getTitle(), successBean);
                    }
                }
                if (reqConfig.getHandler() != null) {
                    reqConfig.getHandler().onConfigLoaded(successBean);
                }
                long totalTime = System.currentTimeMillis() - beginMs;
                if (totalTime > 1708929330695L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, cacheBean != null ? cacheBean : posBean);
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Normalizes high-eCPM pool entries, which describe a pool rather than a position. The pool ID
     * is copied into both the CP and V position IDs, and the pool name into the position name. The
     * copies must happen before fillItemFields, which reads those fields back from the bean. Items
     * get a null product ID and use the pool ID as their position ID.
     */
    private void prepareConfigs(List<? extends PositionConfigBean> posBeans) {
        long beginMs = System.currentTimeMillis();
        if (posBeans != null) {
            for (PositionConfigBean posBean : posBeans) {
                posBean.setCpAdPosId(posBean.getAdPoolId());
                posBean.setVAdPosId(posBean.getAdPoolId());
                posBean.setAdPosName(posBean.getAdPoolName());
                fillItemFields(null, posBean.getAdPoolId(), posBean, posBean.getAdConfig());
                fillItemFields(null, posBean.getAdPoolId(), posBean, posBean.getBidConfigs());
            }
        }
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used from the anonymous listener. It only delegates to the instance
     * method of the given manager.
     */
    public static boolean isRemoteAllowed(AdConfigManager manager, RequestConfig reqConfig, PositionConfigBean posConfig) {
        long beginMs = System.currentTimeMillis();
        boolean result = manager.checkRemoteAllowed(reqConfig, posConfig);
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false in two cases: when the config asks to use the previous strategy, or when it is
     * a bid strategy and the request has null or empty extras. For example, a bid-strategy config
     * with an empty extras map yields false, while the same config with one extra yields true
     * unless usePreStg is set. Debug logging runs only for a false result, and the usePreStg
     * reason is checked first.
     */
    private boolean checkRemoteAllowed(RequestConfig reqConfig, PositionConfigBean posConfig) {
        long beginMs = System.currentTimeMillis();
        boolean result = true;
        boolean bidWithoutExtras = posConfig.isBidStrategy() && (reqConfig.getExtras() == null || reqConfig.getExtras().size() == 0);
        boolean usePreStg = posConfig.isUsePreStg();
        if (usePreStg || bidWithoutExtras) {
            result = false;
        }
        if (LogHelper.isEnabled() && !result) {
            if (usePreStg) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidWithoutExtras) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330695L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies position-level values into every item of the list: IDs, names, strategy fields, show
     * and eCPM limits, muting and IP. This overwrites whatever each item held before. A null list
     * is a no-op, while an empty list simply runs no iterations. The product ID may be null when
     * called from prepareConfigs.
     */
    private void fillItemFields(String prodId, String titleKey, PositionConfigBean posBean, ArrayList<PositionConfigBean.PositionConfigItem> configItems) {
        long beginMs = System.currentTimeMillis();
        if (configItems == null) {
            long totalTime = System.currentTimeMillis() - beginMs;
            if (totalTime > 1708929330695L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem configItem : configItems) {
            configItem.setVAdPosId(posBean.getVAdPosId());
            configItem.setVadPosName(posBean.getVadPosName());
            configItem.setAdProductID(prodId);
            configItem.setAdPositionID(titleKey);
            configItem.setStgId(posBean.getStgId());
            configItem.setStgName(posBean.getStgName());
            configItem.setCrowdId(posBean.getCrowdId());
            configItem.setModuleId(posBean.getModuleId());
            configItem.setModuleName(posBean.getModuleName());
            configItem.setCpAdPosId(posBean.getCpAdPosId());
            configItem.setAdPosName(posBean.getAdPosName());
            configItem.setAdPositionType(posBean.getAdPositionType());
            configItem.setAdPositionTypeName(posBean.getAdPositionTypeName());
            configItem.setMaxShowCount(posBean.getShowLimit());
            configItem.setEcpmLimit(posBean.getEcpmLimit());
            configItem.setMuted(posBean.getMuted());
            configItem.setIp(posBean.getIp());
            configItem.setAutoStrategyId(posBean.getAutoStrategyId());
            configItem.setAutoStrategyType(posBean.getAutoStrategyType());
            configItem.setBidStrategyType(posBean.getBidStrategyType());
        }
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330695L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the heartbeat data and parses it in onHighEcpmConfigLoaded. On a network error the
     * callback receives only the error's message, which may be null.
     */
    public void loadHighEcpmConfig(LoadCallback2<HighEcpmPositionConfigBean> callback) {
        long beginMs = System.currentTimeMillis();
        configLoader.requestHeartbeat(response -> onHighEcpmConfigLoaded(callback, response),
                error -> {
                    long beginMs2 = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long totalTime = System.currentTimeMillis() - beginMs2;
                    if (totalTime > 1708929330696L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one array field from the SDK config response and parses each element into an
     * AdProdID2PosAdIDBean. A missing array and a network error both call onError with null, so
     * the callback cannot tell them apart.
     */
    public void loadAdProdIdMap(LoadCallback2<List<AdProdID2PosAdIDBean>> callback) {
        long beginMs = System.currentTimeMillis();
        configLoader.requestSdkConfig(response -> {
                    long beginMs2 = System.currentTimeMillis();
                    JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (array == null) {
                        callback.onError(null);
                    } else {
                        callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
                    }
                    long totalTime = System.currentTimeMillis() - beginMs2;
                    if (totalTime > 1708929330696L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long beginMs2 = System.currentTimeMillis();
                    callback.onError(null);
                    long totalTime = System.currentTimeMillis() - beginMs2;
                    if (totalTime > 1708929330696L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the entire ad-config response as a PreLoadBean. A null parse result gets a fixed
     * error message, while a network error passes the error's own message.
     */
    public void loadPreLoadBean(LoadCallback2<PreLoadBean> callback) {
        long beginMs = System.currentTimeMillis();
        configLoader.requestAdConfig(response -> {
                    long beginMs2 = System.currentTimeMillis();
                    PreLoadBean preload = JSON.parseObject(response.toString(), PreLoadBean.class);
                    if (preload != null) {
                        callback.onSuccess(preload);
                        long totalTime = System.currentTimeMillis() - beginMs2;
                        if (totalTime > 1708929330696L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long totalTime = System.currentTimeMillis() - beginMs2;
                    if (totalTime > 1708929330696L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long beginMs2 = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long totalTime = System.currentTimeMillis() - beginMs2;
                    if (totalTime > 1708929330696L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330696L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for position configs. The call returns before the result arrives, and the
     * handler inside reqConfig is reached later through handleRemoteResult or handleRemoteError.
     */
    public void loadPositionConfig(RequestConfig reqConfig) {
        long beginMs = System.currentTimeMillis();
        configLoader.requestAdConfigProto(reqConfig,
                success -> handleRemoteResult(reqConfig, success),
                err -> handleRemoteError(reqConfig, err));
        long totalTime = System.currentTimeMillis() - beginMs;
        if (totalTime > 1708929330695L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
