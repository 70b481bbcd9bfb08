package alnolin.lib.onecode;

import android.app.Application;
import android.content.Context;

/**
 * The library's entry: the application initialises it at start; its context serves the library's
 * toasts and settings.
 */
public class OneCode {
    private static Application app;

    /**
     * Call once from the application's start; until then projectOK is false and getContext returns
     * null.
     */
    public static void init(Application application) {
        app = application;
    }

    /**
     * Whether the library was initialised.
     */
    public static boolean projectOK() {
        return app != null;
    }

    public static Context getContext() {
        return app;
    }
}
