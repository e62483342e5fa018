package com.garvotor.sdk.protocols;

/**
 * 参数名称类。
 * 包含完成各类跳转功能所需的参数的名字。
 * 
 *
 * @see ProtocolConfigs
 * @see CommonConstants
 *
 */
public class ProtocolKeys {

    /** 跳转规则版本号（Integer） */
    public static final String PROTOCOL_VERSION = "protocol_version";
    /** 跳转功能值（Integer） */
    public static final String FUNCTION_CODE = "function_code";
    /** SDK版本号（String） */
    public static final String INSDK_VERSION = "insdk_version";

    /**
     * 应用版本号。
     *
     * @deprecated 已废弃
     */
    @Deprecated
    public static final String APP_VERSION = "app_version";
    /**
     * 渠道号。
     *
     * @deprecated 已废弃
     */
    @Deprecated
    public static final String APP_CHANNEL = "app_channel";
    /**
     * IMEI号。
     *
     * @deprecated 已废弃
     */
    @Deprecated
    public static final String APP_IMEI = "app_imei";

    /** 应用用户名 */
    public static final String APP_USER_NAME = "app_user_name";
    /**
     * 应用Key。
     *
     * @deprecated 已废弃
     */
    @Deprecated
    public static final String APP_KEY = "app_key";
    /**
     * 应用PrivateKey。
     *
     * @deprecated 已废弃
     */
    @Deprecated
    public static final String PRIVATE_KEY = "private_key";

    /** 支付类型 */
    public static class PayType {
        /**
         * 支付宝支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        public static final String ALIPAY = "zfb";
        /**
         * 手机卡支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        public static final String MOBILE_CARD = "mobile_card";
        /**
         * 骏网卡支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        public static final String JCARD = "jcard";
        /**
         * 360币支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        public static final String QIHOO_BI = "360bi";
        /**
         * 360卡支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        @Deprecated
        public static final String QIHOO_CARD = "qihucard";
        /**
         * 银联支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        public static final String UNION_PAY = "mobile_unpay";
        /**
         * 手机快捷支付。
         *
         * @see ProtocolKeys#PAY_TYPE
         */
        public static final String QUICKLY_PAY = "mobile_paypalm";
    }



    /** 短信支付 - CP ID */
    public static final String SMS_PAY_CP_ID                    = "cp_id";
    /** 短信支付 - 计费代码 */
    public static final String SMS_PAY_CP_SERVICE_ID            = "cp_serviceid";
    /** 短信支付 - 产品代码 */
    public static final String SMS_PAY_CONSUMER_CODE            = "consumer_code";
    /** 短信支付 - CP参数 */
    public static final String SMS_PAY_CP_PARAM                 = "cp_param";
    /** 短信支付 - 当前支付对应的运营商名称 */
    public static final String SMS_PAY_ITEM_PROVIDER            = "sms_pay_item_provider";
    /** 短信支付 - 当前支付对应的运营商电话 */
    public static final String SMS_PAY_ITEM_PROVIDER_TEL        = "sms_pay_item_provider_tel";
    /** 产品名 */
    public static final String PRODUCT_NAME                     = "product_name";

    /**
     * 应用名称。
     */
    public static final String APP_NAME = "app_name";
    /**
     * 应用用户ID。
     */
    public static final String APP_USER_ID = "app_user_id";
    /**
     * 应用产品ID。
     */
    public static final String PRODUCT_ID = "product_id";
    /**
     * 回调地址。
     */
    public static final String NOTIFY_URI = "notify_uri";
    /**
     * 360用户ID。
     */
    public static final String QIHOO_USER_ID = "qihoo_user_id";
    /**
     * 预留扩展字段 1。
     */
    public static final String APP_EXT_1 = "app_ext_1";
    /**
     * 预留扩展字段 2。
     */
    public static final String APP_EXT_2 = "app_ext_2";
    /**
     * Token。
     */
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * 应用订单ID。
     */
    public static final String APP_ORDER_ID = "app_order_id";
    /**
     * 支付对应bankcode。
     *
     * @see #PAY_TYPE
     */
    public static final String BANK_CODE = "bank_code";
    /**
     * 支付金额。
     */
    public static final String AMOUNT = "amount";
    /**
     * 返回地址。
     */
    public static final String RETURN_URI = "return_uri";
    /**
     * 请求地址。
     */
    public static final String REQUEST_URL = "request_url";

    /** 兑换比率 */
    public static final String RATE = "rate";

    /**
     * 支持支付方式。
     *
     * @see PayType
     */
    public static final String PAY_TYPE = "pay_type_definition";
    /**
     * 首选支付方式。
     * 例PayType.QIHOO_BI
     *
     * @see PayType
     */
    public static final String DEFAULT_PAY_TYPE = "pay_type_default";
    /**
     * ClientId。
     *
     * @deprecated 已废弃
     */
    @Deprecated
    public static final String CLIENT_ID = "client_id";

    /**
     * 第三方跳转功能返回值。
     */
    public static final String RESPONSE_TYPE = "response_type";

    /**
     * 第三方跳转功能返回状态（用以校验返回的参数）。
     */
    public static final String STATE = "state";
    
    /**
     * 登录回退键是否允许返回到之前的界面。
     * String类型：true/false。true：允许返回；false不允许返回
     */
    public static final String LOGIN_RESULT_BACK = "login_result_back";
    /**
     * 登录用户名。
     */
    public static final String LOGIN_NAME = "login_name";
    /**
     * 登录密码。
     */
    public static final String LOGIN_PWD = "login_pwd";
    /**
     * 登录类型名。
     */
    public static final String LOGIN_TYPE = "login_type";

    /**
     * 旋转状态<br>
     * true：横向<br>
     * false：纵向<br>
     */
    public static final String IS_SCREEN_ORIENTATION_LANDSCAPE = "screen_orientation";

    /**
     * 登录界面窗口显示时，是否设置透明背景的值<br>
     * 此值为Boolean值<br>
     */
    public static final String IS_LOGIN_BG_TRANSPARENT = "login_bg_transparent";
    
    /**
     * 回调标识 可用于获取IDispatcherCallback对象
     */
    public static final String CALLBACK_ID = "callback_id";

    /** 试玩账号的名字 */
    public static final String TRY_ACCOUNT_NAME = "try_account_name";
    /** 试玩账号的Qid */
    public static final String TRY_ACCOUNT_QID = "try_account_qid";

    /** 论坛截图的路径 */
    public static final String SETTINGS_SCREENSHOT_DIR = "bbs_screenshot_dir";
    /** 论坛是否使用截图的标记 */
    public static final String SETTINGS_USE_SCREENSHOT = "settings_use_screenshot";
    /** 论坛，设置中返回的数据 */
    public static final String SETTINGS_MENU_VALUES = "settings_menu_value";
    /** CustomerService默认显示的tab位置 */
    public static final String CUSTOM_SERVICE_DEFAULT_TAB = "custom_service_default_tab";

    /** 论坛，发帖时的截图路径 */
    public static final String BBS_POST_EXTRA_SNAP_PATH = "snap_path";
}
