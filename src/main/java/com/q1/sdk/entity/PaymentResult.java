/*
 * Carries a payment's result as a BaseResult, adding no members of its own.
 */
package com.q1.sdk.entity;

public class PaymentResult extends BaseResult {
}
