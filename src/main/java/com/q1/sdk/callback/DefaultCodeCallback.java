/*
 * Handles the response to a verification-code request for one screen. On success it starts a
 * countdown on the get-code button, shows a hint with the phone in the optional text view, and
 * shows a toast. On failure it shows the message as a toast or, for the not-bound-phone message,
 * turns the text view into a help prompt. The captcha type given at construction picks which
 * success or failure event is reported. Types other than the four listed report nothing.
 */
package com.q1.sdk.callback;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.helper.CountDownTimerUtils;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.ResUtils;
import com.q1.sdk.utils.StringUtil;

/**
 * 获取验证码的公共Callback
 */
public class DefaultCodeCallback implements InnerCallback<String> {
    /**
     * Taken from SdkRuntime at construction and used only to resolve colors for the text view.
     */
    public Context mContext;
    /**
     * 获取验证码类型
     */
    private int getCaptchaType;
    private Button mBtnGetcode;
    private EditText mEditCode;
    private TextView mTextView;

    /**
     * Null until the first success, then replaced by a new timer on every successful response.
     */
    public CountDownTimerUtils mCountDownTimerUtils;

    /**
     * mTextView may be null, and each use of it is guarded.
     */
    public DefaultCodeCallback(int getCaptchaType, Button mBtnGetcode, EditText mEditCode, TextView mTextView) {
        mContext = SdkRuntime.getInstance().getContext();
        this.mBtnGetcode = mBtnGetcode;
        this.mEditCode = mEditCode;
        this.mTextView = mTextView;
        this.getCaptchaType = getCaptchaType;
    }


    private void setTextView(String text) {
        if (this.mTextView != null) {
            this.mTextView.setText(text);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Q1LogUtils.d("get code failure:" + msg + "errorCode:" + code);
        // An empty or null message ends handling with no toast, hint or report.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The not-bound-phone case tints the text view and swaps in the help text. It then returns
        // before the toast and the failure report.
        if (msg.contains("未绑定手机")) {
            if (this.mTextView != null) {
                this.mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_bc9600));
            }
            setTextView(ResUtils.getString(R.string.q1_help));
            return;
        }
        Q1ToastUtils.showTips(msg);


        if(getCaptchaType == CommConstants.BIND_ACCOUNT) {
            Reporter.report(ReportConstants.REQUEST_BIND_ACCOUNT_GETCAPTCHA_FAILED, Reporter.params(msg, code));
        }
        if(getCaptchaType == CommConstants.BIND_PHONE) {
            Reporter.report(ReportConstants.REQUEST_BIND_GET_CAPTCHA_FAILED, Reporter.params(msg, code));
        }
        if(getCaptchaType == CommConstants.FIND_PASSWORD){
            Reporter.report(ReportConstants.REQUEST_FINDPW_CAPTCHA_FAILED, Reporter.params(msg, code));
        }
        if(getCaptchaType == CommConstants.LOGIN_FOR_PHONE) {
            Reporter.report(ReportConstants.REQUEST_PHONE_CAPTCHA_FAILED, Reporter.params(msg, code));
        }


    }

    @Override
    public void onSuccess(String phone, String msg) {
        Q1LogUtils.d("get captchas success:" + msg);
        // The countdown runs on the get-code button, with the localized get-captcha label and the
        // total time and second constants passed in.
        this.mCountDownTimerUtils = new CountDownTimerUtils(this.mBtnGetcode, ResUtils.getString(R.string.q1_get_captcha), CommConstants.TOTAL_COUNTDOWN_TIME, CommConstants.TOTAL_COUNTDOWN_SECOND);
        this.mCountDownTimerUtils.start();
        // The success payload phone is appended after a space to the sent-verification text.
        String hint = ResUtils.getString(R.string.q1_send_verification_for_phone) + " " + phone;
        if (this.mTextView != null) {
            this.mTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_888888));
            this.mTextView.setText(StringUtil.setTextColor(hint));
        }
        // The toast is shown even when there is no text view for the hint.
        Q1ToastUtils.showTips(ResUtils.getString(R.string.q1_send_verification_success));


        if(getCaptchaType == CommConstants.BIND_ACCOUNT){
            Reporter.report(ReportConstants.REQUEST_BIND_ACCOUNT_GETCAPTCHA_SUC, Reporter.params(msg, 0));
        }
        if(getCaptchaType == CommConstants.BIND_PHONE){
            Reporter.report(ReportConstants.REQUEST_BIND_GET_CAPTCHA_SUC, Reporter.params(msg, 0));
        }
        if(getCaptchaType == CommConstants.FIND_PASSWORD){
            Reporter.report(ReportConstants.REQUEST_FINDPW_CAPTCHA_SUC, Reporter.params(msg, 0));
        }
        if(getCaptchaType == CommConstants.LOGIN_FOR_PHONE){
            Reporter.report(ReportConstants.REQUEST_PHONE_CAPTCHA_SUC, Reporter.params(msg, 0));
        }
    }
}
