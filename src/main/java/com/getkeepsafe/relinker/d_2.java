/*
 * Static front end where each call creates a new e_2 and calls a single method on it, so no state
 * carries over between calls. The b, c and d overloads all funnel into e and pass null for
 * whichever of version and listener they leave out. The nested interfaces set the shapes of the
 * objects these calls accept, such as c_2 with a no-argument callback and a Throwable callback,
 * and d_3 with a single log method.
 */
package com.getkeepsafe.relinker;

import android.content.Context;

import java.io.File;

/**
 * Static entry points that each delegate to a fresh e_2 instance.
 */
public class d_2 {

    /**
     * Private, so d_2 is never instantiated from outside and is used only through its static
     * methods.
     */
    private d_2() {
    }

    public static e_2 a() {
        return new e_2().c();
    }

    public static void b(final Context context, final String library) {
        e(context, library, null, null);
    }

    public static void c(final Context context,
            final String library, final c_2 listener) {
        e(context, library, null, listener);
    }

    public static void d(final Context context, final String library,
            final String version) {
        e(context, library, version, null);
    }

    /**
     * Common target of b, c and d, which reach it with version, listener or both set to null.
     */
    public static void e(final Context context, final String library,
            final String version, c_2 listener) {
        new e_2().i(context, library, version, listener);
    }

    public static e_2 f(final d_3 reLinkerLogger) {
        return new e_2().k(reLinkerLogger);
    }

    public static e_2 g() {
        return new e_2().n();
    }

    public interface a {
        void a(final Context context, final String[] abis, final String fileName,
                final File file, final e_2 instance);
    }

    public interface b_2 {
        void a(final String s);

        String b(final String s);

        String c(final String s);

        String[] d();

        void e(final String s);
    }

    public interface d_3 {
        void log(final String message);
    }

    public interface c_2 {
        void b();

        void c(Throwable e);
    }
}
