package com.garvotor.insdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.garvotor.sdk.protocols.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自检的回调。
 * 自检通过时在偏好设置中记下permissions_verified，未通过时以Toast显示插件给出的error_msg。
 */
public class SelfCheckCallback implements IDispatcherCallback {

    private final SharedPreferences mPrefs;
    private final Context mContext;

    public SelfCheckCallback(SharedPreferences prefs, Context context) {
        mPrefs = prefs;
        mContext = context;
    }

    @Override
    public void onFinished(String callback) {
        try {
            JSONObject result = new JSONObject(callback);
            if (result.getInt("error_code") == 0) {
                mPrefs.edit().putBoolean("permissions_verified", true).commit();
            } else {
                Toast.makeText(mContext, result.optString("error_msg"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
