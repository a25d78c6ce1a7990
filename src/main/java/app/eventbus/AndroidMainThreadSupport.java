package app.eventbus;

import android.os.Looper;

import org.greenrobot.eventbus.c_2;
import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.g_2;
import org.greenrobot.eventbus.k_2;

public class AndroidMainThreadSupport implements g_2 {

    @Override
    public boolean a() {
        // True only on the main thread; threads with no Looper give null, so false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public k_2 b(c_2 eventBus) {
        return new e_2(eventBus, Looper.getMainLooper(), 10);
    }

}
