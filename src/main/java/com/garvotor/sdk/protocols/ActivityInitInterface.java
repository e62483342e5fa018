package com.garvotor.sdk.protocols;

/**
 * Activity生命周期初始化接口。
 * SDK中Activity的生命周期由外部控制，此接口用于设置外部的生命周期控制类。
 *
 *
 * @see ActivityControlInterface
 *
 */
public interface ActivityInitInterface {
    /**
     * 从外部Activity获取生命周期控制类。
     *
     *
     * @param activityControl 外部Activity生命周期控制类
     * @see #execCallback(String)
     */
    public void setActivityControl(ActivityControlInterface activityControl);

    /**
     * 执行回调。
     *
     *
     * @param callback 回调内容
     * @see #setActivityControl(ActivityControlInterface)
     */
    public void execCallback(String callback);
}
