/*
 * Delivers SDK outcomes (payment, real-name auth, account binding and login) to the game's
 * Q1Callback held by SdkRuntime. The callback is looked up again on every call, so one registered
 * later is still reached. Payment results also feed analytics from the pay parameters stored in
 * SdkRuntime and are posted to the UI thread. The other results are delivered synchronously on the
 * caller's thread. Each delivery does nothing when no callback is registered.
 */
package com.q1.sdk.callback;

import bolts.Task;

import com.q1.sdk.analytics.AnalyticsManager;
import com.q1.sdk.bo.FreeBo;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.concurrent.Callable;

public class CallbackManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile CallbackManager sInstance;

    private CallbackManager() {
    }

    private Q1Callback getCallback() {
        return SdkRuntime.getInstance().getCallback();
    }

    public static CallbackManager getInstance() {
        if (sInstance == null) {
            synchronized (CallbackManager.class) {
                if (sInstance == null) {
                    sInstance = new CallbackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the pay parameters last stored under the free-info key; without them no analytics
     * event is sent. The extra carries the wrapped pay extra plus the outcome: extra "E", code
     * 1001 and msg "x" give "E;code=1001;msg=x" and go to onPayCancel, while code 0 goes to
     * onPayEnd and every other code to onPayError.
     */
    private void reportPayEvent(int code, String msg) {
        PayParams payParams = (PayParams) SdkRuntime.getInstance().get(CommConstants.KEY_SHARED_PARAMS_REPORT_FREE_INFO, null);
        if (payParams == null) {
            return;
        }
        String wrapperPayExtra = Q1Utils.wrapperPayExtra(payParams);
        EventParams paymentEventParams = Q1Utils.getPaymentEventParams(payParams, wrapperPayExtra);
        paymentEventParams.setExtra(wrapperPayExtra + ";code=" + code + ";msg=" + msg);
        if (code == 0) {
            AnalyticsManager.getInstance().onPayEnd(paymentEventParams);
        } else if (code == 1001) {
            AnalyticsManager.getInstance().onPayCancel(paymentEventParams);
        } else {
            AnalyticsManager.getInstance().onPayError(paymentEventParams);
        }
    }

    public void dispatchFreeResult(final int code, final String msg) {
        Q1LogUtils.d("dispatchFreeResult(): code = [" + code + "], message = [" + msg + "]");
        // Analytics is reported before the callback check, so the event is sent even when no game
        // callback is registered.
        reportPayEvent(code, msg);
        final Q1Callback callback = getCallback();
        final PaymentResult paymentResult = new PaymentResult();
        paymentResult.setMessage(msg);
        paymentResult.setResult(code);
        if (callback == null) {
            return;
        }
        // bolts Task.call with UI_THREAD_EXECUTOR runs the game callback on the main thread,
        // whatever thread delivered the result.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                callback.onPaymentCallback(paymentResult);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onAuthResult(AuthResult authResult) {
        Q1Callback callback = SdkRuntime.getInstance().getCallback();
        if (callback == null) {
            return;
        }
        callback.onAuthCallback(authResult);
    }

    public void onBindAccountResult(BindingResult bindingResult) {
        Q1Callback callback = SdkRuntime.getInstance().getCallback();
        if (callback == null) {
            return;
        }
        callback.onBindingCallback(bindingResult);
    }

    /**
     * The dispatched flag lets each FreeBo be delivered at most once, so a second result for the
     * same payment object is dropped.
     */
    public void onFreeResult(FreeBo freeBo) {
        if (freeBo.dispatched) {
            return;
        }
        freeBo.dispatched = true;
        dispatchFreeResult(freeBo.code, freeBo.message);
    }

    /**
     * Failure paths pass a null userInfo, and the LoginResult is built only when a callback
     * exists.
     */
    public void onLoginResult(int code, UserInfo userInfo, String msg) {
        Q1Callback callback = getCallback();
        if (callback == null) {
            return;
        }
        LoginResult loginResult = new LoginResult();
        loginResult.setResult(code);
        loginResult.setMessage(msg);
        loginResult.setUserInfo(userInfo);
        callback.onLoginCallback(loginResult);
    }
}
