/*
 * Holds compile-time values shared across the SDK: Android permission request codes and
 * permission-name arrays, server result codes, login, bind and upgrade type codes, UI feature
 * flags, storage keys, cache and properties file names, and countdown timing. Every field is
 * public static final, so nothing here enforces uniqueness, and the arrays are final references
 * whose elements can still be changed. Several groups reuse the same small integers (1, 2, 3 and 5
 * each appear in more than one group), so a value only has meaning next to the group it came from.
 * CONFIG_SWITCH_ACCOUNT through CONFIG_FIND_PASS are each a distinct single bit, so they can be
 * combined with | and tested with &.
 */
package com.q1.sdk.constant;

import android.Manifest;

/**
 * Action:常量
 */
public class CommConstants {

    /**
     * APP_ID
     */
    public static final String THINKING_APP_ID = "";

    /**
     * 服务器地址
     */
    public static final String THINKING_SERVER_URL = "";

    /**
     * 读取手机状态权限请求码
     */
    public static final int PERMISSION_READ_PHONE_STATE = 12;

    /**
     * 读写存储卡权限
     */
    public static final int PERMISSION_SDCARD = 10;

    /**
     * 录音权限
     */
    public static final int PERMISSION_RECORD = 11;

    /**
     * 相机权限
     */
    public static final int PERMISSION_CAMERA = 13;

    /**
     * 拒绝权限的次数
     */
    public static final int PERMISSION_REJECT_TIME = 2;

    /**
     * 读写存储卡权限组
     */
    public static final String[] PERMISSIONS_ARR_SDCARD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 读取手机状态权限组
     */
    public static final String[] PERMISSIONS_ARR_READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * 录音权限组
     */
    public static final String[] PERMISSIONS_ARR_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    /**
     * 相机权限组
     */
    public static final String[] PERMISSIONS_ARR_CAMERA = {Manifest.permission.CAMERA};


    /**
     * 权限申请界面请求码
     */
    public static final int REQUEST_CODE_PERMISSION = 1024;

    /**
     * 区域ID
     */
    public static final int AREA_ID = 100;

    /**
     * 客户端类型
     */
    public static final int CLIENT_TYPE = 2;

    /**
     * 加密标识 AES
     */
    public static final int FLAG_ENCRYPT_AES = 4;

    /**
     * 加密标识 AES 和 SHA256
     */
    public static final int FLAG_ENCRYPT_AES_AND_SHA256 = 32;

    /**
     * 请求结果码 成功码
     */
    public static final int GET_TOKEN_SUCCESS = 2000;

    /**
     * Shared-parameter key for account data. Its string "account" matches
     * FILE_NAME_ACCOUNT_HISTORY, but one is a key and the other a file name, so changing one does
     * not require changing the other.
     */
    public static final String KEY_SHARED_PARAMS_ACCOUNT = "account";
    /**
     * sharedParams 存储用户信息的key
     */
    public static final String KEY_SHARED_PARAMS_BIND = "isBind";

    /**
     * sharedParams 存储用户信息的key 游戏上报免费信息
     */
    public static final String KEY_SHARED_PARAMS_FREE = "freeParams";
    /**
     * Shared-parameter key under which permission-rejection data is stored.
     */
    public static final String KEY_SHARED_REJECT_PERMISSION = "reject_permission";

    /**
     * Differs from KEY_SHARED_PARAMS_FREE ("freeParams"), so each string reads and writes its own
     * stored entry.
     */
    public static final String KEY_SHARED_PARAMS_REPORT_FREE_INFO = "reportFreeParamsInfo";




    /**
     * Event name "pay" for free-info reporting. It is a different string from
     * ReportConstants.Q1_PAY_BEGIN ("q1_pay_begin"), so the two are counted as separate events.
     */
    public static final String FREE_EVENT = "pay";

    /**
     * 状态类型 停用
     */
    public static final int CONFIG_CLOSE = 0;

    /**
     * 状态类型 开启
     */
    public static final int CONFIG_OPEN = 1;

    /**
     * 状态类型 开启
     */
    public static final int CONFIG_PASS = 1;

    /**
     * 状态类型 维护
     */
    public static final int CONFIG_MANGER = 2;

    /**
     * 状态类型 切换账户按钮
     */
    public static final int CONFIG_SWITCH_ACCOUNT = 0x04;


    /**
     * 状态类型 绑定手机
     */
    public static final int CONFIG_PHONE = 0x08;

    /**
     * 状态类型 认证
     */
    public static final int CONFIG_AUTH = 0x10;

    /**
     * 状态类型 邮箱
     */
    public static final int CONFIG_SERVER = 0x20;

    /**
     * 状态类型 客服中心
     */
    public static final int CONFIG_SERVER_CENTER = 0x40;

    /**
     * 状态类型 设置
     */
    public static final int CONFIG_SETTING = 0x80;

    /**
     * 状态类型 游客登陆按钮
     */
    public static final int CONFIG_GUEST = 0x100;

    /**
     * 状态类型 找回密码
     */
    public static final int CONFIG_FIND_PASS = 0x200;


    /**
     * 登录类型-手机
     */
    public static final int LOGIN_FOR_PHONE = 1;
    /**
     * 登录类型-账号
     */
    public static final int LOGIN_FOR_ACCOUNT = 2;
    /**
     * 登录类型-一键登录
     */
    public static final int LOGIN_FOR_ONE_KEY = 3;

    /**
     * 登录类型-游客
     */
    public static final int LOGIN_FOR_GUEST_LOGIN = 4;


    /**
     * 登录类型-注册
     */
    public static final int LOGIN_FOR_REGISTER = 5;

    /**
     * 登录协议同意状态
     */
    public static final int STATUS_AGREE = 1;


    /**
     * 登录类型-绑定手机
     */
    public static final int BIND_PHONE = 5;

    /**
     * 登录类型-找回密码
     */
    public static final int FIND_PASSWORD = 4;

    /**
     * 登录类型-绑定账户
     */
    public static final int BIND_ACCOUNT = 3;

    /**
     * Two-value bind-account mode selector: 0 for captcha and 1 for password. It is independent of
     * BIND_ACCOUNT (3), which is a bind type rather than a mode.
     */
    public static final int BIND_ACCOUNT_FOR_CAPTCHA = 0;
    public static final int BIND_ACCOUNT_FOR_PW = 1;

    /**
     * 登录类型-强制升级
     */
    public static final int FORCE = 3;

    /**
     * 登录类型-可选升级
     */
    public static final int OPTION = 2;

    /**
     * 登录类型-无升级
     */
    public static final int NONE = 1;
    /**
     * 手机登录
     */
    public static final int PHONE_LOGIN = 1;

    /**
     * 账号注册
     */
    public static final int ACCOUNT_REGISTER = 2;

    /**
     * 安全验证
     */
    public static final int SECURITY_VERIFICARION = 6;

    /**
     * Equal to HTTP 403 Forbidden; this is the result code named for a session refresh.
     */
    public static final int CODE_REFRESH_SESSION = 403;

    /**
     * Equal to HTTP 500 Internal Server Error; this is the server-failure result code.
     */
    public static final int CODE_SERVER_ERR = 500;

    /**
     * A small result code (7) for a wrong login password, unlike the HTTP-sized 403 and 500 above.
     */
    public static final int CODE_LOGIN_PASSWORD_ERROR = 7;

    /**
     * 未成年人 不需要认证
     */
    public static final int NOT_AUTHENTICATION = 0;

    /**
     * 未成年人 认证通过
     */
    public static final int AUTHENTICATION_PASSED = 1;

    /**
     * 未成年人 认证为未成年
     */
    public static final int AUTHENTICATION_IMMATURITY = 2;

    /**
     * 不是有效手机号
     */
    public static final int CODE_NOT_OWN_NUMBER = 0;

    /**
     * 支付-微信
     */
    public static final int PAY_WEIXIN = 1;

    /**
     * 支付-支付宝
     */
    public static final int PAY_ALIPAY = 2;

    /**
     * 是有效手机号
     */
    public static final int CODE_OWN_NUMBER = 1;

    /**
     * 是本机号码
     */
    public static final int OWN_NUMBER = 0;

    /**
     * 不是本机号码
     */
    public static final int NOT_OWN_NUMBER = 1;

    /**
     * 已绑定手机号
     */
    public static final int REQUEST_CODE_SUCCESS = 0;

    /**
     * 未绑定手机号
     */
    public static final int REQUEST_ERROR_NOT_BIND_PHONE = 2;

    /**
     * 当前账号已绑定其它手机号
     */
    public static final int REQUEST_ERROR_ACCOUNT_BIND_PHONE_NOT_MATCH = 3;

    /**
     * 绑定账号失败
     */
    public static final int CODE_BIND_ACCOUNT_FAILURE = 1003;

    /**
     * 一键登录界面点击类型
     */
    public static final int SHANYAN_CLICK_TYPE = 1;

    /**
     * 一键登录界面的checkBox勾选状态
     */
    public static final int SHANYAN_ACTION_CHECKBOX_UNSELECTED = 0;

    /**
     * 一键登录界面的checkBox点击ID
     */
    public static final int SHANYAN_ACTION_ID_CHECKBOX = 2;

    /**
     * 获取授权
     */
    public static final int SHANYAN_AUTH_SUCCESS = 1000;

    /**
     * 一键登录界面返回
     */
    public static final int SHANYAN_BACK_CODE = 1011;

    /**
     * 第二层运营商协议
     */
    public static final int SHANYAN_CLICK_OPERATOR_AGREEMENT = 0;

    /**
     * 第二层用户协议
     */
    public static final int SHANYAN_CLICK_USER_AGREEMENT = 1;


    /**
     * 第二层隐私协议协议
     */
    public static final int SHANYAN_CLICK_PROTOCOL_PRIVACY = 2;

    /**
     * 第二层隐儿童协议
     */
    public static final int SHANYAN_CLICK_CHILD_AGREEMENT = 3;

    /**
     * 预取号
     */
    public static final int SHANYAN_GET_PHONE_INFO = 1022;

    /**
     * 一键登录界面不是我的号码
     */
    public static final int CODE_LOGIN_CANCEL = 1001;

    /**
     * 一键登录失败
     */
    public static final int CODE_LOGIN_FAILURE = 1002;

    /**
     * 实名认证失败
     */
    public static final int CODE_BIND_AUTH_FAILURE = 1004;
    /**
     * 埋点用-注册
     */
    public static final int LOGIN_CALLBACK_REGISTER = 1;
    /**
     * 埋点用-注册并绑定
     */
    public static final int LOGIN_CALLBACK_REGISTER_BIND = 2;
    /**
     * 登录用户还没有绑定手机号
     */
    public static final int NO_BING_PHONE = -1;

    /**
     * 富文本的协议类型-冰川
     */
    public static final int PROTOCOL_CODE_BINCHUAN = 0;
    /**
     * 富文本的协议类型
     */
    public static final int PROTOCOL_CODE_PRIVACY = 1;
    /**
     * 富文本的协议类型 -隐私
     */
    public static final int PROTOCOL_CODE_USER_PRIVACY = 2;
    /**
     * 富文本的协议类型 -儿童隐私
     */
    public static final int PROTOCOL_CODE_CHILD_PRIVACY = 3;

    /**
     * Has the same value as PHONE_LOGIN and LOGIN_FOR_PHONE (1). Equal ints cannot be told apart
     * at runtime, so a comparison against the wrong one of these still matches.
     */
    public static final int PHONE_REGISTER_LOGIN = 1;
    /**
     * GLACIER_AGREEMENT (1) and PRIVACY_AGREEMENT (0) run in the opposite order to
     * PROTOCOL_CODE_BINCHUAN (0) and PROTOCOL_CODE_PRIVACY (1). A value from one group cannot be
     * passed where the other is expected without mapping it.
     */
    public static final int GLACIER_AGREEMENT = 1;
    public static final int PRIVACY_AGREEMENT = 0;
    /**
     * Jump targets from the phone-login screen: 0 leads to account login and 1 to the account
     * center. GO_ONE_KEY_LOGIN continues the sequence with 2.
     */
    public static final int PHONE_LOGIN_JUMP_ACCOUNT_LOGIN = 0;
    public static final int PHONE_LOGIN_JUMP_ACCOUNT_CENTER = 1;

    public static final int GO_ONE_KEY_LOGIN= 2;

    /**
     * The config and user-info caches use a .cache suffix, while FILE_NAME_ACCOUNT_HISTORY has no
     * extension.
     */
    public static final String FILE_NAME_CONFIG = "config.cache";
    public static final String USER_INFO_FILE = "userinfo.cache";
    public static final String FILE_NAME_ACCOUNT_HISTORY = "account";
    /**
     * Same string as FILE_NAME_LOG_LECEL below, so the keys looked up under either name
     * (KEY_FREE_URL, KEY_FREE_BO, PROPERTIES_LOG_LEVEL) are read from one q1sdk.properties file.
     */
    public static final String FILE_NAME_PROPERTIES = "q1sdk.properties";
    public static final String KEY_FREE_URL = "q1_free_url";
    public static final String KEY_FREE_BO = "q1_free_bo";
    public static final String FILE_NAME_LOG_LECEL = "q1sdk.properties";
    /**
     * The default log level, "1024", is a String, so it must be parsed before it can be compared
     * with int levels such as LOG_LEVEL_NONE (0).
     */
    public static final String PROPERTIES_LOG_LEVEL = "q1sdk_log_level";

    //默认增加粗略显示log级别
    public static final String PROPERTIES_DEFAULT_LOG_LEVEL = "1024";


    /**
     * 保存最大的行数
     */
    public final static int SAVE_MAX_LOGCAT_LINE = 10000;

    /**
     * 倒计时总时长为 1分钟，每秒执行一次
     */
    public static final long TOTAL_COUNTDOWN_TIME = 60 * 1000;
    /**
     * Countdown tick in milliseconds: TOTAL_COUNTDOWN_TIME of 60 * 1000 = 60000 ms divided by 1000
     * ms gives 60 ticks, one per second. The product is computed as an int and then widened to
     * long, which cannot overflow at this size.
     */
    public static final long TOTAL_COUNTDOWN_SECOND = 1000;

    /**
     * 游戏上报接口 错误
     */
    public final static int RESULTS_ERROR_CODE = -1;

    /**
     * 日志输出的等级
     */
    public static final int LOG_LEVEL_NONE = 0;      // 不打印

}
