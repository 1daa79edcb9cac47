/*
 * Handles the game-config response. A non-null config is kept for getCurrentConfig, its
 * update-check flag is saved, and it is handed to the config manager. The floating user center is
 * then shown or hidden from its settings. A null config on success ends handling with nothing
 * reported or stored.
 */
package com.q1.sdk.callback;

import android.app.Activity;

import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.entity.ConfigEntity;
import com.q1.sdk.helper.Reporter;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1SpUtils;

/**
 *  拉取游戏配置信息回调处理
 */
public class DefaultConfigCallback implements InnerCallback<ConfigEntity> {

    /**
     * Captured from SdkRuntime when the callback is built, and used only to post the user-center
     * show onto the UI thread.
     */
    private Activity mActivity;
    private ConfigEntity mCurrentConfig;

    public DefaultConfigCallback() {
        mActivity = SdkRuntime.getInstance().getActivity();
    }

    private void setReport(String event, String msg, int code) {
        Reporter.report(event, Reporter.params(msg, code));
    }

    /**
     * Null until a success with a non-null config arrives.
     */
    public ConfigEntity getCurrentConfig() {
        return mCurrentConfig;
    }

    @Override
    public void onFailure(int code, String msg) {
        setReport(ReportConstants.REQUEST_GET_CONFIG_FAILED, msg, code);
    }

    @Override
    public void onSuccess(ConfigEntity config, String msg) {
        if (config == null) {
            return;
        }
        setReport(ReportConstants.REQUEST_GET_CONFIG_SUC, msg, 0);
        mCurrentConfig = config;
        // Saves true only when isCheckUpdate equals CONFIG_OPEN.
        Q1SpUtils.saveNeedMender(config.getIsCheckUpdate() == CommConstants.CONFIG_OPEN);
        Managers.getConfigManager().setConfig(config);
        Q1LogUtils.d("getConfig：" + config.toString());
        // The user center shows only when the feature is open and the entrance value is positive,
        // so entrance 0 hides it even with the feature open. Show is posted to the UI thread,
        // while hide runs on the calling thread.
        if (config.getIsUserCenterFeature() == CommConstants.CONFIG_OPEN && config.getUserCenterEntrance() > 0) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Managers.getUserCenterManager().show();
                }
            });
        } else {
            Managers.getUserCenterManager().hide();
        }
    }
}
