/*
 * Stores statistics events in a Room table and reports them in batches, running all database work
 * through a single Handler whose messages land in handleMessage. The public methods (saveStat,
 * sendInit, deleteNamedStats, sendCheckMessage, triggerCheck) only post messages. handleAction
 * then switches on the message code: 101 clears, 102 deletes by names, 103 counts and reports, 104
 * inserts. A report reads and deletes the stored rows inside one database transaction, via call()
 * and loadAndClearStats, then passes them to StatBatchReporter. Lock errors are re-posted through
 * retryOnLock; full-disk and I/O errors are printed and the message is dropped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Callable so that runInTransaction(this) can run call() inside a Room transaction.
 */
public final class StatWriter implements Handler.Callback, Callable {

    private static final int MSG_INIT = 101;
    private static final int MSG_SAVE_STAT = 104;
    private static final int MSG_CHECK_COUNT = 103;
    private static final int MSG_DELETE_NAMED = 102;
    /**
     * Set only after the tracker's runnable has been wrapped successfully. A failed or skipped
     * hook leaves it false, so the hook is attempted again on the next message.
     */
    private volatile boolean hooked = false;
    private final Handler handler;
    private final StatBatchReporter statRepository;
    private final StateListener2 listener;

    public StatWriter(JsonCallback2 service, StateListener2 listener) {
        this.statRepository = new StatBatchReporter(service);
        this.listener = listener;
        // This class is the handler's callback, so every message posted by the public methods is
        // dispatched to handleMessage.
        handler = StatHelper.newHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1708929330410L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before every action; once hooked is true it returns immediately.
        hookInvalidationTracker();
        try {
            handleAction(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The message is copied because the Looper recycles the original after dispatch, and a
            // delayed resend must not reuse a recycled Message.
            retryOnLock(Message.obtain(msg), e);
        } catch (SQLiteFullException sqle) {
            // Full-disk and I/O failures are only printed; the message is not retried, so that
            // insert, delete or report is lost.
            sqle.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1708929330410L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    // Wraps the tracker's internal runnable so that exceptions thrown by it are logged instead of propagated.
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        if (hooked) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1708929330410L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = DatabaseHolder.getDatabase().getInvalidationTracker();
            // A missing field throws here and is logged in the catch below, leaving hooked false.
            Field refreshRunnableField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshRunnableField.setAccessible(true);
            Runnable original = (Runnable) refreshRunnableField.get(tracker);
            // If the tracker holds no runnable yet, nothing is wrapped and hooked stays false, so
            // the next message tries again.
            if (original == null) {
                long l2 = System.currentTimeMillis() - startTime;
                if (l2 > 1708929330410L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The wrapper catches Exception but not Error, so Errors from the original runnable
            // still propagate.
            refreshRunnableField.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long startTime2 = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogHelper.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long l3 = System.currentTimeMillis() - startTime2;
                    if (l3 > 1708929330409L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hooked = true;
            long l4 = System.currentTimeMillis() - startTime;
            if (l4 > 1708929330410L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            LogHelper.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            long l5 = System.currentTimeMillis() - startTime;
            if (l5 > 1708929330410L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Retries a message once after a short delay; a second lock failure ends the transaction and retries again.
    private void retryOnLock(Message message, SQLiteDatabaseLockedException sqle) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        if (obj instanceof MessagePayload) {
            // A wrapped payload whose retryCount is not 1 rethrows the lock exception to the
            // handler thread.
            if (((MessagePayload) obj).retryCount != 1) {
                long l = System.currentTimeMillis() - startTime;
                if (l > 1708929330410L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw sqle;
            }
            // The open transaction is ended before the 5000 ms resend. retryCount stays 1, so each
            // further lock failure on this message takes this branch again.
            DatabaseHolder.getDatabase().endTransaction();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 5000L);
        } else {
            // On the first lock failure the original obj is wrapped, which is why each case in
            // handleAction unwraps MessagePayload before casting.
            MessagePayload payload = new MessagePayload();
            payload.retryCount = 1;
            payload.payload = obj;
            message.obj = payload;
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000L);
        }
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1708929330410L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAction(Message msg) {
        long startTime = System.currentTimeMillis();
        Object obj = msg.obj;
        int what = msg.what;
        switch (what) {
            case MSG_INIT:
                // Init deletes all rows and then the expired ones, without touching the listener
                // or the reporter.
                DatabaseHolder.getStatDao().deleteAll();
                DatabaseHolder.getStatDao().deleteExpired();
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_DELETE_NAMED:
                List nameList = StatHelper.parseEventNames(obj instanceof MessagePayload ? (JSONObject) ((MessagePayload) obj).payload : (JSONObject) obj);
                // A null or empty name list skips the delete call altogether.
                if (nameList != null && !nameList.isEmpty()) {
                    DatabaseHolder.getStatDao().deleteByNames(nameList);
                    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + nameList);
                }
                break;
            case MSG_CHECK_COUNT:
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int count = 0;
                // The limit comes from sendCheckMessage; triggerCheck passes 0.
                int maxCount = obj instanceof MessagePayload ? ((Integer) ((MessagePayload) obj).payload).intValue() : ((Integer) obj).intValue();
                try {
                    // If counting fails, count stays 0, so neither the listener notification nor
                    // the report below happens.
                    count = DatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    LogHelper.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                StateListener2 stateListener = this.listener;
                // The listener receives state 2 whenever any row exists, even if the limit is not
                // reached.
                if (!(stateListener == null || count == 0)) {
                    stateListener.onStateChanged(2);
                }
                // Example: with a limit of 0 and 5 stored rows, 5 ≥ 0 triggers a report. With a
                // limit of 50 and 30 rows, nothing is reported. With 0 rows, nothing is reported
                // for any limit.
                if (count != 0 && count >= maxCount) {
                    if (!ComponentRegistry.getComponent(AppConfig2.class).isReportDisabled()) {
                        try {
                            // The rows are read and deleted inside the transaction before report
                            // is called, so they are already gone from the table when reporting
                            // starts.
                            List<Stat> stats = (List<Stat>) DatabaseHolder.getDatabase().runInTransaction(this);
                            statRepository.report(stats);
                            StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                            break;
                        } catch (SQLiteFullException sqle) {
                            sqle.printStackTrace();
                            break;
                        }
                    } else {
                        // When reporting is disabled, the rows stay stored and only a log line is
                        // written.
                        StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                }
                break;
            case MSG_SAVE_STAT:
                Stat data = obj instanceof MessagePayload ? (Stat) ((MessagePayload) obj).payload : (Stat) obj;
                try {
                    // A full disk drops this event, but the elapsed-time log below is still
                    // written.
                    DatabaseHolder.getStatDao().insert(data);
                } catch (SQLiteFullException sqle2) {
                    sqle2.printStackTrace();
                }
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
                break;
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a limit of 0, so any stored row at all triggers a report.
     */
    public void triggerCheck() {
        long startTime = System.currentTimeMillis();
        sendCheckMessage(0);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void deleteNamedStats(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Only the nested object extracted from the response is posted, and it is what case 102
        // parses for event names.
        JSONObject cleaned = DeviceInfoBuilder.getNestedObject(response);
        Message message = handler.obtainMessage(MSG_DELETE_NAMED, cleaned);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendCheckMessage(int limit) {
        long startTime = System.currentTimeMillis();
        // The limit is boxed into an Integer because handleAction reads it back from msg.obj.
        Message message = handler.obtainMessage(MSG_CHECK_COUNT, Integer.valueOf(limit));
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> stats = loadAndClearStats();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void sendInit() {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveStat(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert is deferred to the
        // handler.
        Stat stat = StatHelper.createStat(eventName, params);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1708929330410L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Stat> loadAndClearStats() throws Exception {
        long startTime = System.currentTimeMillis();
        // Expired rows are removed first, so they are never part of a report.
        DatabaseHolder.getStatDao().deleteExpired();
        List<Stat> dataList = null;
        try {
            dataList = DatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            // If reading fails, an empty list is returned and nothing is deleted.
            dataList = new ArrayList();
            LogHelper.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> removeList = new ArrayList<>();
        if (dataList.isEmpty()) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1708929330410L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dataList;
        }
        for (Stat stat : dataList) {
            // Rows are deleted by their sessionId, so any row sharing an id with a returned row is
            // removed too.
            removeList.add(stat.sessionId);
        }
        DatabaseHolder.getStatDao().deleteByIds(removeList);
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1708929330410L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataList;
    }

    /**
     * Marks a message that has already been re-posted after a lock failure and carries its
     * original obj. Its private constructor limits creation to the enclosing class.
     */
    public static class MessagePayload {
        public int retryCount;
        public Object payload;

        private MessagePayload() {
        }
    }
}
