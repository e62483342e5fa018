package com.garvotor.sdk.protocols;

/**
 * 360客户端执行分发接口。
 * 即分发时的callback。
 *
 *
 * @see OutDispatcherInterface#execute(android.content.Context, int, int, android.content.Intent, IDispatcherCallback)
 * @see ProtocolKeys#CALLBACK_ID
 *
 */
public interface IDispatcherCallback {
    /**
     * 执行语句执行完成后的回调。
     *
     * @param callback 回调数据
     */
	public void onFinished(String callback);
}
