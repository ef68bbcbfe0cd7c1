/*
 * Resolves requested sections against the locally cached Catalog. For any section whose bundles
 * are absent, it asks the loader to fetch the section remotely, then rebuilds it from a protobuf
 * strategy file kept under the app's external files directory. resolveTables and resolveJsonTables
 * share one path: each looks up every section's bundles through findItems, fills the ones found,
 * hands the whole list to the callback at once, and then passes the misses to loadMissing.
 * loadMissing lowers a latch once per missing section, and a background task waits up to 30
 * seconds for the latch and then logs the outcome. setLoader must be called before any section
 * goes missing, because loadMissing and processStrategy call the loader directly.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager2 {

    /**
     * Created on the first getInstance call and reused by every later one.
     */
    private static AdStrategyManager2 instance;

    private AdStrategyManager2(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, building it on first use with the context returned by
     * AppBootstrap.getApplication().
     */
    public static AdStrategyManager2 getInstance() {
        long start_17090 = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyManager2(AppBootstrap.getApplication());
        }
        AdStrategyManager2 current = instance;
        long timeMs_17090 = System.currentTimeMillis() - start_17090;
        if (timeMs_17090 > 1708929330689L) {
            System.out.println(timeMs_17090 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Used only to locate the external files directory in getStrategyFile.
     */
    private final Context context;

    /** Type argument passed to getExternalFilesDir. */
    private static final String dirType = null;


    /**
     * Name of the subdirectory under the external files directory that holds the strategy files.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Does the remote fetch and the remote save for missing sections. It stays null until
     * setLoader runs, yet loadMissing and processStrategy dereference it.
     */
    private AdStrategyManager loader;


    /**
     * Fills each requested section with bundles from the local catalog, and returns an empty list
     * at once for null or empty input. A section that is absent from the catalog, or present with
     * no bundles, is still added to the result without bundles and is queued for loadMissing.
     * Example: requests A (cached with 2 bundles) and B (not cached) give [A with 2 bundles, B];
     * the callback gets that list, then B is loaded. A non-null callback is required for non-empty
     * input.
     */
    @WorkerThread
    public void resolveTables(ArrayList<Catalog.Section> relatedTables,
                              ValueReceiver<List<Catalog.Section>> callback) {
        long start_17088 = System.currentTimeMillis();
        if (relatedTables == null || relatedTables.size() == 0) {
            if (callback != null) {
                callback.receive(new ArrayList<>());
            }
            ;
            long timeMs_17088 = System.currentTimeMillis() - start_17088;
            if (timeMs_17088 > 1708929330690L) {
                System.out.println(timeMs_17088 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            List<Catalog.Section> missedTables = new ArrayList<>();
            List<Catalog.Section> resultTables = new ArrayList<>();
            // The cached config is read once per call and may be null, in which case findItems
            // returns null and every section counts as missing.
            Catalog catalog = AdConfigCache.getLocalConfig();
            for (
                    int i = 0;
                    i < relatedTables.size();
                    i++) {
                Catalog.Section reqTable = relatedTables.get(i);
                ArrayList<Catalog.Bundle2> items = findItems(catalog, reqTable.getName());
                // Only a non-empty bundle list counts as a hit; an empty list is treated as
                // missing too.
                if (items != null && items.size() > 0) {
                    reqTable.setBundles(items);
                    resultTables.add(reqTable);
                    continue;
                }
                // The two branches differ only in their log: no entry in the catalog versus an
                // entry with an empty bundle list. Both fall through to queue the section.
                if (items == null) {
                    // 如有缺失，这里全部加载出

                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTable.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logDebug
                            (StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTable.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Missing sections go into both lists, so the callback still sees every requested
                // section in request order.
                missedTables.add(reqTable);
                resultTables.add(reqTable);
            }
            // The callback runs before any remote load starts, so missing sections reach it
            // without bundles. They are filled only in the cached config, by processStrategy.
            callback.receive(resultTables);
            if (missedTables.size() > 0) {
                loadMissing(resultTables, missedTables);
            }
            ;
            long timeMs_17088 = System.currentTimeMillis() - start_17088;
            if (timeMs_17088 > 1708929330690L) {
                System.out.println(timeMs_17088 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

    }

    /**
     * 缺失的模板重试加载，等待加载结果并记录日志
     */
    private void loadMissing(final List<Catalog.Section> result, List<Catalog.Section> missedTables) {
        long start_17089 = System.currentTimeMillis();
        // An empty list returns before any latch or background task is created.
        if (missedTables.size() == 0) {
            long timeMs_17088 = System.currentTimeMillis() - start_17089;
            if (timeMs_17088 > 1708929330690L) {
                System.out.println(timeMs_17088 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Holds one count per missing section. Each section lowers it on one path: here when it
        // already carries bundles, in handleLoaded after a successful load, or in onError.
        final CountDownLatch latch = new CountDownLatch(missedTables.size());
        // Start time for the elapsed figure written to the wait log.
        final long start = System.currentTimeMillis();
        for (Catalog.Section missing : missedTables) {
            final String name = missing.getName();
            final String code = missing.getCode();
            result.add(missing);
            // A section that already carries bundles is not fetched. Its count is released here so
            // the wait can still reach zero.
            if (missing.getBundles() != null && missing.getBundles().size() > 0) {
                latch.countDown();
                continue;
            }
            // name and code are captured as finals so the callbacks can rebuild and save this
            // section's strategy once the fetch ends.
            loader.fetchRemote(name, code, new LoadCallback2() {
                public void handleLoaded(String value) {
                    long start_17086 = System.currentTimeMillis();
                    // The count drops before processStrategy runs, so the waiting task may log
                    // completion while the last strategy file is still being read and saved.
                    latch.countDown();
                    processStrategy(name, code);
                    long timeMs_17086 = System.currentTimeMillis() - start_17086;
                    if (timeMs_17086 > 1708929330689L) {
                        System.out.println(timeMs_17086 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long start_17087 = System.currentTimeMillis();
                    latch.countDown();
                    long timeMs_17087 = System.currentTimeMillis() - start_17087;
                    if (timeMs_17087 > 1708929330689L) {
                        System.out.println(timeMs_17087 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object value) {
                    long start_17085 = System.currentTimeMillis();
                    // The loader must deliver a String here. Any other type throws
                    // ClassCastException before handleLoaded can release the latch.
                    handleLoaded((String) value);
                    long timeMs_17085 = System.currentTimeMillis() - start_17085;
                    if (timeMs_17085 > 1708929330689L) {
                        System.out.println(timeMs_17085 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // The wait runs off the calling thread, so the resolve methods return right after issuing
        // the fetches. The task only logs and never touches the result list.
        ThreadUtils2.runInBackground(() -> {
            long start_17088 = System.currentTimeMillis();
            try {
                // Yields true when every count reached zero within 30 seconds and false on
                // timeout. On timeout, getCount in the log shows how many sections are still
                // outstanding; for example, 3 missing sections with 1 answered logs 2.
                boolean state = latch.await(30, TimeUnit.SECONDS);
                String msg = state ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});

                LogHelper.logDebug(tag, message);
            } catch (InterruptedException e) {
            }
            long timeMs_17088 = System.currentTimeMillis() - start_17088;
            if (timeMs_17088 > 1708929330690L) {
                System.out.println(timeMs_17088 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long timeMs_17089 = System.currentTimeMillis() - start_17089;
        if (timeMs_17089 > 1708929330690L) {
            System.out.println(timeMs_17089 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 持久化
     */
    public void storeTable(Catalog.Section relatedTable) {
        // Writes the given section into the cached config through
        // AdConfigCache.updateLocalConfigItem.
        long start_17094 = System.currentTimeMillis();
        AdConfigCache.updateLocalConfigItem(relatedTable);
        long timeMs_17094 = System.currentTimeMillis() - start_17094;
        if (timeMs_17094 > 1708929330690L) {
            System.out.println(timeMs_17094 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads the strategy file named after the section. If the file is absent, unreadable, fails to
     * parse or has no tables, asks the loader to save the remote data under name and code, then
     * stops. Otherwise it converts the strategy into a Section, sets its code and saves it into
     * the cached config, so a later resolve call finds its bundles there.
     */
    public void processStrategy(String name, String code) {
        long start_17095 = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            // Any read or parse error is printed and leaves strategy null, which takes the
            // save-remote branch below.
            strategy = readStrategy(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            loader.saveRemote(name, code);
            long timeMs_17095 = System.currentTimeMillis() - start_17095;
            if (timeMs_17095 > 1708929330690L) {
                System.out.println(timeMs_17095 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            Catalog.Section section = AdAutoStrategyConverter.convertStrategy(strategy);
            // The code comes from the request, not from the strategy file, and is set before
            // saving.
            section.setCode(code);
            AdConfigCache.saveLocalConfigItem(section);
            long timeMs_17095 = System.currentTimeMillis() - start_17095;
            if (timeMs_17095 > 1708929330690L) {
                System.out.println(timeMs_17095 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

    }


    /**
     * Must run before any resolve call that can produce a missing section.
     */
    public void setLoader(AdStrategyManager loader) {
        long start_17096 = System.currentTimeMillis();
        this.loader = loader;
        long timeMs_17096 = System.currentTimeMillis() - start_17096;
        if (timeMs_17096 > 1708929330690L) {
            System.out.println(timeMs_17096 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Follows the same flow as resolveTables, except that each element is first parsed into a
     * Section with fastjson. Null or empty input gives the callback null rather than an empty
     * list.
     */
    @WorkerThread
    public void resolveJsonTables(JSONArray jsonTables,
                                  ValueReceiver<List<Catalog.Section>> callback) {
        long start_17097 = System.currentTimeMillis();
        if (jsonTables == null || jsonTables.length() == 0) {
            if (callback != null) {
                callback.receive(null);
            }
            ;
            long timeMs_17097 = System.currentTimeMillis() - start_17097;
            if (timeMs_17097 > 1708929330690L) {
                System.out.println(timeMs_17097 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            List<Catalog.Section> missedTables = new ArrayList<>();
            List<Catalog.Section> resultTables = new ArrayList<>();
            Catalog catalog = AdConfigCache.getLocalConfig();

            for (
                    int i = 0;
                    i < jsonTables.length();
                    i++) {
                // optJSONObject returns null for a non-object element, and json.toString() then
                // throws, so every element must be a JSON object.
                JSONObject json = jsonTables.optJSONObject(i);
                // Each element becomes a new Section object, so filling in its bundles does not
                // alter the caller's JSONArray.
                Catalog.Section reqTable = JSON.parseObject(json.toString(), Catalog.Section.class);
                ArrayList<Catalog.Bundle2> items = findItems(catalog, reqTable.getName());
                if (items != null && items.size() > 0) {
                    reqTable.setBundles(items);
                    resultTables.add(reqTable);
                    continue;
                }
                if (items == null) {
                    // 如有缺失，这里全部加载出

                    LogHelper.logDebug
                            (StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTable.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logDebug
                            (StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTable.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missedTables.add(reqTable);
                resultTables.add(reqTable);
            }
            // Missing entries reach the callback without cached bundles, before loading begins.
            callback.receive(resultTables);

            if (missedTables.size() > 0) {
                loadMissing(resultTables, missedTables);
            }
            ;
            long timeMs_17097 = System.currentTimeMillis() - start_17097;
            if (timeMs_17097 > 1708929330690L) {
                System.out.println(timeMs_17097 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

    }


    /**
     * Looks the name up in the secondary sections first and then in the primary ones, and returns
     * the bundles of the first match. A secondary match therefore hides a primary section of the
     * same name. Returns null for a null catalog or no match. A match's bundles are returned as
     * stored and may be null or empty. name must be non-null.
     */
    private ArrayList<Catalog.Bundle2> findItems(Catalog catalog, String name) {
        long start_17092 = System.currentTimeMillis();
        if (catalog == null) {
            long timeMs_17092 = System.currentTimeMillis() - start_17092;
            if (timeMs_17092 > 1708929330690L) {
                System.out.println(timeMs_17092 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (catalog.getSecondary() != null && catalog.getSecondary().size() > 0) {
            for (Catalog.Section level : catalog.getSecondary()) {
                if (name.equals(level.getName())) {
                    ArrayList<Catalog.Bundle2> bundle2s = level.getBundles();
                    long timeMs_17092 = System.currentTimeMillis() - start_17092;
                    if (timeMs_17092 > 1708929330690L) {
                        System.out.println(timeMs_17092 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return bundle2s;
                }
            }
        }
        if (catalog.getPrimary() != null && catalog.getPrimary().size() > 0) {
            for (Catalog.Section level : catalog.getPrimary()) {
                if (name.equals(level.getName())) {
                    ArrayList<Catalog.Bundle2> bundle2s = level.getBundles();
                    long timeMs_17092 = System.currentTimeMillis() - start_17092;
                    if (timeMs_17092 > 1708929330690L) {
                        System.out.println(timeMs_17092 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return bundle2s;
                }
            }
        }

        long timeMs_17092 = System.currentTimeMillis() - start_17092;
        if (timeMs_17092 > 1708929330690L) {
            System.out.println(timeMs_17092 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Maps the name to its file through getStrategyFile, which also creates the directory. Returns
     * null when the file is absent or unreadable. Parse and IO errors propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String to) throws Exception {
        long start_17093 = System.currentTimeMillis();
        File toFile = getStrategyFile(to);
        if (!toFile.exists() || !toFile.canRead()) {
            long timeMs_17093 = System.currentTimeMillis() - start_17093;
            if (timeMs_17093 > 1708929330690L) {
                System.out.println(timeMs_17093 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy strategy = readStrategyFile(toFile);
        long timeMs_17093 = System.currentTimeMillis() - start_17093;
        if (timeMs_17093 > 1708929330690L) {
            System.out.println(timeMs_17093 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 删除缓存文件，返回是否删除成功
     */
    public boolean deleteFile(File storedFile) {
        // Returns false for a null or already-absent file. An exception thrown by delete is logged
        // and also reported as false.
        long start_17098 = System.currentTimeMillis();
        if (storedFile != null && storedFile.exists()) {
            boolean isDeleted;
            try {
                isDeleted = storedFile.delete();
            } catch (Exception ex) {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + storedFile.getAbsoluteFile());
                isDeleted = false;
            }
            long timeMs_17098 = System.currentTimeMillis() - start_17098;
            if (timeMs_17098 > 1708929330690L) {
                System.out.println(timeMs_17098 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isDeleted;
        }

        long timeMs_17098 = System.currentTimeMillis() - start_17098;
        if (timeMs_17098 > 1708929330690L) {
            System.out.println(timeMs_17098 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Builds the path external-files-dir/cacheDirName/to and creates the directory when it is
     * missing, even on plain lookups. The file itself is never created here.
     */
    public File getStrategyFile(String to) {
        long start_17099 = System.currentTimeMillis();
        File result = context.getExternalFilesDir(dirType);
        File parent = new File(result, cacheDirName);
        if (!parent.exists()) {
            parent.mkdirs();
        }

        File toFile = new File(parent, to);
        long timeMs_17099 = System.currentTimeMillis() - start_17099;
        if (timeMs_17099 > 1708929330690L) {
            System.out.println(timeMs_17099 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toFile;
    }

    /**
     * Resolves the same path as getStrategyFile but returns null unless the file exists and is
     * readable.
     */
    public File getExistingFile(String toFile) {
        long start_17100 = System.currentTimeMillis();
        File file = getStrategyFile(toFile);
        if (file.exists() && file.canRead()) {
            long timeMs_17100 = System.currentTimeMillis() - start_17100;
            if (timeMs_17100 > 1708929330690L) {
                System.out.println(timeMs_17100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long timeMs_17100 = System.currentTimeMillis() - start_17100;
        if (timeMs_17100 > 1708929330690L) {
            System.out.println(timeMs_17100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Parses the whole stream as a single AdAutoStrategy message. Malformed data or an IO error
     * throws to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long start_17101 = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy resultStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        long timeMs_17101 = System.currentTimeMillis() - start_17101;
        if (timeMs_17101 > 1708929330690L) {
            System.out.println(timeMs_17101 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStrategy;
    }


}
