/*
 * Singleton gate that holds runnables back while tags are active. The public tag and task methods
 * hand their work to UiThreadUtils.runOnMainThread, which then changes the lists. A task runs at
 * once when no tag is active or when its own tag is active. Otherwise it waits until the last tag
 * is removed; then every waiting task runs in the order it was deferred, and the list is cleared.
 * The ready flag and its listeners are separate and are set directly on the caller's thread.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeferredRunner{
	private final List<Runnable> pendingTasks;
	private final List<String> activeTags;
	private boolean ready;
	private final List<ValueCallback7<Boolean>> listeners;

	private DeferredRunner(){
		this.pendingTasks = new CopyOnWriteArrayList<>();
		this.activeTags = new CopyOnWriteArrayList<>();
		this.listeners = new CopyOnWriteArrayList<>();
	}

	public static DeferredRunner getInstance(){
		return DeferredRunner.SingletonHolder.getInstance();
	}

	// 持有单例实例
	public static class SingletonHolder{
		/**
		 * The holder class is initialized on the first getInstance call, so the instance is
		 * created lazily under class-loading rules.
		 */
		private static final DeferredRunner INSTANCE = new DeferredRunner();

		private SingletonHolder(){
		}

		public static DeferredRunner getInstance(){
			return INSTANCE;
		}

	}

	public void addTag(final String tag){
		UiThreadUtils.runOnMainThread(new Runnable(){
			@Override
			public void run(){
				DeferredRunner.this.addTagNow(tag);
			}
		}, false);
	}

	private void addTagNow(String tag){
		// Nulls and duplicates are ignored. A single removeTag therefore clears a tag however many
		// times it was added.
		if (tag != null && !this.activeTags.contains(tag)){
			this.activeTags.add(tag);
		}
	}

	private void removeTagNow(String tag){
		this.activeTags.remove(tag);
		// The flush runs whenever the tag list is empty after a removal, including the removal of
		// a tag that was never added.
		if (this.activeTags.isEmpty()){
			// A CopyOnWriteArrayList iterator walks a snapshot, so tasks run in the order they
			// were deferred.
			Iterator iterator = this.pendingTasks.iterator();

			while(iterator.hasNext()){
				Runnable task = (Runnable) iterator.next();
				StringDecoder.decode(new byte[]{}, new byte[]{});
				StringDecoder.decode(new byte[]{}, new byte[]{});
				task.run();
			}

			this.pendingTasks.clear();
		}

	}

	public void removeTag(final String tag){
		UiThreadUtils.runOnMainThread(new Runnable(){
			@Override
			public void run(){
				DeferredRunner.this.removeTagNow(tag);
			}
		}, false);
	}

	public void runOrDefer(final String tag, final Runnable newTask){
		UiThreadUtils.runOnMainThread(new Runnable(){
			@Override
			public void run(){
				DeferredRunner.this.runOrDeferNow(tag, newTask);
			}
		}, false);
	}

	private void runOrDeferNow(String tag, Runnable newTask){
		// Example with active tags {"a"}: runOrDefer("a", t) runs t now, while runOrDefer("b", t)
		// queues it. With no active tags, every task runs now.
		if (!this.activeTags.isEmpty() && !this.activeTags.contains(tag)){
			StringDecoder.decode(new byte[]{}, new byte[]{});
			String x = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
			this.pendingTasks.add(newTask);
		}else{
			newTask.run();
		}

	}

	/**
	 * Each call notifies every listener synchronously with the new value, even when the value is
	 * unchanged.
	 */
	public void setReady(boolean ready){
		this.ready = ready;
		Iterator iterator = this.listeners.iterator();
		while(iterator.hasNext()){
			ValueCallback7 listener = (ValueCallback7) iterator.next();
			listener.accept(this.ready);
		}
	}

	public boolean isReady(){
		return this.ready;
	}

	public void addListener(ValueCallback7<Boolean> listener){
		// Nulls are ignored but duplicates are kept. A listener added twice is called twice, and
		// each removeListener drops one occurrence.
		if (listener != null){
			this.listeners.add(listener);
		}
	}

	public void removeListener(ValueCallback7<Boolean> listener){
		if (listener != null){
			this.listeners.remove(listener);
		}

	}
}// 注册多个标签：标签列表非空时，只有属于已注册标签的任务立即运行，其他任务加入等待列表，直到所有标签被移除
