package com.garvotor.insdk;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexClassLoader;

/**
 * 插件类的加载，以及会话的记录。
 */
public class PluginLoader {

    private static final String TAG = "Matrix";

    /**
     * 从插件jar中加载类，父加载器为应用的类加载器。
     */
    public static Class<?> loadClass(Context context, String jarPath, String className, String optimizedDir)
            throws ClassNotFoundException {
        DexClassLoader loader = new DexClassLoader(jarPath, optimizedDir, null, context.getClassLoader());
        return loader.loadClass(className);
    }

    /**
     * 记录会话时长。
     *
     * @param time 毫秒
     */
    public static void logSessionLength(long time) {
        Log.i(TAG, "session length: " + time + " ms");
    }
}
