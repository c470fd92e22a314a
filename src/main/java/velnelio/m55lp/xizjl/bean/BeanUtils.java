package velnelio.m55lp.xizjl.bean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies the values of same-named fields from one bean to another (for example an AnchorInfo into
 * a PK anchor model, or a room info into a RoomInfo). Fields are matched by name over the whole
 * class hierarchy of both objects; a field is copied only when the source value fits the target
 * field's type. Static and final fields are left alone.
 */
public final class BeanUtils {

    private BeanUtils() {
    }

    public static <T> T beanCopy(Object source, T target) {
        if (source == null || target == null) {
            return target;
        }
        for (Class<?> tc = target.getClass(); tc != null && tc != Object.class; tc = tc.getSuperclass()) {
            for (Field tf : tc.getDeclaredFields()) {
                int mod = tf.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                Field sf = findField(source.getClass(), tf.getName());
                if (sf == null) {
                    continue;
                }
                try {
                    sf.setAccessible(true);
                    tf.setAccessible(true);
                    Object value = sf.get(source);
                    if (value == null) {
                        if (!tf.getType().isPrimitive()) {
                            tf.set(target, null);
                        }
                    } else if (wrap(tf.getType()).isInstance(value)) {
                        tf.set(target, value);
                    } else if (value instanceof String || value instanceof Number) {
                        // a number sent as text (rid "1001") fits a numeric field and the other way round
                        Object converted = convert(String.valueOf(value), wrap(tf.getType()));
                        if (converted != null) tf.set(target, converted);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // a field that cannot be read or written is skipped
                }
            }
        }
        return target;
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object convert(String text, Class<?> type) {
        try {
            if (type == String.class) return text;
            if (type == Integer.class) return Integer.parseInt(text.trim());
            if (type == Long.class) return Long.parseLong(text.trim());
            if (type == Double.class) return Double.parseDouble(text);
            if (type == Float.class) return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}
