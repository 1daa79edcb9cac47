/*
 * Carries a payment outcome as a Serializable Intent extra to FreeActivity, which fills in a
 * missing message before handing it on.
 */
package com.q1.sdk.bo;

import java.io.Serializable;

/**
 * A payment's outcome on its way to the host. It stays 1001 (cancelled) unless something else is set.
 */
public class FreeBo implements Serializable {
    public int code = 1001;
    public String message;
    public boolean dispatched;
}
