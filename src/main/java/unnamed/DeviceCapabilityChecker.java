/*
 * Reports whether a capability is supported by reflectively calling a static accessor on a class,
 * then a boolean method on the object it returns. Every failure path gives false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * 设备能力检测器，通过反射查询设备状态
 */
public class DeviceCapabilityChecker {
    /**
     * 通过反射获取实例并调用其布尔方法
     * 
     * @return 是否支持
     */
    public static boolean isSupported() {
        try {
            // API level 20 and below returns false before any reflection.
            if (Build.VERSION.SDK_INT <= 20) {
                return false;
            }

            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method == null)
                return false;
            // Passing null treats the first method as static; its result becomes the receiver for
            // the second call.
            Object instance = method.invoke(null);

            if (instance == null)
                return false;

            Method method2 = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method2 == null)
                return false;
            Object result = method2.invoke(instance);

            // A non-Boolean result, or any thrown error, ends in false.
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable t) {
            if (FeatureFlags.isLogEnabled()) {
                t.printStackTrace();
            }
        }
        return false;
    }
}
