// Stand-in for the ad core (com.ak.torch.core.Core in tcore.jar), an ad service that is not
// rebuilt here. It needs no network and answers only from what it is given.
package com.ak.torch.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ak.torch.common.bridge.ActivityBridge;
import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.shell.core.CoreBridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Core implements BridgeObject {

    /**
     * Set by 71002 and ISINITBUSINESS, and by 71012; static so the host can read them.
     */
    public static volatile boolean started;

    public static volatile String channel;

    private BridgeObject apkListener;

    @Override
    public Object invoke(int action, Object... args) {
        switch (action) {
            case 71002:
            case CoreBridge.ISINITBUSINESS:
                started = true;
                return null;
            case 71003:
                // (context, AdLoadBridge, list of ad-space JSON)
                return new Loader((BridgeObject) args[1], (List<JSONObject>) args[2]);
            case 71004:
                download(args);
                return null;
            case 71006:
                // (context, ad space id, load type, AdLoadBridge)
                JSONObject space = new JSONObject(Collections.singletonMap("adspaceid", args[1]));
                ((BridgeObject) args[3]).invoke(73051, Collections.singletonList(new Ad(space, 0)));
                return null;
            case 71012:
                channel = (String) args[1];
                return null;
            case 76001:
                return new Page();
            default:
                return null;
        }
    }

    /**
     * 100 keeps the listener; 21 (with 10000 before the url), 22 and 23 are reported through it.
     */
    private void download(Object[] args) {
        int op = (Integer) args[0];
        if (op == 100) {
            apkListener = (BridgeObject) args[1];
        } else if (apkListener != null) {
            apkListener.invoke(op, args[args.length - 1]);
        }
    }

    private static final class Loader implements BridgeObject {
        private final BridgeObject adLoadBridge;
        private final List<JSONObject> spaces;
        private final Map<Integer, Object[]> kept = new HashMap<Integer, Object[]>();

        Loader(BridgeObject adLoadBridge, List<JSONObject> spaces) {
            this.adLoadBridge = adLoadBridge;
            this.spaces = spaces;
        }

        @Override
        public Object invoke(int action, Object... args) {
            if (action == 73001 || action == 73007) {
                List<BridgeObject> ads = new ArrayList<BridgeObject>();
                for (JSONObject space : spaces) {
                    for (int i = 0; i < Math.max(1, space.optInt("adnum")); i++) {
                        ads.add(new Ad(space, i));
                    }
                }
                if (ads.isEmpty()) {
                    adLoadBridge.invoke(73052, 1, "no ad space");
                } else {
                    adLoadBridge.invoke(73051, ads);
                }
            } else if (action >= 73003 && action <= 73006) {
                kept.put(action, args);
            }
            return null;
        }
    }

    /**
     * Answers key, content (its ad space) and ad space id; null for the rest.
     */
    private static final class Ad implements BridgeObject {
        private final JSONObject space;
        private final int index;

        Ad(JSONObject space, int index) {
            this.space = space;
            this.index = index;
        }

        @Override
        public Object invoke(int action, Object... args) {
            switch (action) {
                case 73209:
                    return space.optString("adspaceid") + "_" + index;
                case 73201:
                    return space;
                case 73213:
                    return space.optString("adspaceid");
                default:
                    return null;
            }
        }
    }

    /**
     * A plain text view that shows the last lifecycle call; Back finishes the activity.
     */
    private static final class Page implements ActivityBridge {
        private Activity activity;
        private TextView view;

        private void show(String step) {
            if (view != null) {
                view.setText(step);
            }
        }

        @Override
        public void onInit(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            view = new TextView(activity);
            activity.setContentView(view);
            show("onCreate");
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            boolean back = event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            if (back && event.getAction() == KeyEvent.ACTION_UP) {
                activity.finish();
            }
            return back;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            show("onConfigurationChanged");
        }

        @Override
        public void onDestroy() {
            show("onDestroy");
        }

        @Override
        public void onLowMemory() {
            show("onLowMemory");
        }

        @Override
        public void onNewIntent(Intent intent) {
            show("onNewIntent");
        }

        @Override
        public void onPause() {
            show("onPause");
        }

        @Override
        public void onRestart() {
            show("onRestart");
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            show("onRestoreInstanceState");
        }

        @Override
        public void onResume() {
            show("onResume");
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            show("onSaveInstanceState");
        }

        @Override
        public void onStart() {
            show("onStart");
        }

        @Override
        public void onStop() {
            show("onStop");
        }

        @Override
        public void onTrimMemory(int level) {
            show("onTrimMemory");
        }
    }
}
