/*
 * Uses reflection to detect at runtime whether the EventBus Android components class and an
 * Android main looper exist. It can also create the components object without a compile-time
 * dependency on that class.
 */
package app.eventbus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidComponentsLoader {

    private static final String implClassName = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

    /**
     * True only if the named class can be loaded; no instance is created.
     */
    public static boolean isImplAvailable() {
        try {
            Class.forName(implClassName);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Any failure yields null, including a missing class, no public no-arg constructor, or an
     * instance that is not an EventBusComponents.
     */
    public static EventBusComponents createImpl() {
        try {
            Class<?> clazz = Class.forName(implClassName);
            Constructor<?> constructor = clazz.getConstructor();
            return (EventBusComponents) constructor.newInstance();
        } catch (Throwable ignore) {
            return null;
        }
    }
    /**
     * Reflection lets this be called where android.os.Looper is absent, in which case it returns
     * false. On Android it returns true when getMainLooper gives a non-null looper.
     */
    public static boolean hasMainLooper() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            Object mainLooper = getMainLooper.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
            return false;
        }
    }


}
