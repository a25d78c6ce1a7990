package app.eventbus;

import org.greenrobot.eventbus.f_2;
import org.greenrobot.eventbus.g_2;

public abstract class EventBusComponents {

    /**
     * Resolved once at class load; null without a main Looper or when the implementation can't be
     * created.
     */
    private static final EventBusComponents support = AndroidComponentsLoader.hasMainLooper() ?
            AndroidComponentsLoader.createImpl() : null;

    public final f_2 eventBus;
    public final g_2 mainThreadSupport;

    public EventBusComponents(f_2 eventBus, g_2 defaultMainThreadSupport) {
        this.eventBus = eventBus;
        this.mainThreadSupport = defaultMainThreadSupport;
    }

    public static boolean isSupported() {
        // False means getSupport returns null.
        return support != null;
    }

    public static EventBusComponents getSupport() {
        return support;
    }

}
