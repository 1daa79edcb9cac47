/*
 * Defines the analytics event names and the event property keys that the SDK reports. Every field
 * is public static String without final, so none is a compile-time constant: they cannot serve as
 * switch case labels, and any code can reassign them at runtime. Event names are lowercase
 * snake_case strings grouped by flow: lifecycle and game events, one-key, phone and account login,
 * privacy dialogs, binding, password recovery and payment. A few camelCase or single-word values,
 * such as userId, account and orderNo, are property keys attached to events. The reported string,
 * not the field name, is what appears in collected data, and in several fields the two differ.
 */
package com.q1.sdk.constant;

/**
 * Analysy
 */
public class ReportConstants {

    /*-----------------------------------------微端设计埋点start -------------------------------------------*/
    public static String Q1_CALL_LOGIN = "q1_call_login"; //调用登录接口
    /**
     * The lifecycle events share the q1_ prefix, which sets them apart from the user-behaviour
     * events below, whose prefixes name a screen or flow.
     */
    public static String Q1_AUTO_LOGIN = "q1_auto_login"; //二次登录
    /**
     * Initialization has separate error and normal event names rather than one event carrying a
     * result field.
     */
    public static String Q1_INIT_SDK_ERROR = "q1_init_sdk_error"; //初始化sdk异常
    public static String Q1_INIT_SDK = "q1_init_sdk"; //初始化sdk
    /**
     * Fetching user info is reported as two names, _suc and _failed. Most request events below
     * follow the same suffix pattern.
     */
    public static String Q1_GET_USER_INFO_SUC = "q1_get_user_info_suc"; //获取用户信息成功
    public static String Q1_GET_USER_INFO_FAILED = "q1_get_user_info_failed"; //获取用户信息失败
    public static String Q1_CREATE_ROLE = "q1_create_role"; //创建游戏角色
    public static String Q1_ROLE_LEVEL_UP = "q1_role_level_up"; //游戏角色升级
    public static String Q1_ROLE_LOGIN = "q1_role_login"; //游戏角色登录
    public static String Q1_GAME_START = "q1_game_start"; //游戏启动
    public static String Q1_PAUSE = "q1_pause"; //游戏暂停
    public static String Q1_SELECT_SERVER = "q1_select_server"; //游戏选服
    public static String Q1_RESUME = "q1_resume"; //游戏返回
    /**
     * Payment start event. The order property keys that go with payment are declared at the end of
     * the class.
     */
    public static String Q1_PAY_BEGIN = "q1_pay_begin"; //游戏支付


    /*-----------------------------------------微端设计埋点end -------------------------------------------*/


    /*-----------------------------------------用户行为打点start -------------------------------------------*/
    /*  一键登录行为 */
    public static String ONEKEY_CLICK_ONEKEY_LOGIN = "onekey_click_onekey_login"; // 一键登录页面 一键登录按钮点击
    /**
     * One-key screen clicks all use the onekey_click_ prefix followed by the control that was
     * clicked.
     */
    public static String ONEKEY_CLICK_MOBILE_LOGIN = "onekey_click_mobile_login"; // 一键登录页面 手机号登陆按钮点击
    public static String ONEKEY_CLICK_ACCOUNT_LOGIN = "onekey_click_account_login"; // 一键登录页面 账号登陆按钮点击
    public static String ONEKEY_CLICK_VISITOR_LOGIN = "onekey_click_visitor_login"; // 一键登录页面 游客登陆按钮点击
    public static String ONEKEY_CLICK_CLOSE_UI = "onekey_click_close_ui"; // 一键登录界面关闭按钮点击
    public static String ONEKEY_CLICK_USER_AGREEMENT = "onekey_click_user_agreement"; // 一键登录页面 用户协议点击
    public static String ONEKEY_CLICK_PRIVACY_POLICY = "onekey_click_privacy_policy"; // 一键登录页面 隐私政策点击
    /**
     * The field says CHILDREN_POLICY, but the reported string ends in children_privacy. The PRI_,
     * LOGIN_ and REGEIST_ children fields follow the same pattern.
     */
    public static String ONEKEY_CLICK_CHILDREN_POLICY = "onekey_click_children_privacy"; // 一键登录页面 儿童协议点击
    public static String ONEKEY_CLICK_OPERATOR_AGREEMENT = "onekey_click_operator_agreement"; // 一键登录页面 运营协议点击

    /* (手机号注册/登陆)行为  */
    public static String PHONE_CLICK_LOGIN = "phone_click_login"; // 手机号登陆页面 登陆按钮点击
    /**
     * Phone-login screen clicks use the phone_click_ prefix. PHONE_CLICK_BACK_ONEKEY records a
     * switch back to one-key login.
     */
    public static String PHONE_CLICK_CAPTCHA = "phone_click_captcha"; // 手机号登陆页面 获取验证码点击
    public static String PHONE_CLICK_ACCOUNT_LOGIN = "phone_click_account_login"; // 手机号登陆页面 账号登陆点击
    public static String PHONE_CLICK_BACK_ONEKEY = "phone_click_back_onekey"; // 手机号登陆页面 切换为一键登陆点击
    public static String PHONE_CLICK_CLOSE = "phone_click_close"; // 手机号登陆页面 关闭按钮点击


    /* 账号登陆  */
    public static String ACCOUNT_CLICK_LOGIN = "account_click_login"; // 账号登陆页面 登陆按钮点击
    /**
     * Account-login clicks use the account_click_ prefix and mirror the phone screen's login,
     * close and back-to-one-key events.
     */
    public static String ACCOUNT_CLICK_FORGET_PW = "account_click_forget_pw"; //账号登陆页面 忘记密码按钮点击
    public static String ACCOUNT_CLICK_REGISTER = "account_click_register"; // 账号登陆页面 立即注册点击
    public static String ACCOUNT_CLICK_PHONE_LOGIN = "account_click_phone_login"; // 账号登陆页面 手机登陆点击
    public static String ACCOUNT_CLICK_CLOSE = "account_click_close"; //  账号登陆页面 关闭按钮点击
    public static String ACCOUNT_CLICK_BACK_ONEKEY = "account_click_back_onekey"; // 账号登陆页面 切换一键登陆点击


    /* (手机号验证码)行为  */
    public static String PHONE_LOGIN_CLICK_VISITOR_LOGIN = "phone_login_click_visitor_login"; // 手机号二次登陆页面 游客登陆按钮点击

    /* 手机弹框被动发送的行为  */
    public static String SHOW_MOBILE_DIFF_BINDPHONE_ALERT = "show_mobile_diff_bingphone_alert";//当前登陆手机号与绑定手机登称不一致时，弹出框事件
    /**
     * The string spells nobing, unlike the NOBIND field name. SHOW_MOBILE_DIFF_BINDPHONE_ALERT
     * above likewise sends bingphone. These alerts use the show_ prefix because they record a
     * dialog appearing, not a tap.
     */
    public static String SHOW_NOBIND_PHONE_ALERT = "show_nobing_phone_alert";//手机号登陆失败提示事件，支持重新登录还是切换到账号登陆（类似短信不够之类的）
    /**
     * Registration-result alerts are split by number: localmobile for the device's own number,
     * mobile otherwise. CommConstants.OWN_NUMBER (0) and NOT_OWN_NUMBER (1) name the same split.
     */
    public static String SHOW_REGEIST_RESULT_LOCALMOBILE_ALERT = "show_regeist_result_localmobile_alert";//注册结果弹窗提示（手机号是本机号码）的弹框提示
    public static String SHOW_REGEIST_RESULT_MOBILE_ALERT = "show_regeist_result_mobile_alert";//注册结果弹窗提示（手机号不是本机号码）的弹窗

    /*  隐私协议行为  */
    public static String PRI_CLICK_AGREEMENT_AGREE = "pri_click_agreement_agree"; // 隐私协议弹窗页面同意按钮点击
    /**
     * Agree and refuse on the privacy dialog are recorded as two separate event names.
     */
    public static String PRI_CLICK_AGREEMENT_REFUSE = "pri_click_agreement_refuse"; // 隐私协议弹窗页面拒绝使用按钮点击

    /**
     * Policy links inside the privacy dialog use pri_click_. The one-key, login and register
     * screens have parallel link events with their own prefixes.
     */
    public static String PRI_CLICK_USER_AGREEMENT = "pri_click_user_agreement"; // 隐私协议弹窗页面用户协议点击
    public static String PRI_CLICK_PRIVACY_POLICY = "pri_click_privacy_policy"; // 隐私协议弹窗隐私政策点击
    public static String PRI_CLICK_CHILDREN_POLICY = "pri_click_children_privacy"; // 隐私协议弹窗隐儿童政策点击


    /* 账号注册相关 */
    public static String REGISTER_CLICK_REGISTER = "register_click_register"; // 账号注册按钮
    /**
     * The request_ prefix marks request outcomes, as opposed to the _click_ events that mark taps.
     */
    public static String REQUEST_ACCOUNT_LOGIN_SUC = "request_account_login_suc"; //账号登陆成功
    public static String REQUEST_ACCOUNT_LOGIN_FAILED = "request_account_login_failed"; //账号登陆失败

    /* 手机号登陆相关  */
    public static String REQUEST_PHONE_LOGIN_SUC = "request_phone_login_suc"; //手机号登陆成功
    public static String REQUEST_PHONE_LOGIN_FAILED = "request_phone_login_failed"; //手机号登陆失败
    /**
     * Captcha results are recorded separately from phone-login results, so a captcha failure does
     * not show up as a login failure.
     */
    public static String REQUEST_PHONE_CAPTCHA_SUC = "request_phone_captcha_suc"; //手机号验证码获取成功
    public static String REQUEST_PHONE_CAPTCHA_FAILED = "request_phone_captcha_failed"; //手机号验证码获取失败

    /* 游客登陆相关  */
    public static String REQUEST_VISITOR_LOGIN_SUC = "request_visitor_login_suc"; //游客登陆成功
    /**
     * Visitor login has its own outcome pair, separate from PHONE_LOGIN_CLICK_VISITOR_LOGIN, which
     * records the tap.
     */
    public static String REQUEST_VISITOR_LOGIN_FAILED = "request_visitor_login_failed"; //游客登陆失败

    /* 扇衍相关  */
    public static String REQUEST_SHANYAN_INIT_SUC = "request_shanyan_init_suc"; //扇衍sdk初始化成功
    /**
     * One-key provider steps are listed as init, number pre-fetch, auth code and login result, and
     * each step has _suc and _failed strings.
     */
    public static String REQUEST_SHANYAN_INIT_FAILED = "request_shanyan_init_failed"; //扇衍sdk初始化失败
    public static String REQUEST_SHANYAN_PREGET_SUC = "request_shanyan_preget_suc"; //扇衍sdk预取号成功
    public static String REQUEST_SHANYAN_PREGET_FAILED = "request_shanyan_preget_failed"; //扇衍sdk预取号失败
    public static String REQUEST_SHANYAN_GETAUTH_SUC = "request_shanyan_getauth_suc"; //扇衍sdk获取授权码成功
    public static String REQUEST_SHANYAN_GETAUTH_FAILED = "request_shanyan_getauth_failed"; //扇衍sdk获取授权码失败
    public static String REQUEST_ONE_KEY_LOGIN_SUC = "request_onekey_login_suc"; //一键登录成功
    public static String REQUEST_ONE_KEY_LOGIN_FAILED = "request_onekey_login_failed"; //一键登录失败
    /**
     * The field starts with REQUEST_, but the string starts with register_click_, so it groups
     * with register clicks in reported data.
     */
    public static String REQUEST_CLICK_ACCOUNT_EXIST = "register_click_account_exist"; //账号已经存在
    /**
     * Screen-display events use show_<screen>_ui. SHOW_ACCOUNT_REGISTER has no _ui suffix,
     * although SHOW_REGISTER_UI does.
     */
    public static String SHOW_REGISTER_UI = "show_register_ui";//打开注册页面
    public static String SHOW_ACCOUNT_LOGIN_UI = "show_account_login_ui";//打开账号登陆页面的展示
    public static String SHOW_ONEKEY_LOGIN_UI = "show_onekey_login_ui";//打开一键登录页面的展示
    public static String SHOW_PHONE_LOGIN_UI = "show_phone_login_ui";//打开手机号登陆页面的展示
    public static String SHOW_ACCOUNT_REGISTER = "show_account_register";//打开账号注册页面事件


    /* google play监察相关 */
    public static String SHOW_FIRST_PRI_UI = "show_first_pri_ui";//打开首次登陆隐私协议展示事件
    /**
     * Policy pages each have a show_ display event, separate from the click events that open them.
     */
    public static String SHOW_PRIVACY_POLICY_UI = "show_privacy_policy_ui";//打开隐私政策页面展示事件
    public static String SHOW_CHILDREN_UI = "show_children_privacy_ui";//打开儿童隐私政策页面展示事件
    public static String SHOW_USER_AGREEMENT_UI = "show_user_agreement_ui";//打开用户协议页面展示事件


    /*-----------------------------------------用户行为打点end -------------------------------------------*/


    /*-----------------------------------------手机号扇衍埋点start -------------------------------------------*/
    public static String USERID = "userId";                  //用户名
    /**
     * Property keys, not event names: camelCase values for user id, phone number, url, result code
     * and message.
     */
    public static String MOBILE = "mobile";                  //手机号
    public static String URL = "url";                  //地址
    public static String RESULT_CODE = "resultCode";                  //结果
    public static String MSG = "msg";                  //信息

    /*-----------------------------------------手机号扇衍埋点end -------------------------------------------*/

    /*-----------------------------------------邮件登录埋点 start-------------------------------------------*/
    /*-----------------------------------------金山登录埋点 start-------------------------------------------*/

    /* 点击登陆 */
    public static String LOGIN_CLICK_PRIVACY_POLICY = "login_click_privacy_policy";       //隐私政策页面点击X
    /**
     * Close events on the policy pages use the login_click_ prefix.
     */
    public static String LOGIN_CLICK_CHILDREN_POLICY = "login_click_children_privacy";  //儿童政策页面点击X
    public static String LOGIN_CLICK_USER_AGREEMENT = "login_click_user_agreement";     //用户协议页面点击X

    /* 升级提示行为*/
    public static String UPGRADE_CLICK_BIND_ACCOUNT = "upgrade_click_bind_account";     //沙漏金山升级提示界面，点击-已有游戏账号，去绑定
    /**
     * Upgrade prompt actions are bind an existing account, register quickly, or postpone.
     * SHOW_UPGRADE_UI records the prompt being shown.
     */
    public static String UPGRADE_CLICK_ACCOUNT_REGISTER = "upgrade_click_account_register";//沙漏金山升级提示界面，点击-快速注册账号
    public static String UPGRADE_CLICK_NEXT_TIME = "upgrade_click_next_time";//金山引导升级提示界面点击-下次再说
    public static String SHOW_UPGRADE_UI = "show_upgrade_ui";//沙漏金山升级提示界面的展示事件

    /* 邮件登陆 */

    public static String BIND_CLICK_NEXT_STEP = "bind_click_next_step";     //金山引导绑定提示界面，点击-下一步，去绑定
    /**
     * The bind and real-name prompts each pair a proceed action with a next_time postpone action.
     */
    public static String BIND_CLICK_NEXT_TIME = "bind_click_next_time";    //金山引导绑定提示界面，点击-下次再说
    public static String AUTH_CLICK_AUTH_CONFIRM = "auth_click_auth_confirm";     //金山引导实名认证提示界面，点击-立即认证按钮
    public static String AUTH_CLICK_NEXT_TIME = "auth_click_next_time"; //金山引导实名认证提示界面，点击-下次再说按钮
    /**
     * The string is show_bindaccount_ui, with no underscore between bind and account.
     */
    public static String SHOW_BIND_ACCOUNT_UI = "show_bindaccount_ui";    //绑定已有账号的展示事件
    public static String SHOW_AUTH_UI = "show_auth_ui";     //实名认证页面界面的展示事件


    /* 注册升级 */
    public static String REGEIST_CLICK_PRIVACY_POLICY = "regeist_click_privacy_policy";//注册升级界面-隐私政策协议点击
    /**
     * Register-upgrade screen policy links use the regeist_click_ prefix.
     */
    public static String REGEIST_CLICK_CHILDREN_POLICY = "regeist_click_children_privacy";//注册升级界面-儿童隐私政策协议点击
    public static String REGEIST_CLICK_USER_AGREEMENT = "regeist_click_user_agreement";//注册升级界面-用户协议政策协议点击
    /**
     * The string prefix upgraregeist_ follows the field name, and the register event's string
     * spells regsiter.
     */
    public static String UPGRAREGEIST_CLICK_NEXT_TIME = "upgraregeist_click_next_time";//沙漏金山升级提示界面，点击-下次再次
    public static String UPGRAREGEIST_CLICK_REGISTER = "upgraregeist_click_regsiter";//沙漏金山升级提示界面，点击-注册

    /* 找回密码 */
    public static String SHOW_FORGOT_PASSWORD_UI = "show_forgot_password_ui";     //找回密码界面的展示事件
    /**
     * Password-recovery clicks use the findpw_click_ prefix, and the request outcomes below use
     * request_findpw_.
     */
    public static String FINDPW_CLICK_GETCAPTCHA = "findpw_click_get_captcha";   //重置密码页面-获取验证码点击
    public static String FINDPW_CLICK_CONFIRM = "findpw_click_confirm";    //重置密码页面-确认按钮点击
    public static String FINDPW_CLICK_NEED_HELP = "findpw_click_need_help";    //重置密码页面-遇到困难？去联系客服
    /**
     * Captcha and confirm outcomes are separate pairs, so a failure can be placed at either step.
     */
    public static String REQUEST_FINDPW_CAPTCHA_SUC = "request_findpw_captcha_suc";  //找回密码-获取验证码-成功
    public static String REQUEST_FINDPW_CAPTCHA_FAILED = "request_findpw_captcha_failed"; //找回密码-获取验证码-失败
    public static String REQUEST_FINDPW_SUC = "request_findpw_suc";//  //找回密码-确认按钮-成功
    public static String REQUEST_FINDPW_FAILED = "request_findpw_failed";//  //找回密码-确认按钮-失败

    /* 重置密码 */
    public static String SHOW_RESETPWD_UI = "show_resetpw_ui";     //重置密码界面的展示事件
    /**
     * Reset-password confirm click and its two outcomes share the resetpw stem.
     */
    public static String RESETPWD_CLICK_CONFIRM = "resetpw_click_confirm";//  //重置密码-确认按钮
    public static String REQUEST_RESETPWD_CONFIRM_SUC = "request_resetpw_confirm_suc";  //重置密码-确认-成功
    public static String REQUEST_RESETPWD_CONFIRM_FAILED = "request_resetpw_confirm_failed"; //重置密码-确认-失败


    /* 保存金山登录信息 */
    public static String REQUEST_GET_CONFIG_SUC = "request_get_config_suc";//  //获取金山登录接口-成功
    /**
     * Config fetch outcome pair for the login configuration request.
     */
    public static String REQUEST_GET_CONFIG_FAILED = "request_get_config_failed"; //获取金山登录接口-失败


    /*  绑定信息提示 */
    public static String SHOW_BIND_PHONE_UI = "show_bind_phone_ui";//  //绑定安全手机号展示事件
    /**
     * Bind-security-phone screen clicks: get captcha, confirm, and postpone.
     */
    public static String BIND_PHONE_CLICK_GET_CAPTCHA = "bind_phone_click_get_captcha";//   //绑定安全手机号-获取验证码
    public static String BIND_PHONE_CLICK_CONFIRM = "bind_phone_click_confirm";//   //绑定安全手机号-确认按钮
    public static String BIND_PHONE_CLICK_NEXT_TIME = "bind_phone_click_next_time";//   //绑定安全手机号-下次再说

    /* 设置密码 */
    public static String SHOW_SET_PW_UI = "show_set_password_ui";//  //设置密码展示事件
    /**
     * Set-password submit and postpone clicks, with the outcome pair below.
     */
    public static String SETTING_PW_CLICK_SUBMIT = "setting_pw_click_submit";//   //设置密码-提交按钮
    public static String SETTING_PW_NEXT_TIME = "setting_pw_next_time";//   //设置密码-下次再说
    /**
     * The outcome strings are request_setting_pw_*, matching the set-password flow above.
     */
    public static String REQUEST_SETTING_PW_SUC = "request_setting_pw_suc";//   //重置密码-设置密码-成功
    public static String REQUEST_SETTING_PW_FAILED = "request_setting_pw_failed";//    //重置密码-设置密码-失败


    /* 绑定手机号提示 */
    public static String REQUEST_CHECK_LOCALMOBILE_SUC = "request_check_localmobile_suc";//注册-已经登陆账号-校验是否本机-成功
    public static String REQUEST_CHECK_LOCALMOBILE_FAILED = "request_check_localmobile_failed";//注册-已经登陆账号-校验是否本机-失败
    /**
     * request_register_* is a different string from request_account_register_* below, so the two
     * registration outcomes are counted separately.
     */
    public static String REQUEST_REGISTER_SUC = "request_register_suc"; //注册-注册POST-成功
    public static String REQUEST_REGISTER_FAILED = "request_register_failed";//注册-注册POST-失败
    /**
     * Session-refresh outcomes; CommConstants.CODE_REFRESH_SESSION (403) is the result code with
     * the matching name.
     */
    public static String REQUEST_REFRESH_SESSION_SUC = "request_refresh_session_suc";//绑定手机号-刷新session-成功
    public static String REQUEST_REFRESH_SESSION_FAILED = "request_refresh_session_failed"; //绑定手机号-刷新session-失败
    /**
     * Password-based account-bind outcomes, followed by the click that triggers them.
     */
    public static String REQUEST_BIND_ACCOUNT_PW_SUC = "request_bind_account_pw_suc"; //绑定手机号-绑定账号-密码-绑定成功
    public static String REQUEST_BIND_ACCOUNT_PW_FAILED = "request_bind_account_pw_failed";//绑定手机号-绑定账号-密码-绑定失败
    public static String BIND_ACCOUNT_PW_CLICK_BIND = "bindaccount_pw_click_bind";//绑定手机号-绑定账号-密码-绑定按钮
    /**
     * Captcha-based account-bind clicks, the counterpart of the password events.
     * CommConstants.BIND_ACCOUNT_FOR_CAPTCHA (0) and BIND_ACCOUNT_FOR_PW (1) select between the
     * two modes.
     */
    public static String BIND_ACCOUNT_CAPTCHA_CLICK_BIND = "bindaccount_captcha_click_bind";//绑定手机号-绑定账号-绑定按钮
    public static String BIND_ACCOUNT_CAPTCHA_CLICK_CAPTCHA = "bindaccount_captcha_click_captcha";//绑定手机号-绑定账号-点击获取验证码


    /**
     * A property key, like ACCOUNT further down, not an event name.
     */
    public static String CAPTCHA = "captcha";
    /**
     * Display events for the two account-bind modes, one for password and one for captcha.
     */
    public static String SHOW_BIND_ACCOUNT_PW_UI = "show_bind_account_pw_ui";//绑定手机号-绑定账号-密码登陆
    public static String SHOW_BIND_ACCOUNT_CAPTCHA_UI = "show_bind_account_captcha_ui";//绑定手机号-绑定账号-验证码登陆

    /**
     * The check-account-exists strings write accountexist as one word.
     */
    public static String REQUEST_CHECK_ACCOUNT_EXIST_FAILED = "request_check_accountexist_failed"; //注册-验证账号是否存在-失败
    public static String REQUEST_CHECK_ACCOUNT_EXIST_SUC = "request_check_accountexist_suc";//注册-验证账号是否存在-成功
    /**
     * Captcha and submit outcomes for binding a phone.
     */
    public static String REQUEST_BIND_GET_CAPTCHA_SUC = "request_bind_get_captcha_suc"; //绑定手机号-获取绑定手机验证码-成功
    public static String REQUEST_BIND_GET_CAPTCHA_FAILED = "request_bind_get_captcha_failed";//绑定手机号-获取绑定手机验证码-失败
    public static String REQUEST_BIND_SUBMIT_SUC = "request_bind_submit_suc"; //绑定手机号-提交绑定手机-成功
    public static String REQUEST_BIND_SUBMIT_FAILED = "request_bind_submit_failed";//绑定手机号-提交绑定手机-失败
    public static String REQUEST_ACCOUNT_REGISTER_SUC = "request_account_register_suc";//账号注册-成功
    public static String REQUEST_ACCOUNT_REGISTER_FAILED = "request_account_register_failed";//账号注册-失败
    /**
     * Captcha get and bind outcomes for account binding, distinct from the password-bind pair
     * REQUEST_BIND_ACCOUNT_PW_*.
     */
    public static String REQUEST_BIND_ACCOUNT_GETCAPTCHA_SUC = "request_bind_account_getcaptcha_suc"; //绑定手机号-绑定邮箱-验证码-获取-成功
    public static String REQUEST_BIND_ACCOUNT_GETCAPTCHA_FAILED = "request_bind_account_getcaptcha_failed";//绑定手机号-绑定邮箱-验证码-获取-失败
    public static String REQUEST_BIND_ACCOUNT_CAPTCHA_SUC = "request_bind_account_captcha_suc";//绑定手机号-绑定邮箱-验证码-绑定-成功
    public static String REQUEST_BIND_ACCOUNT_CAPTCHA_FAILED = "request_bind_account_captcha_failed";//绑定手机号-绑定邮箱-验证码-绑定-失败
    /**
     * Real-name authentication outcome pair.
     */
    public static String REQUEST_REAL_AUTH_FAILED = "request_real_auth_failed";//实名认证-失败
    public static String REQUEST_REAL_AUTH_SUC = "request_real_auth_suc";//实名认证-成功
    /**
     * Security-phone outcome pair, separate from the request_bind_submit pair above.
     */
    public static String REQUEST_BIND_SECURITY_PHONE_SUC = "request_bind_security_phone_suc"; //设置安全手机-成功
    public static String REQUEST_BIND_SECURITY_PHONE_FAILED = "request_bind_security_phone_failed";//设置安全手机-失败

    /*-----------------------------------------金山登录埋点 end --------------------------------------------*/

    public static String ACCOUNT = "account";

    /*-----------------------------------------邮件登录埋点  end -------------------------------------------*/

    /*-----------------------------------------支付 start ----------------------------------------------*/
    public static String ORDER_NO = "orderNo"; //游戏订单号
    /**
     * Payment property keys. ORDER_NUM sends payNum, not orderNum, so data keyed on the field name
     * will not match.
     */
    public static String ORDER_ITEM = "orderItem"; //商品名
    public static String ORDER_NUM = "payNum"; //mq订单号
    /**
     * Property key for the order signature.
     */
    public static String ORDER_SIGN = "orderSign"; //订单签名

    /*----------------------------------------支付 end ---------------------------------------------*/

}
