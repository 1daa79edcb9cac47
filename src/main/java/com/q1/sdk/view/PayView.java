/*
 * Shows the product name and description as two text lines above a pay button.
 */
package com.q1.sdk.view;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultPaymentCallback;
import com.q1.sdk.core.ServiceLocator;
import com.q1.sdk.entity.PayParams;

/**
 * The product to buy; pay places the order.
 */
public class PayView extends BaseView {
    public PayView(final PayParams payParams) {
        super(R.string.q1_pay);
        // payParams must not be null, since its getters are called while the page is being built.
        text(payParams.getProductName());
        text(payParams.getProductDesc());
        // The same PayParams object goes to the user service's order call, with a fresh default
        // payment callback on each click.
        button(R.string.q1_pay, v -> ServiceLocator.getUserService().order(payParams, new DefaultPaymentCallback()));
    }
}
