/*
 * Two flags for the ad SDK, both false unless set.
 */
package com.q1.sdk.entity;

/**
 * What a register or login tells the ad SDK.
 */
public class AdParams {
    public boolean registerResult;
    public boolean loginResult;
}
