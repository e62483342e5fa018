package com.garvotor.sdk.protocols;

import android.content.Context;
import android.content.Intent;

/**
 * 分发功能接口类。
 * 完成对应Action与功能的对应，Action到功能的分发。
 * 
 *
 * @see ActivityControlInterface
 * @see IDispatcherCallback
 *
 */
public interface OutDispatcherInterface {
    /**
     * 发起程序（启动SDK功能）。
     *
     *
     * @param middleAC
     * @param providerVersion
     * @param functionCode
     * @param args
     * @see #execute(Context, int, int, Intent, IDispatcherCallback)
     */
    public void startOutSDK(final ActivityControlInterface middleAC, final int providerVersion, int functionCode,
                                   Intent args);

    /**
     * 分发执行语句。
     * 用分发器分发Intent中所携带的functionCode的功能。
     *
     *
     * @param context
     * @param providerVersion
     * @param functionCode
     * @param args
     * @param callback
     * @see ProtocolConfigs#FUNC_CODE_LOGIN
     * @see ProtocolConfigs#FUNC_CODE_PAY
     * @see ProtocolConfigs#FUNC_CODE_QUIT
     * @see ProtocolConfigs#FUNC_CODE_REGISTER
     * @see ProtocolConfigs#FUNC_CODE_QIB_PAY
     * @see ProtocolConfigs#FUNC_CODE_SWITCH_ACCOUNT
     */
    public void execute(Context context, int providerVersion, int functionCode, Intent args,
                               IDispatcherCallback callback);
}
