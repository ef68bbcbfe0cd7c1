/*
 * Binder interface for a remote object that is queried for three strings and two flags and can be
 * reset. Stub.asInterface gives callers the local implementation when the binder lives in this
 * process, and otherwise a Proxy2 that packs each call into a Parcel, sends it with a fixed
 * transaction code and reads the reply. On the serving side, Stub.onTransact maps the same codes
 * back to the abstract methods: 1 isEnabled, 2 isReady, 3 getLabel, 4 getTitle, 5 getName, 6
 * reset. Both sides keep their descriptor strings encoded and decode them at call time, and
 * enforceInterface accepts a call only when the two descriptors match.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteQuery2 extends IInterface {
    public String getName() throws RemoteException;

    public String getLabel() throws RemoteException;

    public String getTitle() throws RemoteException;

    public boolean isEnabled() throws RemoteException;

    public boolean isReady() throws RemoteException;

    public void reset() throws RemoteException;

    public abstract static class Stub extends Binder implements IRemoteQuery2 {

        /**
         * A null binder gives null. If queryLocalInterface returns an object of this interface,
         * the caller gets it directly and calls skip IPC; anything else, including null, is
         * wrapped in a Proxy2.
         */
        public static IRemoteQuery2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(decode("", 19));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteQuery2)) {
                return new Proxy2(obj);
            }
            return (IRemoteQuery2) queryLocalInterface;
        }

        /**
         * Proxy2 consults this when transact reports that a code was not handled; a non-null
         * result here would take over the call.
         */
        public static IRemoteQuery2 getDefaultImpl() {
            return null;
        }

        // Decodes a hex-encoded string that is xor-chained with a key derived from i.
        private static String decode(String str, int i) {
            try {
                // Two characters make one byte: the first gives the high nibble and the second the
                // low one, each found by its index in the alphabet string. An odd trailing
                // character is dropped by the integer division.
                int length = str.length() / 2;
                char[] toCharArray = str.toCharArray();
                byte[] bArr = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    bArr[i2] = (byte) (("".indexOf(toCharArray[i2 << 1]) << 4) | "".indexOf(toCharArray[(i2 << 1) + 1]));
                }
                // For example, i = 5 gives the key 5 ^ 27 = 30.
                byte key = (byte) (i ^ 27);
                bArr[0] = (byte) (bArr[0] ^ 13);
                byte previous = bArr[0];
                // The first byte is unmasked with a fixed constant alone. Each later byte is xored
                // with the key and with the already decoded byte before it, so one wrong input
                // byte corrupts every byte after it.
                for (int i2 = 1; i2 < length; i2++) {
                    bArr[i2] = (byte) (previous ^ bArr[i2] ^ key);
                    previous = bArr[i2];
                }
                return new String(bArr, "");
            } catch (Exception e) {
                // Any exception while decoding is printed, and the method then returns an empty
                // string instead of throwing.
                e.printStackTrace();
                return "";
            }
        }

        /**
         * i is the transaction code, parcel the request, parcel2 the reply and i2 the flags. Each
         * known code calls enforceInterface, which rejects a request whose token differs from the
         * descriptor, then runs the method, writes an exception-free header and then the result;
         * returning true marks the code as handled.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = decode("", 28);
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            }
            // Reused for both boolean cases. A boolean travels as an int, 1 for true and 0 for
            // false, and Proxy2 reads any nonzero int as true.
            boolean isEnabled;
            switch (i) {
                case 1:
                    parcel.enforceInterface(str);
                    isEnabled = isEnabled();
                    parcel2.writeNoException();
                    parcel2.writeInt(isEnabled ? 1 : 0);
                    return true;
                case 2:
                    parcel.enforceInterface(str);
                    isEnabled = isReady();
                    parcel2.writeNoException();
                    parcel2.writeInt(isEnabled ? 1 : 0);
                    return true;
                case 3:
                    parcel.enforceInterface(str);
                    String label = getLabel();
                    parcel2.writeNoException();
                    parcel2.writeString(label);
                    return true;
                case 4:
                    parcel.enforceInterface(str);
                    // str is reused only after enforceInterface has already checked the
                    // descriptor, so overwriting it with the result does not affect that check.
                    str = getTitle();
                    parcel2.writeNoException();
                    parcel2.writeString(str);
                    return true;
                case 5:
                    parcel.enforceInterface(str);
                    str = getName();
                    parcel2.writeNoException();
                    parcel2.writeString(str);
                    return true;
                case 6:
                    parcel.enforceInterface(str);
                    reset();
                    parcel2.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and otherwise returns false.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Client side of the interface. Each method obtains a request Parcel and a reply Parcel,
         * writes the interface token and calls transact synchronously with flags 0. Both parcels
         * are recycled in finally, also when an exception escapes.
         */
        public static final class Proxy2 implements IRemoteQuery2 {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                // Every call goes through this binder, and asBinder returns it.
                this.remote = iBinder;
            }

            // Decodes a hex-encoded string that is xor-chained with a key derived from i.
            private static String decode(String str, int i) {
                try {
                    int length = str.length() / 2;
                    char[] toCharArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        bArr[i2] = (byte) (("".indexOf(toCharArray[i2 << 1]) << 4) | "".indexOf(toCharArray[(i2 << 1) + 1]));
                    }
                    // Same scheme as Stub.decode but with different constants; for example, i = 50
                    // gives the key 50 ^ 54 = 4.
                    byte key = (byte) (i ^ 54);
                    bArr[0] = (byte) (bArr[0] ^ 47);
                    byte previous = bArr[0];
                    for (int i2 = 1; i2 < length; i2++) {
                        bArr[i2] = (byte) (previous ^ bArr[i2] ^ key);
                        previous = bArr[i2];
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final String getLabel() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 50));
                    // transact returns false when the remote did not handle code 3, and only then,
                    // if a default implementation is set, is the call delegated to it. Otherwise
                    // readException rethrows any exception the remote wrote, and the string
                    // follows it.
                    if (!(this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                        String label = Stub.getDefaultImpl().getLabel();
                        return label;
                    }
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final String getName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 64));
                    if (!(this.remote.transact(5, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                        String name = Stub.getDefaultImpl().getName();
                        return name;
                    }
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final String getTitle() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 103));
                    if (!(this.remote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                        String title = Stub.getDefaultImpl().getTitle();
                        return title;
                    }
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final boolean isEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 4));
                    if (!(this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                        boolean isEnabled = Stub.getDefaultImpl().isEnabled();
                        return isEnabled;
                    }
                    obtain2.readException();
                    boolean isEnabled;
                    // Any nonzero int means true, matching the 1 or 0 that the stub writes.
                    if (obtain2.readInt() != 0) {
                        isEnabled = true;
                    } else {
                        isEnabled = false;
                    }
                    return isEnabled;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final boolean isReady() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 66));
                    if (!(this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                        boolean isReady = Stub.getDefaultImpl().isReady();
                        return isReady;
                    }
                    obtain2.readException();
                    boolean z = obtain2.readInt() != 0;
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void reset() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decode("", 118));
                    // reset returns nothing, so after a handled transaction readException only
                    // rethrows a remote exception.
                    if (this.remote.transact(6, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().reset();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        static {
            decode("", 0);
        }
    }
}
