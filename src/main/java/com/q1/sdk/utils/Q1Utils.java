/*
 * Builds payment extras: the order's fields as one flat string, and the EventParams of a payment
 * event with that string attached.
 */
package com.q1.sdk.utils;

import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.PayParams;

public class Q1Utils {
    /** The order's fields as "key=value" pairs joined by ';'. */
    public static String wrapperPayExtra(PayParams payParams) {
        // A null field is written as the text "null", and a ';' or '=' inside a value is copied
        // unchanged.
        return "orderId=" + payParams.getOrderId() + ";order=" + payParams.getOrder() + ";productId=" + payParams.getProductId()
                + ";productName=" + payParams.getProductName() + ";extInfo=" + payParams.getExtInfo();
    }

    public static EventParams getPaymentEventParams(PayParams payParams, String extra) {
        // The event's orderId is the order string from getOrder, not the value from getOrderId.
        return new EventParams.Builder()
                .orderId(payParams.getOrder())
                .productId(payParams.getProductId())
                .extra(extra)
                .build();
    }
}
