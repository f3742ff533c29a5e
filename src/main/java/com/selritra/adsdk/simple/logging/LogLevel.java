/*
 * Severities that EventLogger.write maps to Log.d, Log.e and Log.i.
 */
package com.selritra.adsdk.simple.logging;

public enum LogLevel {
    d,
    e,
    i,
}
