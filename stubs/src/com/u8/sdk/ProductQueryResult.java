/* Stand-in for the U8 channel SDK (sign-in and billing service): a result type that the stand-in never fills. */
package com.u8.sdk;

public class ProductQueryResult {
}
