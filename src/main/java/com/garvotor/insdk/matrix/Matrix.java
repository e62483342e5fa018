/*
 * Loads a dispatcher class from a plugin jar at run time and routes SDK requests to it by
 * reflection, keeping the one instance in the static sOutDispatcher. init records the start time,
 * installs or locates the plugin, builds the dispatcher and applies the orientation setup. Until a
 * stored flag is true, init then sends a self-check request through execute. execute looks up the
 * dispatcher lazily, so it also loads the plugin if init has not. invokeActivity instead starts
 * ContainerActivity with a registered callback ID. destroy reports the session length measured
 * from init and resets the callback registry and plugin setup.
 */
package com.garvotor.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

import com.garvotor.insdk.CallbackIds;
import com.garvotor.insdk.CallbackRegistry;
import com.garvotor.insdk.PluginLoader;
import com.garvotor.insdk.PluginSetup;
import com.garvotor.insdk.PrivateDirs;
import com.garvotor.insdk.SelfCheckCallback;
import com.garvotor.insdk.StepLog;
import com.garvotor.insdk.activity.ContainerActivity;
import com.garvotor.sdk.protocols.CommonConstants;
import com.garvotor.sdk.protocols.IDispatcherCallback;
import com.garvotor.sdk.protocols.ProtocolConfigs;
import com.garvotor.sdk.protocols.ProtocolKeys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 360SDK开放接口入口类。
 *
 * <p>提供初始化，销毁等方法</p>
 * <p><b>注：</b>
 * <ul>
 * <li>请尽量保证此类中所有方法在主线程中被调用。</li>
 * <li>请尽量在第三方接入的{@link Activity}的{@link Activity#onCreate(Bundle)}方法中调用
 *  {@link #init(Activity, boolean, IDispatcherCallback)}。</li>
 * </ul>
 * 
 */
public class Matrix {

    /**
     * Set by init and read by destroy; it stays 0 if destroy runs without init, so the reported
     * length is then the whole current epoch time in milliseconds.
     */
    private static long sSdkStartTime = 0L;
    private static long sStartGameStartAnimationTime= 0L;
    private static final int ANIMATION_INTERVAL_TIME = 3000;

    /**
     * 外部程序的Dispatcher插件
     */
    private static Object sOutDispatcher = null;
    private static final String TAG = "Matrix";

    /**
     * 初始化。
     *
     *
     * @param context 上下文
     * @param isLandscape 是否横屏
     * @param callback 获取外部服务的回调
     */
    public static void init(final Activity context, boolean isLandscape, final IDispatcherCallback callback) {
        sSdkStartTime = System.currentTimeMillis();

        try {
            // A failure while installing or loading is only printed and init carries on; a
            // dispatcher still null is retried by getOutDispatcher on the first execute.
            initPlugin(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PluginSetup.initOrientation(context, isLandscape, callback);
        StepLog.initFinished();

        final String SP_NAME_GAME = "com.qihoo.sdk_preferences";
        SharedPreferences prefs = context.getSharedPreferences(SP_NAME_GAME, Context.MODE_PRIVATE);
        // The flag defaults to false when absent, so a fresh install runs the self-check; the same
        // prefs object is handed to SelfCheckCallback together with the activity.
        boolean hasChecked = prefs.getBoolean("permissions_verified", false);
        if (!hasChecked) {
            Intent intent = new Intent();
            intent.putExtra(ProtocolKeys.FUNCTION_CODE, ProtocolConfigs.FUNC_CODE_SELF_CHECK);
            // The self-check takes the same reflective path as any other request, with
            // FUNC_CODE_SELF_CHECK (0xc) as its function code.
            Matrix.execute(context, intent, new SelfCheckCallback(prefs, context));
        }
    }

    /**
     * 通过Dispatcher执行对应的action，该方法一般供第三方调用。
     *
     * @param context 上下文
     * @param intent 参数集合
     * @param callback 对于结果需要返回的回调
     */
    public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
        // A missing function code arrives as 0, which matches no ProtocolConfigs code; it is still
        // forwarded to the dispatcher.
        int functionCode = intent.getIntExtra(ProtocolKeys.FUNCTION_CODE, 0);
        // Overwrites any INSDK_VERSION the caller set, and stores it as the String "140", not an
        // int.
        intent.putExtra(ProtocolKeys.INSDK_VERSION, String.valueOf(140));
        Object outDispatcher = getOutDispatcher(context);

        if (outDispatcher != null) {
            try {
                Class<?> dispatcherClass = outDispatcher.getClass();
                // The lookup needs exactly this parameter list with primitive ints, and
                // getDeclaredMethod finds only methods declared on the dispatcher's own class, not
                // inherited ones.
                Method method = dispatcherClass.getDeclaredMethod("execute", Context.class, int.class, int.class,
                        Intent.class, IDispatcherCallback.class);
                // Passes SELF_PROTOCOL_VERSION (2) as the provider version; if the dispatcher is
                // null or any reflective step fails, the callback is never called and the caller
                // gets no result.
                method.invoke(outDispatcher, context, ProtocolConfigs.SELF_PROTOCOL_VERSION, functionCode, intent,
                              callback);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 使用与外部调用的，此时外部不强求必须是Activity。
     * 在需要的地方需要调用 ActivityInitInterface 中的几个方法
     *
     *
     * @param context 上下文
     * @param intent 参数集合
     * @param callback 对于结果需要返回的回调
     */
    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra(ProtocolKeys.INSDK_VERSION, String.valueOf(140));

        // A callback object cannot travel in an Intent, so only its long ID is put under
        // CALLBACK_ID for the started activity to use.
        long callbackId = CallbackIds.register(callback);
        StepLog.pluginStarting();

        intent.putExtra(ProtocolKeys.CALLBACK_ID, callbackId);
        context.startActivity(intent);
    }

    /**
     * 获取外部服务，该服务为插件中的Dispatcher。
     *
     * @return 获取外部服务（Dispatcher）
     */
    public static Object getOutDispatcher(Context context) {
        // While the dispatcher is null, each call reinstalls the plugin and retries creation; if
        // that keeps failing, every execute repeats the work and null is returned.
        if (sOutDispatcher == null) {
            CallbackRegistry.getInstance();
            loadDispatcher(context);
            if (sOutDispatcher == null) {
                CallbackRegistry.getInstance();
            }
        }

        return sOutDispatcher;
    }

    /**
     * 获取360应用平台AppKey。
     * 该Key由360提供唯一固定字符串用于标识应用，类型为{@link String}
     * @param context
     * @return {@link String}
     */
    public static String getAppKey(Context context) {
        PackageManager manager = context.getPackageManager();
        String appKey = "";
        try {
            Bundle info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (info != null) {
                // Returns "" when the package or the whole meta-data bundle is missing, but null
                // when meta-data exists without this key.
                appKey = info.getString("QHOPENSDK_APPKEY");
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return appKey;
    }

    /**
     * 获取360应用平台PrivateKey。
     * 该Key由360提供唯一固定字符串，类型为{@link String}
     * @param context
     * @return {@link String} 
     */
    public static String getPrivateKey(Context context) {
        PackageManager manager = context.getPackageManager();
        String privateKey = "";
        try {
            Bundle info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (info != null) {
                // Same lookup as getAppKey: "" without meta-data, null when only this key is
                // absent.
                privateKey = info.getString("QHOPENSDK_PRIVATEKEY");
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return privateKey;
    }

    /**
     * 获取360应用平台渠道值，自定义，预留值。
     *
     * @param context
     * @return {@link String} 
     */
    public static String getChannel(Context context) {
        PackageManager manager = context.getPackageManager();
        String channel = "";
        try {
            Bundle info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (info != null) {
                channel = info.getString("QHOPENSDK_CHANNEL");
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 获取360应用平台应用ID，该ID由360提供 唯一数字值用于标识应用。
     * @param context
     * @return 应用ID
     */
    public static int getAppId(Context context) {
        PackageManager manager = context.getPackageManager();
        int appId = 0;
        try {
            Bundle info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (info != null) {
                // getInt yields 0 both when the key is missing and when its value is not an
                // integer, so 0 stands for unset.
                appId = info.getInt("QHOPENSDK_APPID");
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    /**
     * 获取360SDK的版本。
     *
     * @param context
     * @return {@link String}
     */
    public static String getVersionName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.qihoo.sdk_preferences", Context.MODE_PRIVATE);
        // Returns the fallback "0.8.2" until current_pro_vername is stored in this preferences
        // file.
        return sp.getString("current_pro_vername", "0.8.2");
    }

    /**
     * 功能未变，改名。
     * 获取360SDK的版本。
     *
     * @deprecated 请使用替代函数 {@link #getVersionName(Context)}
     *
     *
     * @param context
     * @return {@link String}
     */
    @Deprecated
    public static String getVersion(Context context)
    {
        return getVersionName(context);
    }

    /**
     * 销毁Matrix
     * @param context
     */
    public static void destroy(Context context) {
        // Milliseconds since init: started at 1,000,000 and destroyed at 1,180,000 gives 180000.
        // sOutDispatcher is not cleared, so a later execute reuses the loaded dispatcher.
        long time = System.currentTimeMillis() - sSdkStartTime;
        PluginLoader.logSessionLength(time);
        CallbackRegistry.getInstance().clear();
        CallbackRegistry.getInstance().release();
        PluginSetup.reset();
        // Sent last, after the registry and plugin setup have been reset.
        sendMatrixDestroyBroadcast(context);
    }

    private static void sendMatrixDestroyBroadcast(Context context) {
        context.sendBroadcast(new Intent(CommonConstants.ACTION_MATRIX_DESTROYED));
    }

    private static void initPlugin(final Context context) {
        // Both branches end in createDispatcher. loadDispatcher runs PluginSetup.install first.
        if (PluginSetup.isInstalled(context)) {
            createDispatcher(context);
        } else {
            loadDispatcher(context);
        }

    }

    /**
     * 加载分发器
     * @param context
     */
    private static void loadDispatcher(final Context context) {
        // install runs unconditionally here, whatever isInstalled would report.
        PluginSetup.install(context);
        createDispatcher(context);
    }

    /**
     * 创建分发器对象
     * @param context
     */
    private static void createDispatcher(final Context context) {
        try {
            String jarPath = PluginSetup.getJarPath(context);
            StepLog.pluginStarting();
            Class<?> cls=PluginLoader.loadClass(context, jarPath, "com.garvotor.outsdk.Dispatcher",
                        PrivateDirs.getOptimizedDir(context));
            // getConstructor finds only a public no-arg constructor; the jar path comes from
            // PluginSetup and the optimized dir from PrivateDirs.
            sOutDispatcher = cls.getConstructor().newInstance();
        } catch (Exception e) {
            // On failure sOutDispatcher keeps its previous value, null on the first attempt, which
            // execute treats as nothing to call.
            e.printStackTrace();
        }
    }

}
