/*
 * Reads one field's value by reflection, including private fields. It returns null when the class
 * is null or when the lookup or read fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * 反射获取某个类中private且不知道什么类型的变量值
     *
     * @param object    类变量对象，根据类变量对象
     * @param clazz     获取此类变量的类
     * @param fieldName 需要获取此类变量的名字
     * @return 变量值
     */
    public static Object getFieldValue(Object object, Class<?> clazz, String fieldName) {
        long startTime = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330556L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Field declaredField;
        Object object2;
        try {
            // getDeclaredField searches only clazz itself, not its superclasses, so a field
            // declared in a parent needs the parent class passed in.
            declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // object may be null only for static fields. A field holding null and a failed read
            // both return null, so callers cannot tell them apart.
            object2 = declaredField.get(object);
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330556L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330556L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object2;
    }

}
