/*
 * Keeps tasks in a SparseArray keyed by id, at most one per id, and updates their status and
 * progress in place. Operations on an absent id do nothing or return null.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 存储task列表
 */

public class TaskStore<T extends TaskCache> {

    private final SparseArray<T> tasks = new SparseArray<>();

    public boolean hasTask(final int id) {
        return getTask(id) != null;
    }

    /**
     * 进度变化
     */
    public void updateTaskProgress(final int id,
                                   int currentOffset, int totalLength) {
        final T existedTask = getTask(id);
        if (existedTask == null) {
            return;
        }
        // A progress update always forces status 3 before storing the offset and length.
        existedTask.setStatus(3);
        existedTask.updateProgress(currentOffset, totalLength);//更新数据
    }

    /**
     * 状态变化
     */
    public void updateTaskStatus(final int id, int taskStatus) {
        final T existedTask = getTask(id);
        if (existedTask == null) {
            return;
        }
        existedTask.setStatus(taskStatus);
        // A status change also clears the dirty flag.
        existedTask.setDirty(false);
    }

    public void putTask(T task) {
        tasks.remove(task.getId());
        tasks.put(task.getId(), task);
    }

    public T removeTask(int id) {
        final T fetchedTask = getTask(id);
        if (fetchedTask != null) {
            tasks.remove(id);
            return fetchedTask;
        }
        return null;
    }

    public T getTask(int id) {
        return tasks.get(id);
    }

    public void releaseTask(final int id) {
        final T removedTask = removeTask(id);
        if (removedTask == null) {//如果是空的，说明没有在队列中
            return;
        }
        removedTask.release();
    }

    public void releaseAll() {
        // The store is cleared before any release runs, so a release that reads the store already
        // finds it empty.
        final SparseArray<T> tasksCopy = tasks.clone();
        tasks.clear();
        for (int i = 0; i < tasksCopy.size(); i++) {
            final T task = tasksCopy.get(tasksCopy.keyAt(i));
            task.release();
        }
    }

}
