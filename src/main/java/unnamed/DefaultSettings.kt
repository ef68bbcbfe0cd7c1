package unnamed

import kotlin.SinceKotlin

object DefaultSettings {

    const val SCHEMA_VERSION: Int = 1

    /** Contains the maximum value for byte. */
    const val MAX_BYTE: Byte = 127

    /** Contains the minimum value for byte. */
    const val MIN_BYTE: Byte = -128

    /** Contains the count of bits. */
    const val BIT_COUNT: Int = 8


    /** Does nothing. */
    @JvmStatic
    @SinceKotlin("1.3")
    fun release() {}

    /** Does nothing. */
    @JvmStatic
    @SinceKotlin("1.3")
    fun reset() {}
}
