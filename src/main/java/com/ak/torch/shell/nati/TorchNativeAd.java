/*
 * Typed wrapper over the bridge object for one native ad. Each method forwards to invoke with a
 * fixed action code, and each getter passes check a fallback for when the bridge gives no usable
 * result. Callers report impressions, clicks, closes and video playback through it, and read back
 * its content, app info, action type and key.
 */
package com.ak.torch.shell.nati;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.ak.torch.common.base.ActionCallBack;
import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.bridge.BridgeObjectProxy;
import com.lucan.ajtools.library.annotation.AJDelete;

import org.json.JSONObject;

@AJDelete
public class TorchNativeAd extends BridgeObjectProxy {

    public static final int VIDEO_START = 81;
    public static final int VIDEO_PAUSE = 82;
    public static final int VIDEO_CONTINUE = 83;
    public static final int VIDEO_EXIT = 84;
    public static final int VIDEO_COMPLETE = 85;

    public TorchNativeAd(BridgeObject bridgeObject) {
        super(bridgeObject);
    }

    public String getKey() {
        return check(invoke(73209), "-1");
    }

    public void onAdShowed(View adView) {
        invoke(73203, adView);
    }

    /**
     * Click report without a callback, sent as action 73217. The overload below adds a click type
     * and an ActionCallBack and is sent as action 73218.
     */
    public void onAdClick(Activity activity, View adView, final Point downPoint, final Point upPoint) {
        invoke(73217, activity, adView, downPoint, upPoint);
    }

    /**
     * 广告点击
     *
     * @param activity
     * @param adView
     * @param clickType
     * @param listener
     */
    public void onAdClick(final Activity activity, View adView, final int clickType,
                          final ActionCallBack listener, final Point downPoint, final Point upPoint) {
        invoke(73218, activity, adView,
                clickType, listener, downPoint, upPoint);
    }

    /**
     * 以type的形式返回操作类型
     *
     * @return 操作类型，无结果时为-1
     */
    public int getActionType() {
        // The result is unboxed as an Integer, so a non-Integer one from the bridge throws
        // ClassCastException.
        return check(invoke(73205), -1);
    }

    /**
     * Each call passes a fresh empty JSONObject as the fallback, so no fallback instance is shared
     * between callers.
     */
    public JSONObject getContent() {
        return check(invoke(73201), new JSONObject());
    }

    /**
     * 当前Url所属包的状态
     *
     * @return 状态，无结果时为-1
     */
    public int getAPPStatus() {
        return check(invoke(73206), -1);
    }

    /**
     * 更新视频进度
     *
     * @param currentPosition 视频进度
     */
    public void updateVideoProgress(int currentPosition) {
        invoke(75003, currentPosition);
    }

    /**
     * 视频状态改变
     *
     * @param state 视频的状态，取值见 VIDEO_START 等常量
     * @param position 当前播放点位置
     */
    public void onVideoChanged(int state, int position) {
        invoke(75002, state, position);
    }

    /**
     * The no-argument close is action 73204. The overload below also sends a reason code and extra
     * text, as action 73219.
     */
    public void onAdClosed() {
        invoke(73204);
    }

    public void onAdClosed(int reason, String reasonExtra) {
        invoke(73219, reason, reasonExtra);
    }

    /**
     * 获取adspace id
     * @return adspaceid or ""
     */
    public String getAdSpaceId() {
        return check(invoke(73213), "");
    }

    public JSONObject getAPPInfo() {
        return check(invoke(73214), new JSONObject());
    }

    /**
     * 是否是视频广告
     *
     * @return true 视频广告
     */
    public boolean hasVideo() {
        // The fallback is false, so a missing answer is treated as not a video ad.
        return check(invoke(75001), false);
    }
}
