/*
 * Holds strings produced at class initialization by passing pairs of byte arrays to
 * StringDecoder.decode, plus two integer mode constants. Each companion object runs its decode
 * calls once, when its enclosing class is first initialized on the JVM, so Messages is initialized
 * separately from the outer text field. The @JvmField fields are read directly as static fields
 * from Java, with no getter.
 */
package unnamed

class StringConstants2 {
    companion object {
        /**
         * Decoded when StringConstants2 is first initialized; any exception thrown by decode would
         * surface there as an initializer error.
         */
        @JvmField val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Nested, not inner: its companion holds no reference to an outer instance and initializes
     * independently of StringConstants2.
     */
    class Messages {
        companion object {
            /**
             * The thirty-one fields are decoded in declaration order, text01 through text31, all
             * at once on the first access to any of them.
             */
            @JvmField val text01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text05: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text06: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text07: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text08: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text09: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val text31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Kept apart from the decoded strings; these values need no decoding at runtime.
     */
    class Flags {
        companion object {
            /**
             * Compile-time constants are inlined into callers, so changing 1 or 2 requires
             * recompiling code that reads them.
             */
            const val modeOne = 1
            const val modeTwo = 2
        }
    }
}
