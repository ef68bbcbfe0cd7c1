/*
 * Keeps an ordered list of package names, persisted as one delimited string in a PrefsStore, and
 * reports the first of them that is installed. getInstance lazily builds one shared instance whose
 * constructor loads the stored list. updatePackageNames replaces the in-memory list and rewrites
 * storage only when size or order differ. getFirstInstalledPackage scans in list order, so earlier
 * names take priority. Each public method times itself and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class InstalledPackageCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile InstalledPackageCache instance;
    /**
     * Null when nothing is stored. After updatePackageNames it is the caller's list itself, so
     * later changes to that list show through here.
     */
    private List<String> packageNames;

    private PrefsStore storage;

    public InstalledPackageCache() {
        // Store name and key are decoded constants; AppBootstrap must already supply the
        // application when the first instance is built.
        storage = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String storedPackages = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored value leaves packageNames null.
        if (!TextUtils.isEmpty(storedPackages)) {
            // split treats the decoded delimiter as a regular expression and drops trailing empty
            // entries; Arrays.asList gives a fixed-size list.
            this.packageNames = Arrays.asList(storedPackages.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static InstalledPackageCache getInstance() {
        long start = System.currentTimeMillis();
        try {
            // The unsynchronized first check avoids locking once the instance exists; the second
            // check inside the lock stops two threads from both constructing it.
            if (instance == null) {
                synchronized (InstalledPackageCache.class) {
                    if (instance == null) {
                        instance = new InstalledPackageCache();
                    }
                }
            }
            return instance;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330925L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getFirstInstalledPackage() {
        long start = System.currentTimeMillis();
        // A null or empty list returns null at once, without any package checks.
        if (packageNames != null && packageNames.size() > 0) {
            for (String packageName : packageNames) {
                // The first name that PackageUtils reports installed is returned, so list order
                // decides the winner.
                boolean installed = PackageUtils.isPackageInstalled(AppBootstrap.getApplication(), packageName);
                if (installed) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1708929330925L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return packageName;
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330925L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No listed package is installed.
            return null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean updatePackageNames(List<String> newPackages) {
        long start = System.currentTimeMillis();
        boolean updated = false;
        // A null list counts as size 0, so null and empty compare equal: the list is replaced,
        // nothing is saved and false is returned.
        int oldPkgsSize = (packageNames != null ? packageNames.size() : 0);
        int newPkgsSize = (newPackages != null ? newPackages.size() : 0);
        boolean equalList = oldPkgsSize == newPkgsSize;

        if (equalList) {
            // Check that every old entry is at the same place in the new list (the order is the priority)
            if (oldPkgsSize > 0) {
                int index = 0;
                for (String old : packageNames) {
                    // newPackages is non-null here because its size equals a positive old size;
                    // the first mismatch by position marks the lists as different.
                    boolean same = newPackages.get(index++).equals(old);

                    if (!same) {
                        equalList = false;
                        break;
                    }
                }
            }
        }

        // set the new packages
        packageNames = newPackages;

        if (!equalList) { // lists differ: save the new list in persistent storage
            // Entries are joined with the decoded separator only between items: a, b, c become a,
            // sep, b, sep, c. A null new list stores an empty string, which the constructor reads
            // back as a null list.
            StringBuffer buffer = new StringBuffer();
            if (newPackages != null) {
                for (String newPkg : newPackages) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    buffer.append(newPkg);
                }
            }
            String storedValue = buffer.toString();

            // Written only when the list changed, so repeated identical updates cause no storage
            // writes.
            storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    storedValue);
        }

        updated = !equalList; // if its NOT equal then there's an update
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updated;
    }
}
