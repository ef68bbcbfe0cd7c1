/*
 * Turns download-service connection events into two callbacks: callback records the event's status
 * in a field that getConnectStatus reads, then calls onConnected for the connected status and
 * onDisconnected for any other status.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ConnectionAwareListener extends IDownloadListener {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    @Override
    public boolean callback(IDownloadEvent baseOrder) {
        if (baseOrder instanceof DownloadServiceConnectChangedEvent) {
            // The status is stored before dispatch, so a subclass that calls getConnectStatus
            // inside either hook already sees the new value.
            if ((this.connectStatus = ((DownloadServiceConnectChangedEvent) baseOrder).getStatus()) == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    public abstract void onDisconnected();

    public abstract void onConnected();
}
