/*
 * Creates one instance of each service when the class first loads and hands out that same object
 * on every call, so any state a service keeps is shared by all callers. The fields are final, so
 * no instance can be swapped out.
 */
package com.q1.sdk.core;

import com.q1.sdk.service.ConfigService;
import com.q1.sdk.service.PermissionService;
import com.q1.sdk.service.QuickLoginService;
import com.q1.sdk.service.UserService;

/**
 * One instance of each service for the whole SDK.
 */
public class ServiceLocator {
    private static final UserService userService = new UserService();
    private static final ConfigService configService = new ConfigService();
    private static final PermissionService permissionService = new PermissionService();
    private static final QuickLoginService quickLoginService = new QuickLoginService();

    public static UserService getUserService() {
        return userService;
    }

    public static ConfigService getConfigService() {
        return configService;
    }

    public static PermissionService getPermissionService() {
        return permissionService;
    }

    public static QuickLoginService getQuickLoginService() {
        return quickLoginService;
    }
}
