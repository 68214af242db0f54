/*
 * Drives GameSdkPlugin's script-facing methods on a webview of MainActivity's start page and
 * checks the callbackFromNative script last evaluated on it. Arguments arrive as a JSONArray, as
 * the page would pass them; callback builds the exact script expected: id, JSON-quoted message,
 * status and a final false. setUp logs out first, so a user cached by an account switch is gone
 * before each test. When a call answers nothing, the previous script stays visible, which the pay
 * test relies on. Argument errors and channel calls are checked through the log helper shared with
 * MainActivityTest.
 */
package net.brirodex.data.game;

import static net.brirodex.data.game.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.entity.UserInfo;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;
import io.dcloud.feature.internal.sdk.SDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkPluginTest {
    private IWebview page;
    private GameSdkPlugin plugin;

    @Before
    public void setUp() {
        page = SDK.createWebview(Robolectric.setupActivity(MainActivity.class), WebviewModeListener.START_PAGE);
        plugin = new GameSdkPlugin();
        // A fresh plugin alone does not clear the cached user (see the switch test), so Logout
        // runs here with no arguments.
        plugin.Logout(page, new JSONArray());
    }

    private String delivered() {
        // Only the last script can be read, so each assertion must follow the call it checks.
        return shadowOf(page.getWebView()).getLastEvaluatedJavascript();
    }

    private static String callback(String id, String message, int status) {
        // JSONObject.quote escapes the message and wraps it in double quotes, matching how the
        // plugin sends string results.
        return "callbackFromNative(\"" + id + "\"," + JSONObject.quote(message) + "," + status + ",false)";
    }

    private static JSONArray args(Object... values) {
        // Values such as JSONObjects go in as elements, so Pay and UploadRoleInfo see them at
        // their positions.
        return new JSONArray(java.util.Arrays.asList(values));
    }

    @Test
    public void channelIdAndInitAnswerTheirCallbacks() {
        plugin.ChannelID(page, args("c1"));
        assertEquals(callback("c1", Extend.getInstance().getChannelType(), JSUtil.OK), delivered());
        plugin.Init(page, args("i1"));
        assertEquals(callback("i1", "初始化成功", JSUtil.OK), delivered());
    }

    @Test
    public void loginSendsTheGuestToTheLoginCallback() throws Exception {
        // The first id answers this login. The second is kept for later notices, as the switch and
        // logout tests show with "o1".
        plugin.Login(page, args("l1", "o1"));
        String script = delivered();
        assertTrue(script.startsWith("callbackFromNative(\"l1\",{"));
        // The user comes back as a JSON object literal, not a quoted string, so it is cut out
        // between the first '{' and the last '}'.
        JSONObject user = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1));
        assertTrue(user.getString("UID").length() > 0);
        assertTrue(user.getString("token").length() > 0);
    }

    @Test
    public void afterASwitchLoginAnswersFromTheCacheUntilLogout() {
        plugin.Login(page, args("l1", "o1"));
        // Fires the switch notifier as the channel would. The plugin answers on the id kept at
        // login and caches user u2.
        DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "second", "t2"));
        assertEquals(callback("o1", "切换账号", JSUtil.OK), delivered());
        plugin.Login(page, args("l2", "o2"));
        // While u2 is cached, Login answers with it.
        assertTrue(delivered().contains("\"UID\":\"u2\""));

        plugin.Logout(page, args("o3"));
        // Logout with its own id answers that id and drops the cache, so the next Login returns a
        // different user.
        assertEquals(callback("o3", "注销成功", JSUtil.OK), delivered());
        plugin.Login(page, args("l3", "o3"));
        assertTrue(delivered().startsWith("callbackFromNative(\"l3\""));
        assertFalse(delivered().contains("\"UID\":\"u2\""));
    }

    @Test
    public void logoutWithoutAnIdAnswersTheOneGivenAtLogin() {
        plugin.Login(page, args("l1", "o1"));
        // The string "null" counts as no id, like an empty array below; both answers go to the id
        // given at login.
        plugin.Logout(page, args("null"));
        assertEquals(callback("o1", "注销成功", JSUtil.OK), delivered());
        plugin.Logout(page, new JSONArray());
        assertEquals(callback("o1", "注销成功", JSUtil.OK), delivered());
    }

    @Test
    public void payAnswersUnpaidAndMissingArgumentsCallNothing() throws Exception {
        JSONObject order = new JSONObject().put("goodsID", "g1").put("cpOrderID", "order-7").put("amount", 6);
        JSONObject role = new JSONObject().put("gameRoleID", "r1").put("gameRoleName", "hero");
        plugin.Pay(page, args(order, role, "p1"));
        // An order that is not paid answers with "-1" and ERROR status.
        assertEquals(callback("p1", "-1", JSUtil.ERROR), delivered());

        // A role that is not a JSONObject sends no callback, so the last script is still p1's. A
        // message is logged under "game.sdk" instead.
        plugin.Pay(page, args(order, "no role", "p2"));
        assertTrue(delivered().startsWith("callbackFromNative(\"p1\""));
        assertTrue(logged("game.sdk", "支付时没有提供参数"));
    }

    @Test
    public void uploadRoleInfoReachesTheChannelWithItsFlags() throws Exception {
        JSONObject role = new JSONObject().put("gameRoleID", "r9").put("gameRoleName", "mage")
                .put("createRole", true);
        plugin.UploadRoleInfo(page, args(role));
        // Fields missing from the role show in the channel's log as level 1, server 1 and
        // levelUp=false.
        assertTrue(logged("datasdk", "role mage (r9) level 1 on server 1, createRole=true, levelUp=false"));
        plugin.UploadRoleInfo(page, new JSONArray());
        assertTrue(logged("game.sdk", "上传用户信息时没有提供参数"));
    }

    @Test
    public void exitShowsTheGamesExitDialog() {
        // Exit shows a dialog; no callback script is checked.
        plugin.Exit(page, args("e1"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您确定要退出游戏吗", shadowOf(dialog).getMessage().toString());
    }
}
