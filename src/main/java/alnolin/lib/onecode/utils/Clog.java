package alnolin.lib.onecode.utils;

import android.util.Log;

/**
 * 日志: i for the app's events, h for HTTP and other detail.
 */
public class Clog {

    public static void i(String msg) {
        // String.valueOf makes a null message log as "null".
        Log.i("Clog", String.valueOf(msg));
    }

    public static void h(String msg) {
        Log.d("Clog_h", String.valueOf(msg));
    }
}
