/*
 * Calls GameSdkPlugin's methods in the order a game page would, from ChannelID to Exit. The calls
 * run against a web view built for the start page of a running MainActivity. After each call it
 * prints the last script the plugin evaluated in that page. Calls that deliver nothing to the page
 * are checked elsewhere: the channel's log for UploadRoleInfo and the latest dialog for Exit.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import net.brirodex.data.game.GameSdkPlugin;
import net.brirodex.data.game.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Calls the channel plug-in as the web runtime does, from the start page of a running
 * MainActivity, and prints what each call delivered to the page. Run with
 * {@code mvn -q test -Dtest=PluginExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    private IWebview page;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // This is the same page WebviewModeListener opens once the runtime is ready.
        page = SDK.createWebview(activity, "file:///android_asset/www/index.html");
        GameSdkPlugin plugin = new GameSdkPlugin();

        plugin.ChannelID(page, new JSONArray().put("cb_channel"));
        print("ChannelID");
        plugin.Init(page, new JSONArray().put("cb_init"));
        print("Init");
        plugin.Login(page, new JSONArray().put("cb_login").put("cb_logout"));
        print("Login");
        JSONObject role = new JSONObject().put("serverID", "3").put("gameRoleID", "r100")
                .put("gameRoleName", "Archer").put("gameRoleLevel", "12").put("levelUp", true);
        plugin.UploadRoleInfo(page, new JSONArray().put(role));
        // UploadRoleInfo delivers no script, so its effect is read from the last log entry under
        // the datasdk tag.
        java.util.List<ShadowLog.LogItem> channelLog = ShadowLog.getLogsForTag("datasdk");
        System.out.println("UploadRoleInfo -> the channel took: " + channelLog.get(channelLog.size() - 1).msg);
        JSONObject order = new JSONObject().put("goodsID", "gem_60").put("goodsName", "60 gems")
                .put("cpOrderID", "order-1").put("amount", 6.0);
        plugin.Pay(page, new JSONArray().put(order).put(role).put("cb_pay"));
        print("Pay");
        plugin.Pay(page, new JSONArray().put(order).put(JSONObject.NULL).put("cb_pay_2"));
        print("Pay with no role (nothing delivered, still the last script)");
        plugin.Logout(page, new JSONArray());
        print("Logout");
        plugin.Exit(page, new JSONArray().put("cb_exit"));
        // Exit shows a dialog instead of evaluating script, so the dialog's message is what gets
        // printed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Exit -> dialog: " + shadowOf(dialog).getMessage());
    }

    private void print(String call) {
        // Only the last script is kept, so each print must directly follow the call it reports.
        System.out.println(call + " -> " + shadowOf(page.getWebView()).getLastEvaluatedJavascript());
    }
}
