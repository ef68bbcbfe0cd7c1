/*
 * A fastjson property pre-filter that, for instances of one model class, serializes only the
 * property names given as non-empty JSONField names on that class's own fields, while objects of
 * any other type pass through untouched. The whitelist is built once by reflection in the
 * constructor. A separate exclusion set, empty at construction and exposed by its getter, vetoes a
 * name before the whitelist is consulted.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 自定义Field序列化过滤
 */
public class JsonFieldFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    private final Set<String> annotatedNames;
    /**
     * The constructor never fills this set; getExcludedNames returns this same object, so names
     * added through that reference take effect in apply.
     */
    private final Set<String> excludedNames;  // 存储需要排除的字段

    public JsonFieldFilter(Class<? extends BaseModel3> clazz) {
        this.targetClass = clazz;
        this.annotatedNames = new HashSet<>();
        this.excludedNames = new HashSet<>();  // 初始化排除过滤名集合

        // getDeclaredFields covers only fields declared on clazz itself, so JSONField names on
        // superclass fields are not collected; fields without the annotation or with an empty name
        // are skipped, and duplicate names collapse into one entry.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null && !annotation.name().isEmpty()) {
                String name = annotation.name();
                annotatedNames.add(name);
            }
        }
    }

    /**
     * 获取需要排除的字段名集合
     * @return 排除的字段名集合
     */
    public Set<String> getExcludedNames() {
        long time = System.currentTimeMillis();

        try {
            return excludedNames;
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 核心过滤方法，根据实体类和字段名判断是否需要序列化
     *
     * @param serializer JSON序列化器
     * @param object     当前对象
     * @param name       字段名
     * @return true表示保留字段，false表示忽略字段
     * <p>
     * 逻辑：
     * 1. 如果对象为null，直接保留
     * 2. 如果不是目标类实例，直接保留
     * 3. 如果字段在排除列表中，忽略该字段
     * 4. 如果没有任何注解名称，保留该字段
     * 5. 如果字段在注解名称列表中，保留该字段，否则忽略
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long time = System.currentTimeMillis();

        try {
            if (object == null) {
                return true;
            }
            // Nested values of unrelated classes keep all their properties; only instances of the
            // target class, including subclasses, are filtered.
            if (targetClass != null && !targetClass.isInstance(object)) {
                return true;
            }
            // 如果字段在排除列表中，则忽略该字段
            if (excludedNames.contains(name)) {
                return false;
            }
            // An empty whitelist disables filtering, so a class with no JSONField names serializes
            // everything except excluded names; with annotatedNames {"id"}, "id" is kept and
            // "title" is dropped.
            if (annotatedNames.size() == 0) {
                return true;
            }
            return annotatedNames.contains(name);
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取目标类
     * @return 目标类
     */
    public Class<?> getTargetClass() {
        long time = System.currentTimeMillis();

        try {
            return targetClass;
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取所有包含注解名称的字段
     * @return 字段名集合
     */
    public Set<String> getAnnotatedNames() {
        long time = System.currentTimeMillis();

        try {
            return annotatedNames;
        } finally {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708929330868L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
