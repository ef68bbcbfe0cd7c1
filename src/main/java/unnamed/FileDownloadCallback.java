/*
 * Binder interface through which one process pushes download MessageSnapshot objects to another
 * with a single onMessage call. Stub is the receiving side: asInterface gives callers the local
 * object in the same process or a Proxy across processes. Proxy writes the interface token, then a
 * 0/1 null marker, then the snapshot, and sends it as a one-way transaction. Stub.onTransact reads
 * those parts back in the same order and calls onMessage. Both sides must agree on DESCRIPTOR and
 * TRANSACTION_onMessage for a call to be delivered.
 */
package unnamed;

/**
 * IPC callback interface that delivers download message snapshots.
 */
public interface FileDownloadCallback extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements FileDownloadCallback {
        /**
         * Transaction code that both Proxy.onMessage and onTransact use to identify the onMessage
         * call.
         */
        public static final int TRANSACTION_onMessage = 1;
        /**
         * Written as the interface token by the proxy and checked by enforceInterface on receipt,
         * so both processes must use the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object directly when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a FileDownloadCallback interface,
         * generating a proxy if needed.
         */
        public static FileDownloadCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof FileDownloadCallback))) {
                return ((FileDownloadCallback) iin);
            }
            // No local object matched, so calls are marshalled through a proxy to the remote
            // binder.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Standard descriptor query from the framework, answered with this interface's
                // name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onMessage: {
                    // Rejects the call with a SecurityException if the token the proxy wrote does
                    // not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is the null marker the proxy wrote: 0 delivers null, any
                    // other value means a snapshot follows in the parcel.
                    onMessage(data.readInt() != 0
                            ? com.liulishuo.filedownloader.message.MessageSnapshot.CREATOR.createFromParcel(data)
                            : null);
                    return true;
                }
                default: {
                    // Codes this interface does not define are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements FileDownloadCallback {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onMessage(com.liulishuo.filedownloader.message.MessageSnapshot snapshot) throws android.os.RemoteException {
                // The parcel comes from a pool and is returned in the finally block even when
                // writing or transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((snapshot != null)) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the remote side, so no
                    // reply parcel is needed and null is passed.
                    mRemote.transact(Stub.TRANSACTION_onMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Called with a snapshot or null. Across processes it goes through Proxy and may throw
     * RemoteException.
     */
    public void onMessage(com.liulishuo.filedownloader.message.MessageSnapshot snapshot) throws android.os.RemoteException;
}
