/*
 * Turns the AutoSensorsField-annotated fields of a JsonModel into a JSON object for sensors
 * reporting, keyed by each annotation's value. Only fields declared directly on the given class
 * are read, so inherited fields need a separate call with the superclass.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsFieldSerializer {

    /**
     * 构建上报 sensors 数据
     *
     * @param object 数据对象
     * @param recursiveClass 声明字段的类
     * @return 没有字段时返回 null
     */
    public static JSONObject buildSensorsJson(JsonModel object, Class<?> recursiveClass) {
        Field[] declaredFields = recursiveClass.getDeclaredFields();
        if (declaredFields == null || declaredFields.length <= 0) {
            return null;
        }

        // Making every field accessible at once lets field.get read private annotated fields.
        java.lang.reflect.Field.setAccessible(declaredFields, true);
        JSONObject sensorsJson = new JSONObject();
        for (Field field : declaredFields) {
            try {
                AutoSensorsField autoSensorsField = field.getAnnotation(AutoSensorsField.class);
                if (autoSensorsField == null) {
                    continue;
                }

                // Null values are skipped, so their key is absent rather than mapped to null; a
                // class with fields but none annotated yields an empty object, not null.
                Object fieldValue = field.get(object);
                if (fieldValue == null) {
                    continue;
                }

                String tag = autoSensorsField.value();
                if (fieldValue instanceof String) {
                    sensorsJson.put(tag, fieldValue);
                } else if (fieldValue instanceof Long) {
                    sensorsJson.put(tag, ((Long) fieldValue).longValue());
                } else if (fieldValue instanceof Integer) {
                    sensorsJson.put(tag, ((Integer) fieldValue).intValue());
                } else if (fieldValue instanceof Double) {
                    sensorsJson.put(tag, ((Double) fieldValue).doubleValue());
                } else if (fieldValue instanceof Float) {
                    sensorsJson.put(tag, ((Float) fieldValue).floatValue());
                } else if (fieldValue instanceof Character) {
                    sensorsJson.put(tag, ((Character) fieldValue).charValue());
                } else if (fieldValue instanceof JSONObject || fieldValue instanceof JSONArray) {
                    sensorsJson.put(tag, fieldValue);
                } else {
                    sensorsJson.put(tag, JSON.toJSONString(fieldValue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return sensorsJson;
    }
}
