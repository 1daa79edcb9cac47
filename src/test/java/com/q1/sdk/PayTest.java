/*
 * Drives the payment flow end to end under Robolectric against the in-memory Q1Server. Each test
 * starts the game, registers an account, calls Q1Pay and clicks the pay button, then checks the
 * toast, the message Unity receives and the reports the server collected. The server's state
 * chooses the case: an empty product id is refused with 1002, a server whose paid flag is set
 * answers success at once, and otherwise the order answers with a cashier URL. Unity callbacks
 * begin with -1 on success and 0 on any failure or cancel.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.q1.host.GameTest;
import com.q1.host.HostRun;
import com.q1.sdk.bo.FreeBo;
import com.q1.sdk.callback.CallbackManager;
import com.q1.sdk.callback.DefaultPaymentCallback;
import com.q1.sdk.core.SdkRuntime;
import com.q1.sdk.free.FreeActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayTest extends GameTest {
    /**
     * Registering first gives the session that the server's order request needs; without one the
     * server answers 403.
     */
    private void pay(String productId) throws Exception {
        startGame();
        register("payer" + productId, "pass01");
        game.Q1Pay(7, "order-7", productId, "60宝石", "6元", "xdh", "xq", "ext");
        assertEquals("支付", page().getTitle());
        click("支付");
    }

    @Test
    public void cashierPageUnpaidThenClosedIsACancel() throws Exception {
        pay("gem_60");
        Intent cashier = shadowOf(game).getNextStartedActivity();
        FreeActivity free = Robolectric.buildActivity(FreeActivity.class, cashier).setup().get();
        // Robolectric's WebView only records the URL it is given, so the test fetches the cashier
        // page by hand and checks that it says the order is unpaid.
        WebView web = (WebView) HostRun.views(free.getWindow().getDecorView()).stream().filter(v -> v instanceof WebView).findFirst().get();
        String url = shadowOf(web).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("未支付"));
        }
        free.finish();
        idle();
        assertEquals("PluginPlatform.Q1ZFCallback(0_支付取消)", lastUnity());
        assertTrue(reported("payCancel").get(0).contains("code=1001;msg=支付取消"));
    }

    @Test
    public void refusedOrderTakesTheServersCodeAndMessage() throws Exception {
        // An empty product id makes the server's order request answer 1002 with 商品不存在. The message
        // reaches both the toast and Unity, and the code and message close the payError extra
        // after the order's fields.
        pay("");
        assertEquals("商品不存在", toast());
        assertEquals("PluginPlatform.Q1ZFCallback(0_商品不存在)", lastUnity());
        assertTrue(reported("payError").get(0).contains("\"extra\":\"orderId=7;order=order-7;productId=;productName=60宝石;extInfo=ext;code=1002;msg=商品不存在\""));
    }

    @Test
    public void serverNotAnsweringGivesTheNetworkHint() throws Exception {
        startGame();
        register("slow01", "pass01");
        server.stop();
        URI uri = URI.create(com.DRALATIA.Activity.Utils.getMetaValue(game, "Q1_SERVER_URL", 0));
        // A bare socket takes the stopped server's address and never answers the connection it
        // accepts. The pay request therefore ends in the read time-out that Unity receives word
        // for word.
        try (ServerSocket silent = new ServerSocket(uri.getPort(), 50, InetAddress.getByName(uri.getHost()))) {
            game.Q1Pay(7, "order-8", "gem_60", "60宝石", "6元", "xdh", "xq", "ext");
            click("支付");
        }
        // A stopped HttpServer cannot be started again, so a new one is created on the same URI.
        server = new com.q1.host.Q1Server(uri.toString());
        server.start();
        assertEquals("网络不给力，请检查网络设置", toast());
        assertEquals("PluginPlatform.Q1ZFCallback(0_java.net.SocketTimeoutException: Read timed out)", lastUnity());
    }

    @Test
    public void paidOrderIsASuccess() throws Exception {
        // With paid set, the order request answers code 0 at once, so no cashier opens and the
        // callback carries -1.
        server.paid = true;
        pay("gem_60");
        assertEquals("支付成功", toast());
        assertEquals("PluginPlatform.Q1ZFCallback(-1_支付成功)", lastUnity());
        assertEquals(1, reported("payEnd").size());
    }

    @Test
    public void freeResultsDeliverOnceAndReportOnlyWithStoredParams() throws Exception {
        startGame();
        FreeBo bo = new FreeBo();
        bo.message = "m";
        // The same result is delivered twice, but Unity gets it only once. Nothing is reported
        // while no params are stored under reportFreeParamsInfo.
        CallbackManager.getInstance().onFreeResult(bo);
        CallbackManager.getInstance().onFreeResult(bo);
        idle();
        assertEquals(1, UnityPlayer.messages.stream().filter(m -> m.equals("PluginPlatform.Q1ZFCallback(0_m)")).count());
        assertTrue(reported("payCancel").isEmpty());
        SdkRuntime.getInstance().put("reportFreeParamsInfo", new com.q1.sdk.entity.PayParams(1, "o", "p", "n", "d", "x", "q", "e"));
        // Once params are stored, every failure is reported. The code-4 failure below is therefore
        // the second payError (index 1), with code 1003.
        new DefaultPaymentCallback().onFailure(500, new Exception("boom"));
        idle();
        assertEquals("服务器异常，请稍后再试", toast());
        assertEquals("PluginPlatform.Q1ZFCallback(0_boom)", lastUnity());
        new DefaultPaymentCallback().onFailure(4, new Exception("java.net.UnknownHostException: q1"));
        idle();
        assertEquals("网络不给力，请检查网络设置", toast());
        assertTrue(reported("payError").get(1).contains("code=1003;msg=java.net.UnknownHostException: q1"));
    }
}
