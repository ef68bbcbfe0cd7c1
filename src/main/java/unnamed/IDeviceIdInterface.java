/*
 * Binder interface for asking a service for identifiers through getOaid, getVaid and getAaid, and
 * whether they are supported, in the usual AIDL Stub and proxy shape. A service implements Stub;
 * its onTransact unpacks each numbered call, invokes the matching method and writes the reply. A
 * client passes the bound IBinder to Stub.asInterface and gets either the local object or a
 * Proxy2. Proxy2 packs arguments into a Parcel and sends them with the same codes. Both sides must
 * agree on DESCRIPTOR and the transaction numbers, or enforceInterface rejects the call or the
 * wrong method runs.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdInterface extends IInterface {
    String getAaid(String str) throws RemoteException;

    String getOaid() throws RemoteException;

    String getVaid() throws RemoteException;

    String getVaidForPkg(String str) throws RemoteException;

    boolean isSupported() throws RemoteException;

    boolean isSupportedForPkg(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceIdInterface {
        /**
         * Interface token that every proxy call writes and every Stub case checks. Changing it on
         * one side only makes every transaction fail.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Wire codes shared with the remote side: proxy methods pass them to transact and
         * onTransact switches on them, so any renumbering must be done on both ends.
         */
        public static final int TRANSACTION_getAaid = 4;
        public static final int TRANSACTION_getOaid = 1;
        public static final int TRANSACTION_getVaid = 2;
        public static final int TRANSACTION_getVaidForPkg = 5;
        public static final int TRANSACTION_isSupported = 3;
        public static final int TRANSACTION_isSupportedForPkg = 6;

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object as the local interface for DESCRIPTOR, so that asInterface
            // called on a binder in the same process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when the binder lives in this
         * process. Otherwise it returns a new Proxy2 that sends each call across processes.
         */
        public static IDeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDeviceIdInterface)) {
                return (IDeviceIdInterface) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // INTERFACE_TRANSACTION is answered by writing DESCRIPTOR. Numbered cases read their
            // arguments in the order the proxy wrote them, and unknown codes fall through to
            // Binder's default handling.
            if (i != IBinder.INTERFACE_TRANSACTION) {
                switch (i) {
                    case 1:
                        parcel.enforceInterface(DESCRIPTOR);
                        String oaid = getOaid();
                        parcel2.writeNoException();
                        parcel2.writeString(oaid);
                        return true;
                    case 2:
                        parcel.enforceInterface(DESCRIPTOR);
                        String vaid = getVaid();
                        parcel2.writeNoException();
                        parcel2.writeString(vaid);
                        return true;
                    case 3:
                        parcel.enforceInterface(DESCRIPTOR);
                        boolean isSupported = isSupported();
                        parcel2.writeNoException();
                        // Booleans travel as ints, 1 for true and 0 for false, to match the
                        // proxy's readInt() != 0 test.
                        parcel2.writeInt(isSupported ? 1 : 0);
                        return true;
                    case 4:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The string argument is read after the interface token has been checked,
                        // which mirrors the order getAaid writes them in the proxy.
                        String aaid = getAaid(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(aaid);
                        return true;
                    case 5:
                        parcel.enforceInterface(DESCRIPTOR);
                        String vaidForPkg = getVaidForPkg(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(vaidForPkg);
                        return true;
                    case 6:
                        parcel.enforceInterface(DESCRIPTOR);
                        boolean isSupportedForPkg = isSupportedForPkg(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeInt(isSupportedForPkg ? 1 : 0);
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy2 implements IDeviceIdInterface {
            /**
             * Remote binder that every call is sent through; asBinder also returns it.
             */
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Each proxy call takes two pooled parcels and writes the token. It then transacts
                // synchronously with flag 0, rethrows any remote exception through readException,
                // and reads the reply. The finally block recycles both parcels even when the call
                // fails.
                android.os.Parcel obtain = android.os.Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getVaid() throws RemoteException {
                android.os.Parcel obtain = android.os.Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                android.os.Parcel obtain = android.os.Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any nonzero int counts as true, so a reply of 2 also gives true.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getAaid(String str) throws RemoteException {
                android.os.Parcel obtain = android.os.Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The argument is written after the token, matching the order in which
                    // onTransact reads it.
                    obtain.writeString(str);
                    this.mRemote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getVaidForPkg(String str) throws RemoteException {
                android.os.Parcel obtain = android.os.Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    this.mRemote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupportedForPkg(String str) throws RemoteException {
                android.os.Parcel obtain = android.os.Parcel.obtain();
                android.os.Parcel obtain2 = android.os.Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    this.mRemote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
