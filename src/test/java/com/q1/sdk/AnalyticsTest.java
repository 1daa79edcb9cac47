/*
 * Checks that game calls and lifecycle events reach the server's report, sensors and thinking
 * collectors. Each test triggers events, calls flush and idle so the queued bodies are sent, then
 * searches the collected JSON text. It also checks the start counters, the reporter order inside
 * AnalyticsManager and the way pay and profile events are keyed.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.DRALATIA.Activity.MainActivity;
import com.q1.host.GameTest;
import com.q1.sdk.analytics.AnalyticsManager;
import com.q1.sdk.analytics.Reporter;
import com.q1.sdk.analytics.impl.SensorsReporter;
import com.q1.sdk.analytics.impl.ThinkingReporter;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.utils.ReportSpUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class AnalyticsTest extends GameTest {
    /**
     * Joins all bodies into one string so a search can span several events.
     */
    private String collected(String collector) {
        return String.join("\n", server.collected.get(collector));
    }

    @Test
    public void gameEventsReachTheCollectors() throws Exception {
        startGame();
        register("ana01", "pass01");
        String pid = game.Q1PID();
        game.Q1UserEventReported(2, 30, "r9", 1, "hero", "enter_guild", "g7");
        game.Q1SDKUpLevelInfo(2, 31, "r9", 1, "hero");
        game.Q1StartEventReported("hot_update", "v2");
        MainActivity.trackPayEnd(2, "r9", "hero", "o9", "gem", 6, "CNY", "", "", "");
        MainActivity.trackPayCancel(2, "r9", "hero", "o9", "gem", 6, "CNY", "", "", "");
        game.setPurchase(6);
        // Without the flush and idle, queued events might not reach the server before the
        // assertions read it.
        AnalyticsManager.getInstance().flush();
        idle();
        // The level from Q1SDKUpLevelInfo is sent as the string "31", while serverId and vipLevel
        // stay numbers.
        assertTrue(reported("upgrade").get(0).contains("\"serverId\":2,\"roleName\":\"hero\",\"roleLevel\":\"31\",\"roleId\":\"r9\",\"vipLevel\":1"));
        assertTrue(reported("hot_update").get(0).contains("\"extra\":\"v2\""));
        assertEquals(1, reported("payEnd").size());
        assertEquals(1, reported("payCancel").size());
        // Sensors keys events by 1001_100_ plus the player id from Q1PID, while thinking keys them
        // by the role id, r9.
        assertTrue(collected("sensors").contains("\"distinct_id\":\"1001_100_" + pid + "\",\"event\":\"enter_guild\""));
        assertTrue(collected("thinking").contains("\"distinct_id\":\"1001_100_r9\""));
        assertTrue(collected("thinking").contains("\"appid\""));
        // setPurchase(6) reaches the advertiser as the event text "purchase 6".
        assertTrue(Advertiser.getInstance().events.contains("purchase 6"));
    }

    @Test
    public void lifecycleCountsStartsAndFlushesOnPause() throws Exception {
        startGame();
        // A first start counts 1 in both preference stores.
        assertEquals(1, Q1SpUtils.getStartNum());
        assertEquals(1, ReportSpUtils.getStartNum());
        // The extra field is itself a JSON string, which is why its quotes appear escaped inside
        // the collected body.
        assertTrue(reported("q1_game_start").get(0).contains("{\\\"startNum\\\":1}"));
        assertEquals(1, reported("onResume").size());
        assertTrue(reported("request_get_config_suc").get(0).contains("{\\\"msg\\\":\\\"ok\\\",\\\"resultCode\\\":0}"));
        // Pausing the activity makes the game report onPause and flush, so both collectors hold
        // both lifecycle events.
        controller.pause();
        idle();
        assertEquals(1, reported("onPause").size());
        for (String collector : new String[]{"sensors", "thinking"}) {
            assertTrue(collected(collector).contains("\"event\":\"onResume\""));
            assertTrue(collected(collector).contains("\"event\":\"onPause\""));
        }
    }

    @Test
    public void managerRules() throws Exception {
        startGame();
        // The private list is read by reflection. Sensors must come first with that exact class,
        // and thinking second.
        List<Reporter> reporters = ReflectionHelpers.getField(AnalyticsManager.getInstance(), "reporters");
        assertTrue(reporters.get(0).getClass() == SensorsReporter.class && reporters.get(1) instanceof ThinkingReporter);
        EventParams profile = new EventParams.Builder().gameUserId(42).roleId("r1").build();
        AnalyticsManager.getInstance().reportProfile(profile);
        AnalyticsManager.getInstance().flush();
        idle();
        // The profile goes to sensors under gameUserId 42 and to thinking under roleId r1,
        // matching the keys used for events.
        assertTrue(collected("sensors").contains("\"type\":\"profile_set\",\"distinct_id\":\"1001_100_42\""));
        assertTrue(collected("thinking").contains("\"type\":\"profile_set\",\"distinct_id\":\"1001_100_r1\""));
        EventParams pay = new EventParams.Builder().orderId("o1").build();
        // onPayBegin sets the action on the object passed in and stores its toString as the last
        // event.
        AnalyticsManager.getInstance().onPayBegin(pay);
        assertEquals("payBegin", pay.getAction());
        assertEquals(pay.toString(), ReportSpUtils.getLastEvent());
        // With a stored count of 4, onCreate raises it to 5. Index 1 is used because startGame
        // already produced the first start event.
        ReportSpUtils.saveStartNum(4);
        AnalyticsManager.getInstance().onCreate();
        idle();
        assertEquals(5, ReportSpUtils.getStartNum());
        assertTrue(reported("q1_game_start").get(1).contains("{\\\"startNum\\\":5}"));
    }
}
