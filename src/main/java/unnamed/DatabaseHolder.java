/*
 * Lazily builds one Room StatDatabase and hands it out, along with its StatDao, through static
 * methods. The first getDatabase call builds the holder under a class lock. The database name is a
 * decoded prefix plus the current process name, which gets two decoded replaceAll rewrites first.
 * When the process name is unknown, the package name is used instead. Later calls read the
 * volatile instance without locking. Each public method times itself and prints the elapsed
 * milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class DatabaseHolder {
    private final StatDatabase database;

    /**
     * Volatile, so the double-checked lock in getDatabase shows a fully built holder to threads
     * that skip the synchronized block.
     */
    private static volatile DatabaseHolder instance;

    private DatabaseHolder() {
        // The context comes from the AppConfig2 component in ComponentRegistry. It supplies both
        // the process name and the Room builder's context.
        final Context context = ComponentRegistry.getComponent(AppConfig2.class).getContext();
        String processName = PackageUtils.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, not a literal string.
        processName = processName.replaceAll(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        processName = processName.replaceAll(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

        final String dbName = StringDecoder.decode(new byte[0], new byte[0]) + processName;

        this.database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        if (DatabaseHolder.instance == null) {
            synchronized (DatabaseHolder.class) {
                try {
                    // Checked again inside the lock, so two threads that both pass the outer check
                    // still build only one holder.
                    if (DatabaseHolder.instance == null) {
                        DatabaseHolder.instance = new DatabaseHolder();
                    }
                }
                catch (Throwable throwable) {
                    // If construction fails, the instance stays null and the throwable is rethrown
                    // after timing, so the next call tries construction again.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330415L) {
                        final String print = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
                        System.out.println(print);
                    }
                    throw throwable;
                }
            }
        }
        final StatDatabase database = DatabaseHolder.instance.database;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330415L) {
            final String print2 = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(print2);
        }
        return database;
    }

    public static StatDao getStatDao() {
        final long startTime = System.currentTimeMillis();
        // The first call may build the database, so this timing includes that cost.
        final StatDao statDao = getDatabase().statDao();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330415L) {
            final String print = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(print);
        }
        return statDao;
    }
}
