package com.garvotor.insdk;

import com.garvotor.sdk.protocols.IDispatcherCallback;

/**
 * 回调登记。
 * 为回调分配标识，以便只把标识（{@link com.garvotor.sdk.protocols.ProtocolKeys#CALLBACK_ID}）放入Intent中传递。
 */
public class CallbackIds {

    /** 最近一次分配的回调标识 */
    private static long sLastId = 0L;

    /**
     * 以新的标识登记回调。
     *
     * @param callback 回调
     * @return 回调标识
     */
    public static synchronized long register(IDispatcherCallback callback) {
        long id = ++sLastId;
        CallbackRegistry.getInstance().put(id, callback);
        return id;
    }

    /**
     * 按标识取回已登记的回调。
     *
     * @param id 回调标识
     * @return 回调，未登记或已被清除时为null
     */
    public static IDispatcherCallback get(long id) {
        return CallbackRegistry.getInstance().get(id);
    }
}
