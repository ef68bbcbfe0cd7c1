/*
 * Opens files from the app's asset folder for URLs by turning each URL's path into an asset path,
 * optionally under a base folder. Callers set it up with init, which stores the Context and
 * creates the path set, then with the chained setters; init has to come before any open or
 * preload. Without caching, openUrl opens the converted path directly. With caching, preload walks
 * the asset tree on a background thread to fill the shared path set, and openUrl opens only a
 * registered path that ends the requested one. stop halts that walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {

    /**
     * Paths relative to basePath, added by the background walk and read by openUrl; the
     * copy-on-write set lets openUrl iterate while the walk adds, drops duplicates, and keeps
     * insertion order, so the earliest registered match wins.
     */
    private CopyOnWriteArraySet<String> assetPaths;

    private volatile static AssetLoader instance;

    private Context context;

    private boolean stopped = false;

    private boolean cacheEnabled = false;

    // asset의 base path를 지정한다.
    private String basePath = "";

    /**
     * Lazy double-checked singleton; the volatile field lets other threads see the instance only
     * once it is fully built. The public constructor still allows separate instances.
     */
    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    public AssetLoader() {
    }

    private void addAssetPath(String path) {
        // Everything up to and including the first "basePath/" is stripped, e.g. basePath "www"
        // turns "www/css/a.css" into "css/a.css"; a path without it is stored unchanged.
        final String startPath = basePath + File.separator;

        if (!TextUtils.isEmpty(basePath)) {
            // basePath가 있는 경우에는 basePath 이후의 경로만 등록한다.
            int startIdx = path.indexOf(startPath);
            if (startIdx >= 0) {
                path = path.substring(startIdx + startPath.length());
            }
        }
        assetPaths.add(path);
    }

    public InputStream openUrl(String url) {
        final String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        // Without caching no lookup is done, so a missing asset only shows up as a null stream
        // from openAsset.
        if (!cacheEnabled) {
            String realPath = basePath;
            if (TextUtils.isEmpty(realPath)) {
                return openAsset(assetPath);
            } else {
                return openAsset(realPath + File.separator + assetPath);
            }
        } else {
            if (assetPaths != null) {
                Iterator<String> iter = assetPaths.iterator();
                while (iter.hasNext()) {
                    String aPath = iter.next();
                    // Suffix match, e.g. requested "app/img/a.png" matches registered "img/a.png",
                    // which is then opened under basePath.
                    if (assetPath.endsWith(aPath)) {
                        String realPath = basePath;
                        if (TextUtils.isEmpty(realPath)) {
                            return openAsset(aPath);
                        } else {
                            return openAsset(realPath + File.separator + aPath);
                        }
                    }
                }
            }
            // Also reached before the walk has registered the asset or when init was never called.
            return null;
        }
    }

    public AssetLoader init(Context context) {
        this.context = context;
        // A fresh set discards any paths from an earlier walk, so preload will walk again.
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }

    public void stop() {
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetLoader setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public InputStream openAsset(String path) {
        try {
            // A missing or unreadable asset yields null rather than an exception.
            return context.getAssets().open(path);
        } catch (IOException e) {
        }

        return null;
    }

    private String toAssetPath(String url) {
        String path = "";

        try {
            // On a malformed URL the path stays empty, which makes openUrl return null.
            path = new URL(url).getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                // A path made only of that leading character is returned whole; otherwise exactly
                // one character is dropped from the front.
                if ( path.length() == 1 ) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Breadth-first walk of the asset tree: an entry whose listing is empty is treated as a file
     * and registered, anything else is queued as a folder.
     */
    private AssetLoader listAssets(String assetPath) {
        try {
            LinkedList<String> paths = new LinkedList<>();

            for (String name : context.getAssets().list(assetPath)) {
                final String fullAssetPath = assetPath + File.separator + name;

                // An empty folder also lists nothing, so it gets registered as if it were a file.
                if (context.getAssets().list(fullAssetPath).length == 0) {
                    addAssetPath(fullAssetPath);
                } else {
                    paths.add(fullAssetPath);
                }
            }

            // The stop flag is checked only before each queued folder, so the top-level loop above
            // always runs to the end.
            while (!paths.isEmpty() && !stopped) {
                final String path = paths.removeFirst();
                String[] list = context.getAssets().list(path);
                if (list.length == 0) {
                    addAssetPath(path);
                } else {
                    for (String n : list) {
                        if (context.getAssets().list(path + File.separator + n).length == 0) {
                            addAssetPath(path + File.separator + n);
                        } else {
                            paths.add(path + File.separator + n);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }

        return this;
    }

    public AssetLoader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public AssetLoader preload() {
        if (!cacheEnabled) {
            return this;
        }

        // The walk starts only while the set is empty and runs asynchronously, so this returns
        // before any path is registered.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listAssets(basePath);
                }
            }).start();
        }

        return this;
    }

}
