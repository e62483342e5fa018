/*
 * Defines the integer function codes callers put under ProtocolKeys.FUNCTION_CODE, the protocol
 * version that Matrix.execute passes to the dispatcher, and result codes. Function codes run
 * without gaps from 0x1 to 0x1a. Deprecated names reuse live values: FUNC_CODE_PAY_CHONGZHI equals
 * FUNC_CODE_PAY (2) and FUNC_CODE_PAY_WEB equals FUNC_CODE_QIB_PAY (3), so a switch cannot list
 * both names of a pair.
 */
package com.garvotor.sdk.protocols;

/**
 * 跳转路由规则类。
 * 跳转动作对应一个跳转功能值，跳转功能值为整型。其中包含一个自有的跳转规则默认值（{@link #SELF_PROTOCOL_VERSION}）。
 *
 *
 * @see ProtocolKeys
 * @see CommonConstants
 *
 */
public final class ProtocolConfigs {

    /** 私有构造函数，不可被调用 */
    private ProtocolConfigs() { }

    /** 外部SDK调用协议版本号(协议版本) */
    public static final int SELF_PROTOCOL_VERSION = 2;

    /*
     * 功能代号
     */
    /** 登录功能功能代码 */
    public static final int FUNC_CODE_LOGIN = 0x1;
    /** 支付功能功能代码 */
    @Deprecated
    public static final int FUNC_CODE_PAY_CHONGZHI = 0x2;
    /** 支付功能功能代码 */
    public static final int FUNC_CODE_PAY = 0x2;
    /** Web支付功能功能代码 */
    @Deprecated
    public static final int FUNC_CODE_PAY_WEB = 0x3;
    /** Web支付功能功能代码 */
    public static final int FUNC_CODE_QIB_PAY = 0x3;
    /** （渠道- 直支付） */
    @Deprecated
    public static final int FUNC_CODE_PAY_ZHIFU = 0x4;
    /** SDK更新功能功能代码 */
    public static final int FUNC_CODE_SDK_UPDATE = 0x5;


    /** 注册功能功能代码 */
    public static final int FUNC_CODE_REGISTER = 0x6;
    /** 反馈功能功能代码 */
    @Deprecated
    public static final int FUNC_CODE_FEEDBACK = 0x7;
    /** 论坛功能功能代码 */
    public static final int FUNC_CODE_BBS = 0x8;
    /** 退出功能功能代码 */
    public static final int FUNC_CODE_QUIT = 0x9;
    /** 实名注册功能功能代码 */
    public static final int FUNC_CODE_REAL_NAME_REGISTER = 0xa;
    /** 防沉迷查询功能功能代码 */
    public static final int FUNC_CODE_ANTI_ADDICTION_QUERY =  0xb;
    /** SDK自检功能功能代码 */
    public static final int FUNC_CODE_SELF_CHECK = 0xc;
    /** 设置外部SDK信息功能功能代码 */
    public static final int FUNC_CODE_OUT_SDK_INFO = 0xd;
    /** 切换账号功能功能代码 */
    public static final int FUNC_CODE_SWITCH_ACCOUNT = 0xe;
    /** 快速游戏功能功能代码 */
    public static final int FUNC_CODE_QUICK_PLAY = 0xf;
    /** 快速游戏登录功能功能代码 */
    public static final int FUNC_CODE_QUICK_PLAY_LOGIN = 0x10;
    /** 试玩功能 */
    public static final int FUNC_CODE_TRY_PLAY = 0x11;
    /** 试客注册功能 */
    public static final int FUNC_CODE_TRY_ACCOUNT_REGISTER = 0x12;
    /** 短信支付功能 */
    public static final int FUNC_CODE_SMS_PAY = 0x13;
    /** 设置功能 */
    public static final int FUNC_CODE_SETTINGS = 0x14;
    /** 绑定手机号码 */
    public static final int FUNC_CODE_BIND_PHONE_NUM = 0x15;
    /** 修改绑定手机号码 */
    public static final int FUNC_CODE_MODIFY_BIND_PHONE_NUM = 0x16;
    /** 手机论坛 */
    public static final int FUNC_CODE_BBS_POSTS = 0x17;
    /** 联系客服 */
    public static final int FUNC_CODE_CUSTOMER_SERVICE = 0x18;
    /** 确认对话框 */
    public static final int FUNC_CODE_CONFIRM_DIALOG = 0x19;
    /** Prefetch */
    public static final int FUNC_CODE_PREFETCH = 0x1a;

    /**
     * Result codes start at 100, outside the 0x1 to 0x1a function-code range, so the two sets
     * never collide; their order differs from the function codes, since pay is 0x2 with 100 while
     * login is 0x1 with 101.
     */
    public static final int RESULT_CODE_PAY = 100;
    public static final int RESULT_CODE_LOGIN = 101;
    public static final int RESULT_CODE_REGISTER = 102;
    public static final int RESULT_CODE_REAL_NAME_REGISTER = 103;
    public static final int RESULT_CODE_QUIT = 104;
    public static final int RESULT_CODE_SWITCH_ACCOUNT = 105;
    public static final int RESULT_CODE_QUICK_PLAY_LOGIN = 106;
    public static final int RESULT_CODE_BIND_PHONE_NUM = 107;
    /**
     * The list ends at 108; functions such as FUNC_CODE_SELF_CHECK have no result code here.
     */
    public static final int RESULT_CODE_CSERVICE = 108;

}
