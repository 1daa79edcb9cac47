/*
 * A BaseResult for a binding request, with no fields of its own.
 */
package com.q1.sdk.entity;

public class BindingResult extends BaseResult {
}
