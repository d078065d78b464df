/*
 * Wraps android.util.Log so that each message is tagged with the calling thread's id, the caller's
 * simple class name and its line number, and is prefixed with the caller's method name. Every
 * public level method delegates directly to logInternal. The frame lookup relies on that exact
 * depth, one public method and then logInternal, so calling logInternal through any extra layer
 * would report the wrong caller.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.util.Log;

public final class Logger {

    private static void logInternal(int level, Throwable t, Object msg, Object...args) {
        // 取调用公开日志方法的那一层栈帧
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        // Strips the package, so a.b.Foo becomes Foo. A name with no dot stays whole, because
        // lastIndexOf returns -1 and substring(0) is used.
        String cls = ste.getClassName();
        cls = cls.substring(cls.lastIndexOf(".")+1);
        int line = ste.getLineNumber();
        String func = ste.getMethodName();

        String tag = "[" + Thread.currentThread().getId() + "]" + cls + "<" + line + ">";
        StringBuilder sb = new StringBuilder();
        sb.append(func).append("(): ");
        // A null msg logs only the method-name prefix.
        if (null != msg) {
            try {
                // Calling with no extra arguments still passes an empty array, not null, so
                // String.format runs. A non-String msg then throws ClassCastException, and a stray
                // % in the text can throw a format exception; both are caught below.
                sb.append(null == args ? msg.toString() : String.format((String)msg, args));
            } catch (Exception e) {
                // Falls back to the raw text, so a bad pattern or mismatched arguments still
                // produce a log line instead of an exception thrown from the log call.
                sb.append("日志格式化异常：").append(msg.toString());
                e.printStackTrace();
            }
        }
        // Levels other than these five, such as ASSERT, log nothing. Every public method here
        // passes null for t, so from them only the two-argument Log calls are reached.
        switch (level) {
            case Log.VERBOSE:
                if (null != t) {
                    Log.v(tag, sb.toString(), t);
                } else {
                    Log.v(tag, sb.toString());
                }
                break;
            case Log.DEBUG:
                if (null != t) {
                    Log.d(tag, sb.toString(), t);
                } else {
                    Log.d(tag, sb.toString());
                }
                break;
            case Log.INFO:
                if (null != t) {
                    Log.i(tag, sb.toString(), t);
                } else {
                    Log.i(tag, sb.toString());
                }
                break;
            case Log.WARN:
                if (null != t) {
                    Log.w(tag, sb.toString(), t);
                } else {
                    Log.w(tag, sb.toString());
                }
                break;
            case Log.ERROR:
                if (null != t) {
                    Log.e(tag, sb.toString(), t);
                } else {
                    Log.e(tag, sb.toString());
                }
                break;
        }
    }

    public static void debug(Object msg, Object... args) {
        logInternal(Log.DEBUG, null, msg, args);
    }

    public static void info(Object msg, Object... args) {
        logInternal(Log.INFO, null, msg, args);
    }

    public static void warn(Object msg, Object... args) {
        logInternal(Log.WARN, null, msg, args);
    }

    public static void error(Object msg, Object... args) {
        logInternal(Log.ERROR, null, msg, args);
    }

}
