/*
 * Flattens an object into string request parameters by reflection. It walks from the concrete
 * class up through its superclasses and stops before Object.
 */
package com.pritefen.utils;

import com.pritefen.common.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 把请求实体的字段转成请求参数。
 */
public class ReflectUtils {

    /**
     * 实体及其父类的全部实例字段（含 private）→ 字段名 : 值。值为 null 的字段不放；
     * 字符串、数字、布尔值用 String.valueOf，其他（列表、对象）转成 JSON。子类字段与父类同名时以子类为准。
     */
    public static Map<String, String> toMapParams(Object entity) {
        Map<String, String> params = new HashMap<>();
        if (entity == null) {
            return params;
        }
        // Subclass fields are visited first, so the containsKey check below drops any parent field
        // with the same name.
        for (Class<?> cls = entity.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields, such as an inner class's outer
                // reference, are not treated as parameters.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(entity);
                    if (value == null) {
                        continue;
                    }
                    // Characters also count as plain. An Integer 5 becomes "5", while a List
                    // becomes its JSON text, such as "[1,2]".
                    boolean plain = value instanceof CharSequence || value instanceof Number
                            || value instanceof Boolean || value instanceof Character;
                    params.put(field.getName(), plain ? String.valueOf(value) : GsonUtils.toJson(value));
                } catch (IllegalAccessException e) {
                    Logger.exception(e);
                }
            }
        }
        return params;
    }
}
