/*
 * Holds a logger and a main-thread support object, with one shared instance created when the class
 * loads.
 */
package app.eventbus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class EventBusComponents {

    /**
     * Set once at class load: the reflected implementation only when a main looper is found,
     * otherwise null. It is also null if creating the implementation fails.
     */
    private static final EventBusComponents support = AndroidComponentsLoader.hasMainLooper() ?
            AndroidComponentsLoader.createImpl() : null;

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    public EventBusComponents(Logger logger, MainThreadSupport defaultMainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = defaultMainThreadSupport;
    }

    /**
     * True only when both the looper check and the creation in the static field succeeded.
     */
    public static boolean isSupported() {
        return support != null;
    }

    public static EventBusComponents getSupport() {
        return support;
    }

}
