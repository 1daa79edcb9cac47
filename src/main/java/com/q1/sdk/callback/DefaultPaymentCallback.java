/*
 * Handles the pay-center order response using one FreeBo per callback instance. Code 1 closes the
 * SDK pages and opens FreeActivity with the returned URL and that FreeBo. Any other code, or a
 * request failure, fills the FreeBo and dispatches it through CallbackManager, which delivers it
 * at most once.
 */
package com.q1.sdk.callback;

import com.q1.sdk.R;
import com.q1.sdk.bo.FreeBo;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.entity.OrderEntity;
import com.q1.sdk.free.FreeActivity;
import com.q1.sdk.manager.PageManager;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.ResUtils;

/**
 * 支付中心回调来源
 */
public class DefaultPaymentCallback extends DefaultResponseCallback<OrderEntity> {
    private FreeBo mPaymentBo;

    public DefaultPaymentCallback() {
        this.mPaymentBo = new FreeBo();
    }

    @Override
    public void onSuccess(OrderEntity response) {
        // A null response dispatches nothing.
        if (response == null) {
            return;
        }
        if (response.getCode() == 1) {
            String url = response.getUrl();
            Q1LogUtils.d("PayCenterDialog url: " + url);
            PageManager.getInstance().closeAll();
            FreeActivity.start(url, this.mPaymentBo);
            return;
        }
        Q1ToastUtils.showTips(response.getMessage());
        this.mPaymentBo.code = response.getCode();
        this.mPaymentBo.message = response.getMessage();
        CallbackManager.getInstance().onFreeResult(this.mPaymentBo);
    }

    @Override
    public void onFailure(int code, Throwable th) {
        String msg = th.getMessage();
        // For a server error the toast uses the localized service-error text, and UnknownHost or
        // SocketTimeout messages become the network hint. The FreeBo still keeps the raw throwable
        // message.
        if (code == CommConstants.CODE_SERVER_ERR) {
            msg = ResUtils.getString(R.string.q1_service_err);
        }
        Q1ToastUtils.showTips(msg != null && (msg.contains("UnknownHostException") || msg.contains("SocketTimeoutException")) ? ResUtils.getString(R.string.q1_hint_network) : msg);
        //失败
        if (code == 4) {
            this.mPaymentBo.code = 1003;
        } else {
            this.mPaymentBo.code = 1002;
        }
        this.mPaymentBo.message = th.getMessage();
        CallbackManager.getInstance().onFreeResult(this.mPaymentBo);
    }
}
