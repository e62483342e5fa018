/*
 * Stand-in for the out SDK plug-in, whose sign-in and billing services are not rebuilt here. It
 * answers each function from its input, as the plug-in's contract (com.garvotor.sdk.protocols)
 * says, and shows one button as the screen of a function opened through ContainerActivity.
 * Payments always answer unpaid.
 */
package com.garvotor.outsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garvotor.sdk.protocols.ActivityControlInterface;
import com.garvotor.sdk.protocols.ActivityInitInterface;
import com.garvotor.sdk.protocols.IDispatcherCallback;
import com.garvotor.sdk.protocols.OutDispatcherInterface;
import com.garvotor.sdk.protocols.ProtocolConfigs;
import com.garvotor.sdk.protocols.ProtocolKeys;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class Dispatcher implements OutDispatcherInterface {

    public Dispatcher() {
    }

    @Override
    public void execute(Context context, int providerVersion, int functionCode, Intent args,
                        IDispatcherCallback callback) {
        callback.onFinished(answer(context, functionCode, args));
    }

    @Override
    public void startOutSDK(final ActivityControlInterface middleAC, final int providerVersion,
                            final int functionCode, final Intent args) {
        final Activity activity = (Activity) middleAC;
        ActivityControlInterface control = (ActivityControlInterface) Proxy.newProxyInstance(
                ActivityControlInterface.class.getClassLoader(), new Class<?>[] {ActivityControlInterface.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] methodArgs) throws Throwable {
                        Object result;
                        try {
                            result = method.invoke(middleAC, methodArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if ("onCreateControl".equals(method.getName())) {
                            showScreen(activity, functionCode, args);
                        }
                        return result;
                    }
                });
        ((ActivityInitInterface) middleAC).setActivityControl(control);
    }

    private static void showScreen(final Activity activity, final int functionCode, final Intent args) {
        Button button = new Button(activity);
        button.setText("Function " + functionCode);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityInitInterface) activity).execCallback(answer(activity, functionCode, args));
                activity.finish();
            }
        });
        activity.setContentView(button);
    }

    private static String answer(Context context, int functionCode, Intent args) {
        JSONObject result = new JSONObject();
        try {
            switch (functionCode) {
                case ProtocolConfigs.FUNC_CODE_SELF_CHECK:
                    if (hasAppKey(context)) {
                        result.put("error_code", 0);
                    } else {
                        result.put("error_code", 1);
                        result.put("error_msg", "QHOPENSDK_APPKEY is missing from the app's meta-data");
                    }
                    break;
                case ProtocolConfigs.FUNC_CODE_OUT_SDK_INFO:
                    result.put("error_code", 0);
                    result.put(ProtocolKeys.IS_SCREEN_ORIENTATION_LANDSCAPE,
                            args.getBooleanExtra(ProtocolKeys.IS_SCREEN_ORIENTATION_LANDSCAPE, false));
                    break;
                case ProtocolConfigs.FUNC_CODE_PAY:
                case ProtocolConfigs.FUNC_CODE_QIB_PAY:
                case ProtocolConfigs.FUNC_CODE_SMS_PAY:
                    result.put("error_code", 2);
                    result.put("error_msg", "unpaid: no billing service in the stand-in plug-in");
                    break;
                default:
                    result.put("error_code", 0);
                    result.put(ProtocolKeys.FUNCTION_CODE, functionCode);
                    result.put(ProtocolKeys.LOGIN_NAME, args.getStringExtra(ProtocolKeys.LOGIN_NAME));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private static boolean hasAppKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String appKey = metaData == null ? null : metaData.getString("QHOPENSDK_APPKEY");
            return appKey != null && appKey.length() > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
