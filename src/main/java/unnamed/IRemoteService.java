/*
 * Defines a two-call Binder interface, getToken and isReady, with Stub serving incoming
 * transactions and Proxy2 marshalling calls to a remote binder. Transaction code 1 carries the
 * token as a string and code 2 carries readiness as an int. The proxy writes an interface token
 * before each call, and the stub checks it before doing any work. asInterface hands back the local
 * object when the binder belongs to this process, and wraps it in Proxy2 otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    String getToken() throws RemoteException;

    boolean isReady() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        static {
            decodeString("", 17);
        }

        /**
         * A null binder gives null; a local object that implements this interface is returned as
         * is, and anything else is wrapped in a new Proxy2.
         */
        public static IRemoteService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 69));
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteService)) ? new Proxy2(iBinder) : (IRemoteService) queryLocalInterface;
        }

        public static IRemoteService getDefaultImpl() {
            return null;
        }

        // Decodes a hex-encoded string whose bytes are XOR-chained with a seed-derived key
        private static String decodeString(String str, int seed) {
            try {
                // An odd-length input drops its last character, since each output byte takes two
                // input characters.
                int len = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    // The first character of each pair supplies the high four bits and the second
                    // the low four.
                    bytes[i] = (byte) ("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i << 1) + 1]));
                }
                // For example, a seed of 17 gives a key of 17 ^ 0x26 = 0x37.
                byte key = (byte) (seed ^ 0x26);
                bytes[0] = (byte) (bytes[0] ^ 0x7c);
                byte prev = bytes[0];
                // Each byte is XORed with the already-decoded byte before it, so decoding has to
                // run front to back in a single pass.
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                    prev = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 121);
            if (code != 1) {
                if (code == 2) {
                    // enforceInterface throws if the caller's interface token doesn't match, so
                    // isReady runs only for matching callers.
                    data.enforceInterface(descriptor);
                    boolean isReady = isReady();
                    // The no-exception marker has to come before the result, because the proxy
                    // calls readException before it reads the value.
                    reply.writeNoException();
                    reply.writeInt(isReady ? 1 : 0);
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                String token = getToken();
                reply.writeNoException();
                reply.writeString(token);
                return true;
            }
        }

        public static final class Proxy2 implements IRemoteService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Decodes a hex-encoded string whose bytes are XOR-chained with a seed-derived key
            private static String decodeString(String str, int seed) {
                try {
                    int len = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        bytes[i] = (byte) ("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i << 1) + 1]));
                    }
                    // Uses different constants from the stub's decoder, so the same seed gives a
                    // different key; a seed of 124 gives 124 ^ 0x38 = 0x44.
                    byte key = (byte) (seed ^ 0x38);
                    bytes[0] = (byte) (bytes[0] ^ 0x7a);
                    byte prev = bytes[0];
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                        prev = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getToken() throws RemoteException {
                String token;
                // Both parcels come from the shared pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 124));
                    // The reply is read when transact succeeds or when there is no default
                    // implementation; since getDefaultImpl returns null, the reply is always read,
                    // and readException rethrows any exception the stub wrote.
                    if (this.remote.transact(1, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        token = reply.readString();
                    } else {
                        token = getDefaultImpl().getToken();
                    }
                    return token;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 27));
                    // Same fallback rule as getToken, written the other way round; any nonzero int
                    // counts as true, matching the stub's 1 or 0.
                    if (!this.remote.transact(2, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().isReady();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
