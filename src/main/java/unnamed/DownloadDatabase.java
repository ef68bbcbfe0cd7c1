/*
 * Declares the storage contract for download records keyed by an int id: one FileDownloadModel per
 * download plus its ConnectionModel entries, with methods to insert, update single fields, remove
 * and list them. The interface holds no state, so what each update writes and how ids are assigned
 * rest entirely with the implementation.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadDatabase {
    FileDownloadModel findModel(int id);

    void insert(FileDownloadModel model);

    void updateProgress(int id, int index, long value);

    void updateConnectionCount(int id, int count);

    void updateFileInfo(int id, long total, String tag, String name);

    void updateError(int id, Throwable error, long value);

    void updateStatus(int id);

    void updateSoFar(int id, long value);

    void deleteModel(int id);

    boolean remove(int id);

    void updateModel(FileDownloadModel model);

    void saveTask(ConnectionModel task);

    void markConnected(int id);

    void markFailed(int id, Throwable error);

    List<ConnectionModel> findTasks(int id);

    void updateDownloadInfo(int id, String tag, long soFar, long total, int count);

    void updateTotal(int id, long value);

    void updateTotalSize(int id, long value);

    void clear();

    DownloadDatabase.DownloadModelList getModels();

    /**
     * Mutable, iterable collection of the models returned by getModels, supporting append,
     * removal, insertion at a position and clearing.
     */
    public interface DownloadModelList extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel model);

        void removeModel(FileDownloadModel model);

        void insertAt(int index, FileDownloadModel model);

        void clearAll();
    }
}
