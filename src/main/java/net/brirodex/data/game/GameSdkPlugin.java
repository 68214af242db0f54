/*
 * Bridges a game SDK to JavaScript. Each public method takes the IWebview and a JSONArray of
 * arguments, saves the webview and callback id in fields where it sets them, and calls the SDK.
 * Results come back later through the notifiers registered in the constructor, which answer
 * through JSUtil.execCallback using whatever webview and ids the fields hold when they fire. A
 * second call of the same kind before the first answers therefore replaces the id the first would
 * be answered on. The logged-in user is kept in a static field shared by all instances.
 */
package net.brirodex.data.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏SDK 集成
 */
public class GameSdkPlugin extends StandardFeature {
    /**
     * Webview of the latest call to Exit, Init, Login, Logout or Pay; all notifiers send their
     * results here, and ChannelID and UploadRoleInfo leave it unchanged.
     */
    private IWebview webview;
    /**
     * Static, so it outlives a single plugin instance. An account switch sets it, logout success
     * or failure clears it, and so does a failure to pack login data into JSON. While it is
     * non-null, Login answers from it without calling the SDK.
     */
    private static UserInfo cachedUserInfo = null;
    private String initCallbackID;
    private String exitCallbackID;
    private String loginCallbackID;
    private String logoutCallbackID;
    private String payCallbackID;

    public GameSdkPlugin() {
        Log.i("game.sdk", "GameSdkPlugin 初始化");
        // The notifiers are chained onto the SDK singleton once per plugin instance, in the
        // constructor, before any entry method can run.
        DataSdk.getInstance()
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onFailed(String res, String msg) {
                        Log.e("game.sdk", "初始化失败");
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("game.sdk", "初始化成功");
                    }
                })
                .setLoginNotifier(new LoginNotifier() {

                    @Override
                    public void onCancel() {
                        Log.e("game.sdk", "登陆取消");
                        JSUtil.execCallback(webview, loginCallbackID, "登陆取消", JSUtil.ERROR, false);
                    }

                    @Override
                    public void onFailed(String res, String msg) {
                        Log.e("game.sdk", String.format("登陆失败:%s,%s", res, msg));
                        JSUtil.execCallback(webview, loginCallbackID, String.format("登陆失败:%s", msg), JSUtil.ERROR, false);
                    }

                    @Override
                    public void onSuccess(UserInfo info) {
                        callbackUserInfo(info);
                    }
                }).setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String msg) {
                Log.e("game.sdk", String.format("支付取消:%s", msg));
                JSUtil.execCallback(webview, payCallbackID, msg, JSUtil.ERROR, false);
            }

            @Override
            public void onFailed(String res, String msg, String orderId) {
                Log.e("game.sdk", String.format("支付失败:%s,%s,%s", res, msg, orderId));
                // The failure passes res to JavaScript, while msg and orderId are only logged.
                JSUtil.execCallback(webview, payCallbackID, res, JSUtil.ERROR, false);
            }

            @Override
            public void onSuccess(String res, String msg, String orderId) {
                Log.i("game.sdk", String.format("支付成功:%s,%s,%s", res, msg, orderId));
                JSUtil.execCallback(webview, payCallbackID, res, JSUtil.OK, false);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onFailed(String res, String msg) {
                Log.e("game.sdk", String.format("注销失败:%s:%s", res, msg));
                // The cache is cleared even when logout fails, so the next Login goes to the SDK
                // either way.
                cachedUserInfo = null;
                JSUtil.execCallback(webview, logoutCallbackID, res, JSUtil.ERROR, false);
            }

            @Override
            public void onSuccess() {
                Log.i("game.sdk", "注销成功");
                cachedUserInfo = null;
                JSUtil.execCallback(webview, logoutCallbackID, "注销成功", JSUtil.OK, false);
            }
        })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailed(String res, String msg) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // An account switch replaces the cached user and reports on
                        // logoutCallbackID. That is the second argument of Login, or a later id
                        // from Logout.
                        cachedUserInfo = userInfo;
                        JSUtil.execCallback(webview, logoutCallbackID, "切换账号", JSUtil.OK, false);
                    }
                }).setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onNoExiterProvide() {
                        Log.i("game.sdk", "SDK 没有退出框");
                        // This runs only when the SDK provides no exit dialog of its own. "退出游戏"
                        // kills the process at once, and the other button just closes the dialog.
                        new AlertDialog.Builder(webview.getActivity())
                                .setTitle("提示")
                                .setMessage("您确定要退出游戏吗")
                                .setPositiveButton("退出游戏",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                android.os.Process.killProcess(android.os.Process
                                                        .myPid());
                                            }
                                        })
                                .setNegativeButton("再玩一会",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                .show();
                    }

                    @Override
                    public void onSDKExit() {
                        Log.i("game.sdk", "退出成功");
                        // Only finishes the activity. exitCallbackID is never called back.
                        webview.getActivity().finish();
                    }
                });
    }

    /**
     * Serves both the SDK login success and the cached path in Login, packing the user fields into
     * one JSON object for loginCallbackID. If a put throws, the cache is dropped and an error
     * string is sent instead.
     */
    private void callbackUserInfo(UserInfo info) {
        JSONObject res = new JSONObject();
        try {
            res.put("UID",info.getUID());
            res.put("userName",info.getUserName());
            res.put("token",info.getToken());
            res.put("platformUsername",info.getPlatformUsername());
            res.put("platformUid",info.getPlatformUid());
            res.put("platformPassword",info.getPlatformPassword());
            res.put("platformStatus",info.getPlatformStatus());
            res.put("stopCreateTime",info.getStopCreateTime());
            res.put("stopCreateRole",info.isStopCreateRole());
            res.put("isQGPay",info.getIsQGPay());
            JSUtil.execCallback(webview, loginCallbackID, res, JSUtil.OK, false);
        } catch (JSONException e) {
            cachedUserInfo = null;
            JSUtil.execCallback(webview, loginCallbackID, "封装数据失败", JSUtil.ERROR, false);
            e.printStackTrace();
        }
    }

    /**
     * 游戏渠道ID
     */
    public void ChannelID(IWebview pWebview, JSONArray options) {
        // The callback id is argument 0, and the channel type from the SDK is answered at once,
        // with no notifier involved.
        String callbackID = options.optString(0);
        String channelID = Extend.getInstance().getChannelType();
        JSUtil.execCallback(pWebview, callbackID, channelID, JSUtil.OK, false);
    }

    /**
     * 退出SDK
     */
    public void Exit(IWebview pWebview, JSONArray options) {
        this.webview = pWebview;
        exitCallbackID = options.optString(0);
        // The outcome arrives through the exit notifier, either onSDKExit or onNoExiterProvide
        // with its confirm dialog.
        Sdk.getInstance().exit(pWebview.getActivity());
    }

    /**
     * 初始化
     */
    public void Init(IWebview pWebview, JSONArray params) {
        this.webview = pWebview;
        initCallbackID = params.optString(0);
        // Success is reported straight away and the SDK is not called here; the SDK's own init
        // result only reaches the log through the init notifier.
        JSUtil.execCallback(pWebview, initCallbackID, "初始化成功", JSUtil.OK, false);
    }

    /**
     * 登陆SDK
     */
    public void Login(IWebview pWebview, JSONArray params) {
        this.webview = pWebview;
        loginCallbackID = params.optString(0);
        // Argument 0 is the login callback and argument 1 the logout callback. optString(1, null)
        // gives null when argument 1 is absent, which wipes any earlier logout id.
        logoutCallbackID = params.optString(1,null);

        if(cachedUserInfo==null){
            Log.i("game.sdk", "没有缓存,调起登陆");
            User.getInstance().login(pWebview.getActivity());
        }else {
            Log.i("game.sdk", "有缓存,直接返回用户信息");
            callbackUserInfo(cachedUserInfo);
        }

    }

    /**
     * 注销
     */
    public void Logout(IWebview pWebview, JSONArray params) {
        this.webview = pWebview;
        String logoutID =  params.optString(0, "");
        // A JavaScript null reaches optString as the text "null", so it and the empty default are
        // both rejected. In those cases the id stored by Login stays in place and receives the
        // result.
        if (!logoutID.isEmpty() && !logoutID.toLowerCase().equals("null")) {
            logoutCallbackID = logoutID;
        }
        User.getInstance().logout(pWebview.getActivity());
    }

    /**
     * 支付
     */
    public void Pay(IWebview pWebview, JSONArray params) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        this.webview = pWebview;
        // Arguments: 0 is the order JSON, 1 the role JSON, 2 the callback id.
        payCallbackID = params.optString(2);


        JSONObject gameRoleInfoJson = params.optJSONObject(1);
        JSONObject orderInfoJson = params.optJSONObject(0);
        // When either object is missing, the method returns after a log line and no JavaScript
        // callback is answered.
        if (gameRoleInfoJson == null || orderInfoJson == null || payCallbackID == null) {
            Log.e("game.sdk", "支付时没有提供参数");
            return;
        }
        // Missing role fields take defaults: server "1", balance "0", VIP and level "1", party
        // "无帮派", create time empty. Other missing strings become "" through optString.
        gameRoleInfo.setServerID(gameRoleInfoJson.optString("serverID","1"));                 //游戏区服ID
        gameRoleInfo.setServerName(gameRoleInfoJson.optString("serverName"));             //游戏服务器名称
        gameRoleInfo.setGameRoleName(gameRoleInfoJson.optString("gameRoleName"));            //游戏角色名字
        gameRoleInfo.setGameRoleID(gameRoleInfoJson.optString("gameRoleID"));              //游戏角色ID
        gameRoleInfo.setGameBalance(gameRoleInfoJson.optString("gameRoleBalance","0"));           //游戏角色余额
        gameRoleInfo.setVipLevel(gameRoleInfoJson.optString("vipLevel","1"));                //VIP等级
        gameRoleInfo.setGameRoleLevel(gameRoleInfoJson.optString("gameRoleLevel","1"));           //游戏角色等级
        gameRoleInfo.setPartyName(gameRoleInfoJson.optString("partyName","无帮派"));              //帮派名称
        gameRoleInfo.setRoleCreateTime(gameRoleInfoJson.optString("roleCreateTime","")); //角色创建时间

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsID(orderInfoJson.optString("goodsID"));                          //商品ID
        orderInfo.setGoodsName(orderInfoJson.optString("goodsName"));                        //商品名字
        orderInfo.setCpOrderID(orderInfoJson.optString("cpOrderID"));                       //游戏订单号
        // count falls back to 1 and amount to 0 when the key is missing or can't be read as a
        // number.
        orderInfo.setCount(orderInfoJson.optInt("count",1));                               //购买商品数量
        orderInfo.setAmount(orderInfoJson.optDouble("amount",0));                          //金额
        orderInfo.setExtrasParams(orderInfoJson.optString("extrasParams",""));              //游戏透传字段
        // A missing callback_url comes back from optString as "", and that value is still set.
        String callback = orderInfoJson.optString("callback_url");
        if (callback != null) {
            orderInfo.setCallbackUrl(callback);
        }
        Payment.getInstance().pay(pWebview.getActivity(), orderInfo, gameRoleInfo);
    }

    /**
     * 上传用户信息
     */
    public void UploadRoleInfo(IWebview pWebview, JSONArray params) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        JSONObject gameRoleInfoJson = params.optJSONObject(0);
        if (gameRoleInfoJson == null) {
            Log.e("game.sdk", "上传用户信息时没有提供参数");
            return;
        }
        // createRole and levelUp default to false and are passed to setGameRoleInfo with the role.
        // No JavaScript callback is answered and the stored webview is not changed.
        Log.i("game.sdk",String.format("上传角色信息,是否创建%b,是否升级%b",gameRoleInfoJson.optBoolean("createRole", false),gameRoleInfoJson.optBoolean("levelUp", false)));
        // Role defaults match those in Pay: server "1", balance "0", VIP and level "1", party
        // "无帮派", empty create time.
        gameRoleInfo.setServerID(gameRoleInfoJson.optString("serverID","1"));                //游戏区服ID
        gameRoleInfo.setServerName(gameRoleInfoJson.optString("serverName"));            //游戏服务器名称
        gameRoleInfo.setGameRoleName(gameRoleInfoJson.optString("gameRoleName"));           //游戏角色名字
        gameRoleInfo.setGameRoleID(gameRoleInfoJson.optString("gameRoleID"));               //游戏角色ID
        gameRoleInfo.setGameBalance(gameRoleInfoJson.optString("gameRoleBalance","0"));  //游戏角色余额
        gameRoleInfo.setVipLevel(gameRoleInfoJson.optString("vipLevel","1"));               //VIP等级
        gameRoleInfo.setGameRoleLevel(gameRoleInfoJson.optString("gameRoleLevel","1"));     //游戏角色等级
        gameRoleInfo.setPartyName(gameRoleInfoJson.optString("partyName","无帮派"));        //帮派名称
        gameRoleInfo.setRoleCreateTime(gameRoleInfoJson.optString("roleCreateTime",""));    //角色创建时间
        User.getInstance().setGameRoleInfo(pWebview.getActivity(), gameRoleInfo,
                gameRoleInfoJson.optBoolean("createRole", false),
                gameRoleInfoJson.optBoolean("levelUp", false)
                );
    }

}
