/*
 * Fans analytics calls out to two reporters and to one event sender. init builds a sensors
 * reporter and a thinking reporter, each with its own config read from metadata, and adds them to
 * a shared list. Most setter, tracking and lifecycle methods loop over that list, so calls made
 * before init reach no reporter. Fixed lifecycle and update hooks build new EventParams for the
 * event sender. Game hooks stamp an action on the caller's EventParams, save it through
 * ReportSpUtils and pass it to sendGameEvent. reportProfile and reportEvent log both reporters in
 * with derived ids before forwarding.
 */
package com.q1.sdk.analytics;

import android.content.Context;

import com.q1.sdk.analytics.impl.EventSenderImpl;
import com.q1.sdk.analytics.impl.SensorsReporter;
import com.q1.sdk.analytics.impl.ThinkingReporter;
import com.q1.sdk.constant.ReportConstants;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.report.EventReporter;
import com.q1.sdk.report.ParamsBuilder;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.utils.ReportSpUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {
    /**
     * Read without a lock by getInstance; being volatile makes a fully built object visible to
     * other threads once it is assigned.
     */
    private static volatile AnalyticsManager instance;
    /**
     * Built eagerly and not touched by init, so sendEvent and sendGameEvent work even before
     * reporters exist.
     */
    private EventSender eventSender = new EventSenderImpl();
    private Reporter thinkingReporter;
    private Reporter sensorsReporter;
    /**
     * Filled by init with the sensors reporter first and the thinking reporter second, and every
     * fan-out loop calls them in that order.
     */
    private List<Reporter> reporters = new ArrayList<>();
    /**
     * Set only by init and returned by getContext; it stays null until init runs.
     */
    private Context context;

    private AnalyticsManager() {}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both ids join the app id, the literal "_100_" and a value from the params; with app id
     * "abc", game user id "42" and role id "7" they are "abc_100_42" and "abc_100_7". The sensors
     * reporter logs in with the user id and the thinking reporter with the role id. Both reporter
     * fields are set only by init.
     */
    private void setUserIds(EventParams eventParams) {
        String userId = Q1MetaUtils.appId() + "_100_" + eventParams.getGameUserId();
        String roleId = Q1MetaUtils.appId() + "_100_" + eventParams.getRoleId();
        this.sensorsReporter.login(userId);
        this.thinkingReporter.login(roleId);
    }

    public void setIntValue(int value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setIntValue(value);
        }
    }

    public void setLongValue(long value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setLongValue(value);
        }
    }

    /**
     * Each call appends a new pair, so calling init twice would make every fan-out method reach
     * four reporters. Only the thinking config gets an appId; the sensors config sets just the
     * server URL.
     */
    public void init(Context context) {
        this.context = context;
        this.sensorsReporter = new SensorsReporter();
        ReporterConfig sensorsConfig = new ReporterConfig();
        sensorsConfig.serverUrl = Q1MetaUtils.sensorsServerUrl();
        this.sensorsReporter.init(context, sensorsConfig);
        this.reporters.add(this.sensorsReporter);
        this.thinkingReporter = new ThinkingReporter();
        ReporterConfig thinkingConfig = new ReporterConfig();
        thinkingConfig.appId = Q1MetaUtils.thinkingAppId();
        thinkingConfig.serverUrl = Q1MetaUtils.thinkingServerUrl();
        this.thinkingReporter.init(context, thinkingConfig);
        this.reporters.add(this.thinkingReporter);
    }

    /**
     * Goes to the event sender alone; no reporter in the list sees these events.
     */
    public void sendEvent(EventParams eventParams) {
        this.eventSender.sendEvent(eventParams);
    }

    public void onUpdateError(String extra) {
        sendEvent(new EventParams.Builder().action("updateError").extra(extra).build());
    }

    public void increment(String key, long value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.increment(key, value);
        }
    }

    public void setUserProperty(String key, Object value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setUserProperty(key, value);
        }
    }

    public void setStringProperty(String key, String value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setStringProperty(key, value);
        }
    }

    public Context getContext() {
        return this.context;
    }

    public void setExtraIntValue(int value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setExtraIntValue(value);
        }
    }

    /**
     * Saving happens before sending, so the stored params already carry the action that the onX
     * callers set.
     */
    public void sendGameEvent(EventParams eventParams) {
        ReportSpUtils.save(eventParams);
        this.eventSender.sendGameEvent(eventParams);
    }

    public void onUpdateBegin(String extra) {
        sendEvent(new EventParams.Builder().action("updateBegin").extra(extra).build());
    }

    public void setUserPropertyOnce(String key, Object value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setUserPropertyOnce(key, value);
        }
    }

    public void setProperty(String key, String value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setProperty(key, value);
        }
    }

    /**
     * The event is sent first, and only then is each reporter told about the resume.
     */
    public void onResume() {
        sendEvent(new EventParams.Builder().action("onResume").build());
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.onResume();
        }
    }

    /**
     * The action is written into the caller's object, so the params passed in afterwards read
     * "sdkLogin"; the other game hooks below work the same way.
     */
    public void onSdkLogin(EventParams eventParams) {
        eventParams.setAction("sdkLogin");
        sendGameEvent(eventParams);
    }

    public void onUpdateEnd(String extra) {
        sendEvent(new EventParams.Builder().action("updateEnd").extra(extra).build());
    }

    /**
     * Order: send the event, bump the Q1SpUtils start count, notify reporters, then update
     * ReportSpUtils and report the game start. The early return would skip the ReportSpUtils steps
     * as well as the reporters.
     */
    public void onCreate() {
        sendEvent(new EventParams.Builder().action("onCreate").build());
        Q1SpUtils.incrementStartNum();
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.onCreate();
        }
        ReportSpUtils.saveFirst(0);
        // A separate counter from the one bumped above; with 4 stored it saves 5, and 5 is what
        // the next line reads back and reports as startNum.
        ReportSpUtils.saveStartNum(ReportSpUtils.getStartNum() + 1);
        EventReporter.reportWithParams(ReportConstants.Q1_GAME_START, ParamsBuilder.of("startNum", Integer.valueOf(ReportSpUtils.getStartNum())));
    }

    public void onSdkLoginError(EventParams eventParams) {
        eventParams.setAction("sdkLoginError");
        sendGameEvent(eventParams);
    }

    public void onOpenSdkError(String extra) {
        sendEvent(new EventParams.Builder().action("openSdkError").extra(extra).build());
    }

    /**
     * Iterates the field directly, without the null guard the other loops use.
     */
    public void onPause() {
        sendEvent(new EventParams.Builder().action("onPause").build());
        for (Reporter reporter : this.reporters) {
            reporter.onPause();
        }
    }

    public void onUpgrade(EventParams eventParams) {
        eventParams.setAction("upgrade");
        sendGameEvent(eventParams);
    }

    public void setTag(String value) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.setTag(value);
        }
    }

    public void onAdCheck() {
        sendEvent(new EventParams.Builder().action("adCheck").build());
    }

    /**
     * Besides the game event, a role-login event also goes out through EventReporter.
     */
    public void onRoleLogin(EventParams eventParams) {
        eventParams.setAction("login");
        sendGameEvent(eventParams);
        EventReporter.report(ReportConstants.Q1_ROLE_LOGIN);
    }

    public void trackTimerEnd(String name) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.trackTimerEnd(name);
        }
    }

    public void onOpenSdk() {
        sendEvent(new EventParams.Builder().action("openSDK").build());
    }

    public void onCreateRole(EventParams eventParams) {
        eventParams.setAction("create");
        sendGameEvent(eventParams);
    }

    public void trackEvent(String name) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.trackEvent(name);
        }
    }

    /**
     * onStart, onStop, onRestart and onDestroy do nothing: no event is sent and no reporter is
     * called.
     */
    public void onStart() {
    }

    public void onLoginError(EventParams eventParams) {
        eventParams.setAction("loginError");
        sendGameEvent(eventParams);
    }

    public void trackTimerStart(String name) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.trackTimerStart(name);
        }
    }

    public void onStop() {
    }

    public void onSelectServer(EventParams eventParams) {
        eventParams.setAction("selectServer");
        sendGameEvent(eventParams);
    }

    public void onRestart() {
    }

    public void onUserLogin(EventParams eventParams) {
        eventParams.setAction("userLogin");
        sendGameEvent(eventParams);
    }

    public void onDestroy() {
    }

    public void onUserLoginError(EventParams eventParams) {
        eventParams.setAction("userLoginError");
        sendGameEvent(eventParams);
    }

    /**
     * Forwards to each reporter in list order.
     */
    public void flush() {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        for (Reporter reporter : list) {
            reporter.flush();
        }
    }

    public void onPayBegin(EventParams eventParams) {
        eventParams.setAction("payBegin");
        sendGameEvent(eventParams);
    }

    public void onPayEnd(EventParams eventParams) {
        eventParams.setAction("payEnd");
        sendGameEvent(eventParams);
    }

    public void onPayCancel(EventParams eventParams) {
        eventParams.setAction("payCancel");
        sendGameEvent(eventParams);
    }

    public void onPayError(EventParams eventParams) {
        eventParams.setAction("payError");
        sendGameEvent(eventParams);
    }

    /**
     * setUserIds runs first so both reporters are logged in with the derived ids before they
     * receive the profile.
     */
    public void reportProfile(EventParams eventParams) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        setUserIds(eventParams);
        for (Reporter reporter : this.reporters) {
            reporter.reportProfile(eventParams);
        }
    }

    /**
     * Like reportProfile, the login through setUserIds comes before each reporter receives the
     * event.
     */
    public void reportEvent(EventParams eventParams) {
        List<Reporter> list = this.reporters;
        if (list == null) {
            return;
        }
        setUserIds(eventParams);
        for (Reporter reporter : this.reporters) {
            reporter.reportEvent(eventParams);
        }
    }
}
