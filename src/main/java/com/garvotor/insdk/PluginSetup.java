package com.garvotor.insdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.garvotor.insdk.matrix.Matrix;
import com.garvotor.sdk.protocols.CommonConstants;
import com.garvotor.sdk.protocols.IDispatcherCallback;
import com.garvotor.sdk.protocols.ProtocolConfigs;
import com.garvotor.sdk.protocols.ProtocolKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 插件的安装，以及初始化的状态。
 */
public class PluginSetup {

    private static final String PLUGIN_FILE_NAME = "outsdk.jar";

    /** 初始化时设置的屏幕方向，未初始化或已销毁时为null */
    private static Integer sOrientation = null;

    /**
     * @return 插件jar的路径
     */
    public static String getJarPath(Context context) {
        return CommonConstants.getProInternalStorageBase(context) + PLUGIN_FILE_NAME;
    }

    /**
     * @return 插件jar是否已安装
     */
    public static boolean isInstalled(Context context) {
        return new File(getJarPath(context)).exists();
    }

    /**
     * 把assets中的插件jar安装到{@link #getJarPath(Context)}，并设为只读（Android 14不加载可写的dex文件）。
     */
    public static void install(Context context) {
        File file = new File(getJarPath(context));
        InputStream in = null;
        OutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            // The copy is read-only, so an earlier one is removed before writing.
            file.delete();
            in = context.getAssets().open(PLUGIN_FILE_NAME);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            out = null;
            file.setReadOnly();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存屏幕方向，并通过{@link ProtocolConfigs#FUNC_CODE_OUT_SDK_INFO}告知插件。
     *
     * @param callback 获取外部服务的回调，得到插件的应答
     */
    public static void initOrientation(Activity activity, boolean isLandscape, IDispatcherCallback callback) {
        sOrientation = isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Intent intent = new Intent();
        intent.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_OUT_SDK_INFO);
        intent.putExtra(ProtocolKeys.IS_SCREEN_ORIENTATION_LANDSCAPE, isLandscape);
        Matrix.execute(activity, intent, callback);
    }

    /**
     * @return 初始化时设置的屏幕方向（{@link ActivityInfo}的常量），未初始化时为null
     */
    public static Integer getOrientation() {
        return sOrientation;
    }

    /** 清除初始化的状态 */
    public static void reset() {
        sOrientation = null;
    }
}
