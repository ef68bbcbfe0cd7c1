/*
 * Defines a Binder interface that returns a name, package name, version, enabled flag and token
 * across processes. Stub is the service side: onTransact checks the interface descriptor, runs the
 * method matching the transaction code and writes the result into the reply parcel. Proxy2 is the
 * client side: each method writes the interface token, sends the matching code through the remote
 * binder and reads the answer back. Both sides must use the same codes (isEnabled 1, getToken 2,
 * getPackageName 3, getVersion 4, getName 5) and the same descriptor, or enforceInterface rejects
 * the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException because a proxy call crosses a process boundary.
 */
public interface RemoteService extends IInterface {
    String getName() throws RemoteException;

    String getPackageName() throws RemoteException;

    String getVersion() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String getToken() throws RemoteException;

    /**
     * A service subclasses this and implements the five getters; the Binder runtime then calls
     * onTransact with incoming transactions.
     */
    abstract class Stub extends Binder implements RemoteService {
        static {
            // Runs the decoder once when the class loads and discards the result.
            decodeString("", 39);
        }

        public static RemoteService asInterface(IBinder obj) {
            // A null binder gives a null interface, not a proxy.
            if ((obj == null)) {
                return null;
            }
            // Returns the local object when the binder lives in this process, which avoids
            // parceling entirely.
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 100));
            if (((iin != null) && (iin instanceof RemoteService))) {
                return ((RemoteService) iin);
            }
            // Otherwise the binder is remote, and calls go through a proxy that marshals each one.
            return new Proxy2(obj);
        }

        /**
         * Always null, so the proxies' fallback when a transaction is not handled never takes
         * effect.
         */
        public static RemoteService getDefaultImpl() {
            return null;
        }

        // Decodes an obfuscated string: two characters per byte, then a chained XOR.
        private static String decodeString(String str, int i) {
            try {
                int length = str.length() / 2;
                char[] charArray = str.toCharArray();
                byte[] bArr = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    // Each output byte is built from two input characters: the position of the
                    // first in a lookup string gives the high 4 bits and the second gives the low
                    // 4 bits.
                    int i3 = i2 << 1;
                    bArr[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
                }
                // The key byte comes from the caller's int; byte 0 is XORed with a fixed constant,
                // and each later byte is XORed with the key and with the previous decoded byte, so
                // the output must be decoded in order.
                byte b = (byte) (i ^ 0x3d);
                bArr[0] ^= 0xa;
                byte b2 = bArr[0];
                for (int i4 = 1; i4 < length; i4++) {
                    bArr[i4] = (byte) (b2 ^ bArr[i4] ^ b);
                    b2 = bArr[i4];
                }
                return new String(bArr, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // This descriptor must equal the token the proxy writes, or enforceInterface throws a
            // SecurityException.
            java.lang.String descriptor = decodeString("", 62);
            switch (code) {
                // The standard descriptor query is answered without an interface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    // Checks the caller's interface token before running the method.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    // Parcels carry the boolean as an int: 1 for true and 0 for false.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    java.lang.String _result1 = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result1);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    java.lang.String _result2 = this.getPackageName();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    java.lang.String _result3 = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    java.lang.String _result4 = this.getName();
                    reply.writeNoException();
                    reply.writeString(_result4);
                    return true;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy2 implements RemoteService {
            private android.os.IBinder remote;

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            // Decodes an obfuscated string: two characters per byte, then a chained XOR.
            private static String decodeString(String str, int i) {
                try {
                    int length = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = i2 << 1;
                        bArr[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
                    }
                    // Uses different constants from Stub's decoder, so the two decoders give
                    // different output for the same input.
                    byte b = (byte) (i ^ 0x2c);
                    bArr[0] ^= 0x75;
                    byte b2 = bArr[0];
                    for (int i4 = 1; i4 < length; i4++) {
                        bArr[i4] = (byte) (b2 ^ bArr[i4] ^ b);
                        b2 = bArr[i4];
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public java.lang.String getName() throws android.os.RemoteException {
                java.lang.String _result;
                // Parcels come from a shared pool and must be recycled, which the finally block
                // does on every path.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token is checked on the service side by enforceInterface.
                    _data.writeInterfaceToken(decodeString("", 45));
                    // Code 5 maps to getName in onTransact; flags 0 makes a two-way call that
                    // waits for the reply.
                    boolean _status = remote.transact(5, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code.
                    if ((!_status)) {
                        if ((getDefaultImpl() != null)) {
                            return getDefaultImpl().getName();
                        }
                    }
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getPackageName() throws android.os.RemoteException {
                java.lang.String _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 119));
                    // Code 3 is getPackageName on the service side.
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if ((!_status)) {
                        if ((getDefaultImpl() != null)) {
                            return getDefaultImpl().getPackageName();
                        }
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getVersion() throws android.os.RemoteException {
                java.lang.String _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 64));
                    // Code 4 is getVersion on the service side.
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    if ((!_status)) {
                        if ((getDefaultImpl() != null)) {
                            return getDefaultImpl().getVersion();
                        }
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isEnabled() throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 24));
                    // Code 1 is isEnabled on the service side.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if ((!_status)) {
                        if ((getDefaultImpl() != null)) {
                            return getDefaultImpl().isEnabled();
                        }
                    }
                    _reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 that the stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getToken() throws android.os.RemoteException {
                java.lang.String _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 81));
                    // Code 2 is getToken on the service side.
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if ((!_status)) {
                        if ((getDefaultImpl() != null)) {
                            return getDefaultImpl().getToken();
                        }
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
