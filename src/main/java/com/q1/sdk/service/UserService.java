/*
 * Sends the user and order requests through HttpHelper, and reads the signed-in user and the
 * session from the SessionManager in Managers. Each method builds an ordered map of form fields,
 * names the endpoint and passes a parser that turns the reply into the callback's value. Calls
 * that need a session read it at call time, so they go out with whatever session is current.
 */
package com.q1.sdk.service;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.HttpHelper;
import com.q1.sdk.entity.LoginEntity;
import com.q1.sdk.entity.OrderEntity;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.StringUtil;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in user and the user requests to the Q1 server.
 */
public class UserService {
    /**
     * Gives the callback the whole JSON object the parser receives, as text.
     */
    private static final HttpHelper.Parser<String> MESSAGE_ONLY = JSONObject::toString;

    /**
     * Arguments alternate key and value, so ["a","1","b","2"] gives {a=1, b=2} in that order. An
     * odd count throws ArrayIndexOutOfBoundsException at the last key. A repeated key keeps its
     * first position but takes the last value.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private static String session() {
        return Managers.getSessionManager().getSession();
    }

    public UserInfo getUserInfo() {
        return Managers.getSessionManager().getUserInfo();
    }

    public void register(String account, String password, InnerCallback<LoginEntity> callback) {
        HttpHelper.request("register", params("account", account, "password", password), LoginEntity::new, callback);
    }

    public void login(String account, String password, InnerCallback<LoginEntity> callback) {
        HttpHelper.request("login", params("account", account, "password", password), LoginEntity::new, callback);
    }

    public void visitorLogin(InnerCallback<LoginEntity> callback) {
        HttpHelper.request("visitor", params("uuid", Q1PlatformSDK.getUuid()), LoginEntity::new, callback);
    }

    public void refresh(InnerCallback<LoginEntity> callback) {
        HttpHelper.request("refresh", params("session", session()), LoginEntity::new, callback);
    }

    /** On success the callback gets the masked phone the code went to. */
    public void captcha(final String phone, int type, InnerCallback<String> callback) {
        // The reply is ignored. The masked number is built from the phone argument, which must
        // therefore have at least seven characters or getStarMobile throws.
        HttpHelper.request("captcha", params("phone", phone, "type", String.valueOf(type)), data -> StringUtil.getStarMobile(phone), callback);
    }

    public void bindMobile(String phone, String code, InnerCallback<String> callback) {
        HttpHelper.request("bindMobile", params("session", session(), "phone", phone, "code", code), MESSAGE_ONLY, callback);
    }

    public void setPassword(String password, InnerCallback<String> callback) {
        HttpHelper.request("setPassword", params("session", session(), "password", password), MESSAGE_ONLY, callback);
    }

    /** Type 0: phone and captcha code; type 1: account and password. */
    public void bindAccount(int type, String first, String second, InnerCallback<String> callback) {
        // Only type 0 sends phone and code; any other type sends account and password. The session
        // and the type are added after those fields.
        Map<String, String> params = type == 0 ? params("phone", first, "code", second) : params("account", first, "password", second);
        params.put("session", session());
        params.put("type", String.valueOf(type));
        HttpHelper.request("bindAccount", params, MESSAGE_ONLY, callback);
    }

    public void realName(String name, String idNo, InnerCallback<String> callback) {
        HttpHelper.request("realName", params("session", session(), "name", name, "idNo", idNo), MESSAGE_ONLY, callback);
    }

    public void order(PayParams payParams, DefaultResponseCallback<OrderEntity> callback) {
        // orderId goes through String.valueOf, so it is sent as text. The other fields are put in
        // as they are, nulls included.
        Map<String, String> params = params("session", session(), "orderId", String.valueOf(payParams.getOrderId()),
                "order", payParams.getOrder(), "productId", payParams.getProductId(), "productName", payParams.getProductName(),
                "productDesc", payParams.getProductDesc(), "gameXDH", payParams.getGameXDH(), "gameXQ", payParams.getGameXQ(),
                "extInfo", payParams.getExtInfo());
        HttpHelper.request("order", params, reply -> {
            // The url comes from the reply's data object and is null when there is none. The code
            // falls back to 0 and the message to an empty string.
            JSONObject data = reply.optJSONObject("data");
            return new OrderEntity(reply.optInt("code"), data == null ? null : data.optString("url"), reply.optString("message"));
        }, callback);
    }
}
