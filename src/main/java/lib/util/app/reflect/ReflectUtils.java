/*
 * Starts at the object's class and walks up each superclass. It takes the first declared field
 * with the name, or the first method whose name and parameter count match, and makes it accessible
 * before use.
 */
package lib.util.app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads a field or calls a method by name, searching the class and its superclasses; null when that fails.
 */
public final class ReflectUtils {

    public static Object getField(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, Object[] args) {
        if (target == null) return null;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Only the parameter count is compared, so overloads with the same count are tried
                // in declaration order. A null args array matches a method with no parameters.
                if (method.getName().equals(name) && method.getParameterCount() == (args == null ? 0 : args.length)) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        // This also catches an exception thrown by the invoked method itself, so a
                        // method that throws returns null, just like one that is not found.
                        return null;
                    } catch (IllegalArgumentException e) {
                        // the arguments fit another overload: try the next
                    }
                }
            }
        }
        return null;
    }
}
