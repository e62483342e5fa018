package com.garvotor.insdk;

import com.garvotor.sdk.protocols.IDispatcherCallback;

import java.util.HashMap;

/**
 * 本次会话中已登记的回调（单例）。
 */
public class CallbackRegistry {

    private static CallbackRegistry sInstance = null;

    private final HashMap<Long, IDispatcherCallback> mCallbacks = new HashMap<Long, IDispatcherCallback>();

    /**
     * @return 单例，首次调用时创建
     */
    public static synchronized CallbackRegistry getInstance() {
        if (sInstance == null) {
            sInstance = new CallbackRegistry();
        }
        return sInstance;
    }

    /** 登记回调 */
    public synchronized void put(long id, IDispatcherCallback callback) {
        mCallbacks.put(id, callback);
    }

    /** 取回回调 */
    public synchronized IDispatcherCallback get(long id) {
        return mCallbacks.get(id);
    }

    /** 清除所有已登记的回调 */
    public synchronized void clear() {
        mCallbacks.clear();
    }

    /** 释放单例，下一次{@link #getInstance()}创建新的实例 */
    public void release() {
        synchronized (CallbackRegistry.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
