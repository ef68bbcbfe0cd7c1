package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectionAwareListener extends AssetFilter {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    @Override
    public boolean matches(BaseOrder baseOrder) {
        if (baseOrder instanceof DownloadServiceConnectChangedEvent) {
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
