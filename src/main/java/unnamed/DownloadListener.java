/*
 * Callbacks for one download: errors, a retry decision per exception, finished segments,
 * cancellation and byte progress.
 */
package unnamed;

/**
 * 下载回调接口
 */
public interface DownloadListener {
    void onError(Exception e);

    //是否需要对该异常重试
    boolean shouldRetry(Exception e);

    //某一块下载完成
    void onPartDownloaded(DownloadSegment block, long tmp, long count);

    void onFinalError(Exception e);

    void onCancel();

    //下载进度
    void onProgress(long bytesReceived);
}
