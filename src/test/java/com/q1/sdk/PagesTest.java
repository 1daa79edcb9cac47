/*
 * Drives the SDK's pages outside login: permission requests, gallery scans, photo callbacks, links
 * from the server config and the plain account pages with their titles. answer() clicks the
 * permission page's authorize button and gives the system's answer through HostRun. The results
 * are then read back from started intents, broadcasts, Unity messages and the recorder's list.
 * Permission pages stack, so the most recent request is answered first.
 */
package com.q1.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.DRALATIA.Activity.MainActivity;
import com.q1.host.GameTest;
import com.q1.host.HostRun;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.g.ui.ViewManager;
import com.q1.sdk.manager.Managers;
import com.q1.sdk.manager.PageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PagesTest extends GameTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Appends one word per answer, so a test can count how many grants arrived.
     */
    private final PermissionCallback recorder = new PermissionCallback() {
        @Override
        public void onPermissionGranted(String permission) {
            answers.add("granted");
        }

        @Override
        public void onPermissionDenied(String permission) {
            answers.add("denied");
        }

        @Override
        public void onPermissionDeniedPermanently(String permission) {
            answers.add("permanently");
        }
    };

    /** Answers the permission request of the page on top as the user would. */
    private void answer(boolean grant) throws InterruptedException {
        click("去授权");
        HostRun.answerPermissions(game, grant);
        idle();
    }

    private String opened() {
        // Each call takes the next started activity, so repeated calls read successive launches.
        return shadowOf(game).getNextStartedActivity().getDataString();
    }

    @Test
    public void recordPermissionGrantedOrDeniedForGood() throws Exception {
        startGame();
        game.RequestRecordAudioPermission("onVoice");
        assertEquals("权限申请", page().getTitle());
        answer(false);
        // A first denial leaves the permission missing.
        assertFalse(game.HasPermission(Manifest.permission.RECORD_AUDIO));
        game.RequestRecordAudioPermission("onVoice");
        answer(false);
        // A second denial opens the app's details settings for a result with request code 11.
        ShadowActivity.IntentForResult settings = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(11, settings.requestCode);
        game.RequestRecordAudioPermission("onVoice");
        answer(true);
        // A grant sends the Unity callback with the name the game passed in.
        assertEquals("_GameManager(Clone).RecordPermissionCallback(onVoice)", lastUnity());
        assertTrue(game.HasPermission(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void galleryScanOnlyForAnExistingFileAfterStorage() throws Exception {
        startGame();
        File image = File.createTempFile("shot", ".png");
        // Returns 0 while storage is not yet granted, and the permission page is answered next.
        assertEquals(0, MainActivity.addImageToGallery(image.getPath()));
        answer(true);
        MainActivity.addImageToGallery(image.getPath() + ".gone");
        List<Intent> scans = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        scans.removeIf(intent -> !Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()));
        // Exactly one scan is seen, for the existing image. The .gone path adds none.
        assertEquals(1, scans.size());
        assertEquals(Uri.fromFile(image), scans.get(0).getData());
    }

    @Test
    public void photoPermissionsDenied() throws Exception {
        startGame();
        game.TakePhoto(true);
        answer(false);
        // A denial returns -2 with the camera flag echoed back and an empty path.
        assertEquals("PluginPlatform.TakePhotoCallBack(-2|true|)", lastUnity());
        game.TakePhoto(false);
        answer(false);
        assertEquals("PluginPlatform.TakePhotoCallBack(-2|false|)", lastUnity());
    }

    @Test
    public void fourPermissionRequestsPageOrAtOnce() throws Exception {
        startGame();
        ViewManager views = (ViewManager) Managers.getViewManager();
        views.requestStoragePermission(recorder);
        views.requestRecordAudioPermission(recorder);
        views.requestPhoneStatePermission(recorder);
        views.requestCameraPermission(recorder);
        // The pages stack, so answering from the top yields codes 13, 12, 11 and 10, the reverse
        // of the order requested.
        for (int code : new int[]{13, 12, 11, 10}) {
            answer(true);
            assertEquals(code, shadowOf(game).getLastRequestedPermission().requestCode);
        }
        assertNull(page());
        // Permissions that are already granted are answered at once without a page. Four grants
        // plus two make six.
        views.requestCameraPermission(recorder);
        views.requestStoragePermission(recorder);
        assertNull(page());
        assertEquals(6, answers.stream().filter("granted"::equals).count());
    }

    @Test
    public void linksFromTheConfigAndTheGame() throws Exception {
        startGame();
        game.openPriPolicy();
        // The privacy policy opens the configured secondLinkUrl.
        assertEquals(server.config.get("secondLinkUrl"), opened());
        game.ShowWebByURL("https://example.org/news");
        idle();
        Intent web = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/news", web.getDataString());
        String[] links = {"firstLinkUrl", "secondLinkUrl", "thirdLinkUrl", "fourthLinkUrl"};
        // Types 0 to 3 map to the first to fourth link URLs in the config.
        for (int type = 0; type < 4; type++) {
            Managers.getViewManager().openLink(type);
            assertEquals(server.config.get(links[type]), opened());
        }
        // A type outside the known ones opens an intent with empty data.
        Managers.getViewManager().openLink(CommConstants.PHONE_LOGIN_JUMP_ACCOUNT_CENTER + 8);
        assertEquals("", opened());
    }

    @Test
    public void plainPagesOpenWithTheirTitlesAndCloseAll() throws Exception {
        server.config.put("isUserCenterFeature", 1);
        server.config.put("userCenterEntrance", 2);
        startGame();
        // With userCenterEntrance 2, attaching the window adds a user center button to the decor
        // view, which the last step clicks.
        game.onAttachedToWindow();
        ViewManager views = (ViewManager) Managers.getViewManager();
        Runnable[] shows = {views::showAccountCenter, views::showAccountSafety, () -> views.showCustomerService(0), views::showDeleteAccount,
                () -> views.showEmail("a@b.c", ""), () -> views.showForgetPassword("login"), views::showLogout, views::showModifyPassword,
                () -> views.showNotice("0"), views::showResetPassword, views::showUnbindMobile, views::showUserCenter, () -> views.showVerifyCode("1", "2")};
        String[] titles = {"账号中心", "账号安全", "客服中心", "注销账号", "邮箱", "忘记密码", "退出登录", "修改密码", "公告", "重置密码", "解绑手机", "用户中心", "安全验证"};
        for (int i = 0; i < shows.length; i++) {
            shows[i].run();
            assertEquals(titles[i], page().getTitle());
        }
        // closeAll empties the page stack, so no top view remains.
        PageManager.getInstance().closeAll();
        assertNull(page());
        find(game.getWindow().getDecorView(), "用户中心", android.widget.Button.class).performClick();
        assertEquals("用户中心", page().getTitle());
    }
}
