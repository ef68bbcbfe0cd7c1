/*
 * Reaches classes and methods named only by decoded strings, loading them by name at runtime
 * through reflection and invoking them. The methods that catch exceptions print the stack trace
 * instead of throwing and return -1, null or nothing on failure. loadStringConfig has no catch of
 * its own, but its helper invokeStringMethod catches exceptions. loadIntConfig and
 * loadStringConfig both go through invokeStringMethod, which gets an instance from a static
 * no-argument method and calls a two-String method on it. Each method also times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 反射配置加载器
 * <p>
 * 通过反射调用其他类中的方法读取配置、完成初始化
 */
public class ReflectionLoader {

    /**
     * 加载整数类型的配置，失败时返回 -1
     */
    public static int loadIntConfig() {
        long start = System.currentTimeMillis();
        try {
            // Two decoded strings are passed as the target method's arguments; the text it returns
            // is read as a decimal int.
            String obfuscatedClass = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null from the helper, which is also its result on any failure, becomes -1 before
            // parsing.
            if (obfuscatedClass == null) return -1;

            // 转换为整数
            return Integer.parseInt(obfuscatedClass);
        } catch (Exception e) {
            // Text that is not a valid int makes parseInt throw NumberFormatException, which ends
            // here and also yields -1.
            e.printStackTrace();
        } finally {
            long spend = System.currentTimeMillis() - start;
            // The elapsed time is compared with a large fixed constant and is printed with a
            // decoded suffix only when it is greater.
            if (spend > 1708929330924L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return -1;
    }

    /**
     * 加载字符串类型的配置
     */
    public static String loadStringConfig() {
        long start = System.currentTimeMillis();
        try {
            // Passes null as the second argument; what that means is decided by the invoked
            // method.
            return invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        } finally {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1708929330924L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 取得反射得到的单例，并把 Application 传给它
     */
    public static void attachApplication(Application application) {
        long start = System.currentTimeMillis();
        try {
            // If the class or either method cannot be found, the exception is printed and the
            // Application is never passed on.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The getter is invoked with a null receiver, so it must be static; otherwise invoke
            // throws, and the catch handles it.
            getInstanceMethod.setAccessible(true);
            Object instance = getInstanceMethod.invoke(null);
            // The lookup needs a method whose single parameter is declared exactly as Application;
            // one declared with Context would not match.
            Method attachBaseContextMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            attachBaseContextMethod.setAccessible(true);
            attachBaseContextMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1708929330924L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 以 Activity 构造反射得到的对象，并调用其无参方法
     */
    public static void launchForActivity(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The constructor must take exactly one Activity parameter. It is not made accessible,
            // unlike the methods, so newInstance depends on the constructor's own access.
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);
            Method launchMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launchMethod.setAccessible(true);
            launchMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1708929330924L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载日志配置
     */
    public static LogConfigE[] loadLogConfigs() {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // A result of another type throws ClassCastException, which the catch turns into a
            // null return, so callers must check for null.
            return (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1708929330924L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 辅助方法：取得反射得到的单例，并以两个字符串参数调用其方法，失败时返回 null
     */
    private static String invokeStringMethod(String className, String methodName) {
        long start = System.currentTimeMillis();
        try {
            // className and methodName are only the arguments passed to the target method; the
            // class and both methods looked up here come from decoded constants.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike in attachApplication, this getter is invoked without setAccessible, so it
            // must be reachable from this class.
            Object instance = getInstanceMethod.invoke(null);

            Method decodeMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            decodeMethod.setAccessible(true);
            Object obj = decodeMethod.invoke(instance, className, methodName);
            // A non-String result throws ClassCastException here, which the catch turns into null.
            return (String) obj;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1708929330924L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }
}
