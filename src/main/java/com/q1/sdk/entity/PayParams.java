/*
 * Keeps the eight values of one order in final fields that only the constructor sets, so a
 * PayParams never changes after it is made.
 */
package com.q1.sdk.entity;

/**
 * An order as the game's Q1Pay call gives it.
 */
public class PayParams {
    private final int orderId;
    private final String order;
    private final String productId;
    private final String productName;
    private final String productDesc;
    private final String gameXDH;
    private final String gameXQ;
    private final String extInfo;

    public PayParams(int orderId, String order, String productId, String productName, String productDesc,
                     String gameXDH, String gameXQ, String extInfo) {
        // orderId is a number and order is text. The constructor takes them in that order, then
        // the product fields, gameXDH, gameXQ and extInfo, and stores each as given without
        // checks.
        this.orderId = orderId;
        this.order = order;
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.gameXDH = gameXDH;
        this.gameXQ = gameXQ;
        this.extInfo = extInfo;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrder() {
        return order;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getGameXDH() {
        return gameXDH;
    }

    public String getGameXQ() {
        return gameXQ;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
