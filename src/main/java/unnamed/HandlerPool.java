/*
 * Spreads Runnables over two background threads, each with its own looper and CountingHandler, and
 * picks the handler with the fewest pending messages for every post. start must run first to
 * create the threads and fill the handler array, whose slots are null until then. Each
 * CountingHandler raises its count when a message is queued and lowers it after dispatch, which
 * gives leastBusyHandler the load figure it compares.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * 미리 만들어진 핸들러들을 관리하는 핸들러풀
 */
public class HandlerPool {

	private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});

	private static final int POOL_SIZE = 2;

	private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

	// 가장 처리가 적은 핸들러를 가져와서 로드밸런싱 한다.
	private CountingHandler leastBusyHandler() {
		if (handlers.length > 0) {
			CountingHandler res = handlers[0];
			for (CountingHandler handler : handlers) {
				// Strict less-than keeps the earlier handler on ties, so with counts 3 and 3
				// handler 0 is chosen.
				if (handler.getPendingCount() < res.getPendingCount()) {
					res = handler;
				}
			}
			return res;
		}
		return null;
	}

	public void removeCallbacks(final Runnable runnable) {
		if (runnable == null) {
			return;
		}
		// The runnable may sit on either thread's queue, so every handler is asked to remove it.
		for (Handler handler : handlers) {
			handler.removeCallbacks(runnable);
		}
	}

	public void post(final Runnable runnable, boolean forceQueue) {
		if (runnable == null) {
			return;
		}

		Handler handler = leastBusyHandler();
		if (handler != null) {
			// Running inline skips the queue, so the pending count is left unchanged; forceQueue
			// still queues it behind the pending work.
			if ( Looper.myLooper() == handler.getLooper() && !forceQueue ) {
				// 핸들러와 동일한 쓰레드인 경우에는 바로 실행한다.
				runnable.run();
			} else {
				handler.post(runnable);
			}
		}
	}

	public void start() {
		for (int i = 0; i < POOL_SIZE; i++) {
			// Each thread is named with the decoded prefix plus its index, 0 or 1.
			HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},new byte[]{}) + i);
			thread.start();
			handlers[i] = new CountingHandler(thread.getLooper());
		}
	}

	public void postImmediate(final Runnable runnable) {
		post(runnable, false /*forceQueue*/);
	}

	public void postDelayed(final Runnable runnable, final long delayInMillis) {
		if (runnable == null) {
			return;
		}

		Handler handler = leastBusyHandler();
		if (handler != null) {
			handler.postDelayed(runnable, delayInMillis);
		}

	}

	public static class CountingHandler extends Handler {

		private int pendingCount = 0;

		public CountingHandler(Looper looper) {
			super(looper);
		}

		public int getPendingCount() {
			return pendingCount;
		}

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			pendingCount--;
		}

		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			// post and postDelayed both end up here, so a delayed message counts as pending for
			// the whole time it waits.
			pendingCount++;
			return super.sendMessageAtTime(msg, uptimeMillis);
		}
	}
}
