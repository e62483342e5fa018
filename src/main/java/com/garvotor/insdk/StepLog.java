package com.garvotor.insdk;

import android.util.Log;

/**
 * 步骤日志。
 */
public class StepLog {

    private static final String TAG = "Matrix";

    /** 初始化结束 */
    public static void initFinished() {
        Log.d(TAG, "init finished");
    }

    /** 加载插件或打开插件界面之前 */
    public static void pluginStarting() {
        Log.d(TAG, "starting the plug-in");
    }
}
