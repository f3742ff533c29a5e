/*
 * Sends each analytics event both to logcat and to Umeng through MobclickAgent, using
 * RT.application as the context. log lazily creates one shared instance and reuses a single
 * StringBuilder, both guarded by lock. It then hands the text to write, which maps a LogLevel to
 * the matching android.util.Log call; log always uses debug level.
 */
package com.selritra.adsdk.simple.logging;

import android.util.Log;

import com.selritra.adsdk.simple.runtime.RT;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public final class EventLogger {
    static EventLogger instance = null;
    static Object lock = new Object();
    private static StringBuilder buffer;

    static String uaTag = null;

    /**
     * Each construction overwrites the static uaTag; log creates an instance only when none
     * exists.
     */
    public EventLogger() {
        uaTag = "|UA:TEST|";
    }

    public static void logEvent(AdEvent event) {
        EventLogger.log("event", event.name());
        MobclickAgent.onEvent(RT.application, event.name());
    }

    public static void logEventWithParams(AdEvent event, Map params) {
        EventLogger.log("event", event.name());
        MobclickAgent.onEvent(RT.application, event.name(), params);
    }


    public static void log(String name, String message) {
        LogLevel level = LogLevel.d;
        synchronized (lock) {
            // The buffer is emptied before reuse so earlier messages don't carry into this one.
            if (buffer == null)
                buffer = new StringBuilder();
            else
                buffer.delete(0, buffer.length());

            if (instance == null) {
                instance = new EventLogger();
            }
            instance.write(buffer.append(message).toString(), level, name,
                    RT.debugMode);
        }
    }

    void write(String message, LogLevel level, String tag, boolean nextLine) {
        switch (level) {
            case i:
                Log.i(tag, message);
                break;
            case e:
                Log.e(tag, message);
                break;
            case d:
                Log.d(tag, message);
                break;
            default:
                break;

        }
    }
}
