/*
 * Static placeholder functions taking various int, long and Object parameters. Every int variant
 * returns 0, every generic variant returns null, and the void variants do nothing, all ignoring
 * their arguments.
 */
package unnamed;

import kotlin.SinceKotlin;

public @SinceKotlin(version = "1.2") class StubFunctionsKt {
    public static int stubInt(int __) {
        return 0;
    }

    public static int stubIntLongs(int __, long starttime, long endtime, Object ad) {
        return 0;
    }

    public static int stubIntObjects(int __, Object ad, Object rsp, Object __2, Object ext) {
        return 0;
    }

    public static int stubIntObjects3(int __, Object ad, Object rsp) {
        return 0;
    }

    public static int stubIntLongObject(int __, long starttime, Object ad) {
        return 0;
    }

    public static int stubIntObject(Object ad) {
        return 0;
    }

    /**
     * T is inferred at the call site, so the null result can be assigned to any reference type
     * without a cast; unboxing it into a primitive throws NullPointerException.
     */
    public static <T> T stubGenericInt(int __) {
        return null;
    }

    public static <T> T stubGenericLongs(int __, long starttime, long endtime, Object ad) {
        return null;
    }

    public static <T> T stubGenericObjects(int ad, Object __, Object ____) {
        return null;
    }

    public static <T> T stubGenericObjects4(int __, Object ad, Object rsp, Object ____, Object _______) {
        return null;
    }

    public static <T> T stubGenericObject(Object __) {
        return null;
    }

    public static <T> T stubGenericLongObject(int __, long starttime, Object ad) {
        return null;
    }

    public static void stubVoidInt(int __) {
    }

    public static void stubVoidObject(Object ad) {
    }
}
