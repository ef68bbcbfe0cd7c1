/*
 * Groups constants into nested interfaces: one name key and seven path keys, each a String decoded
 * when its interface initializes, plus three int state codes: 0, 1 and 2.
 */
package unnamed;

public interface StringKeys2 {
    public interface NameKeys {
        String NAME_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    }

    public interface StateModes {
        /**
         * These int values are compile-time constants, so callers inline them, unlike the decoded
         * strings.
         */
        int STATE_IDLE   = 0x00000000;
        int STATE_ACTIVE = 0x00000001;
        int STATE_DONE   = 0x00000002;
    }

    public interface PathKeys {
        String KEY_ALPHA   = StringDecoder.decode(new byte[0], new byte[0]);
        String KEY_BETA    = StringDecoder.decode(new byte[0], new byte[0]);
        String KEY_GAMMA   = StringDecoder.decode(new byte[0], new byte[0]);
        String KEY_DELTA   = StringDecoder.decode(new byte[0], new byte[0]);
        String KEY_EPSILON = StringDecoder.decode(new byte[0], new byte[0]);
        String KEY_ZETA    = StringDecoder.decode(new byte[0], new byte[0]);
        String KEY_ETA     = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
