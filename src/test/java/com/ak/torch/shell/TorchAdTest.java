/*
 * Tests the ad shell end to end. It covers SDK init loading the core and resuming the executor,
 * native and splash loads reaching their listener on the main thread, and download actions
 * reaching the core and the ApkListener. It also covers the landing activity forwarding its
 * lifecycle to the core, and calls held until setResume. Several tests use reflection to set
 * private fields of ShellLoader and TaskExecutor, putting a singleton back into an earlier state,
 * and restore them where later tests depend on it.
 */
package com.ak.torch.shell;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.NamedTask;
import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.presenter.ApkListener;
import com.ak.torch.common.task.TaskExecutor;
import com.ak.torch.core.Core;
import com.ak.torch.shell.base.AdLoadBridge;
import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;
import com.ak.torch.shell.core.CoreBridgeProxy;
import com.ak.torch.shell.core.ShellLoader;
import com.ak.torch.shell.download.DownloadUtils;
import com.ak.torch.shell.landingpage.TorchActivity;
import com.ak.torch.shell.nati.TorchNativeAd;
import com.ak.torch.shell.nati.TorchNativeAdLoader;
import com.ak.torch.shell.splash.TorchNativeSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// The SDK's singletons outlive each test, so every test passes whatever ran before it.
@RunWith(RobolectricTestRunner.class)
public class TorchAdTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the last outcome. onMain records whether success was delivered on the main looper.
     */
    static class Rec<T> implements TorchAdLoaderListener<T> {
        List<T> ads;
        String fail;
        boolean onMain;

        @Override
        public void onAdLoadSuccess(List<T> ads) {
            this.ads = ads;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            fail = code + " " + message;
        }

        /**
         * Idles the main looper, where results are posted, and sleeps between rounds so pool
         * threads can post. After 500 rounds, about five seconds, it returns anyway, with ads and
         * fail possibly both still null.
         */
        Rec<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && ads == null && fail == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    /**
     * Opens a private field for reading and writing. Static fields are then set with a null owner,
     * as with shell.
     */
    private static Field accessible(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    // Returns once the "core" and "init" tasks are done: the single pool runs tasks in turn.
    private void initSdk() throws Exception {
        TorchAd.initSdk(context, false, false);
        TaskExecutor.getInstance().submit(new NamedTask("after_init")).get(5, SECONDS);
    }

    @Test
    public void initSdkLoadsCoreAndResumesExecutor() throws Exception {
        initSdk();
        assertTrue(ShellLoader.getInstance().isLoaded());
        assertTrue(Core.started);
        // canExecute is true only after setResume, which the init task calls.
        assertTrue(TaskExecutor.getInstance().canExecute());
    }

    // Runs "core", then init() as a waiting caller, then "init", in the order the threads may take.
    @Test
    public void initTaskStillInitsBusinessAfterAwaitShellTookTheCore() throws Exception {
        initSdk();
        Field shell = accessible(ShellLoader.class, "shell");
        // Clearing the static shell and the instance's shellFuture makes ShellLoader behave as if
        // the core had never been loaded.
        shell.set(null, null);
        accessible(ShellLoader.class, "shellFuture").set(ShellLoader.getInstance(), null);
        final CountDownLatch holding = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        // hold occupies the single pool's only thread, so the tasks that load queues stay in the
        // queue, where this thread can take them and run them itself.
        TaskExecutor.getInstance().submit(new NamedTask("hold") {
            @Override
            public Object call() throws Exception {
                holding.countDown();
                release.await();
                return null;
            }
        });
        holding.await();
        // Queues the core and init tasks behind hold; drainTo then removes them in that order.
        ShellLoader.getInstance().load();
        List<Runnable> coreThenInit = new ArrayList<Runnable>();
        ((ThreadPoolExecutor) DefaultExecutorManager.getInstance().getSupplier()
                .getExecutor("executor_single")).getQueue().drainTo(coreThenInit);
        // Releasing hold frees the pool thread, but its queue is already empty, so only this
        // thread runs the two tasks.
        release.countDown();
        coreThenInit.get(0).run();
        ShellLoader.getInstance().init(context);
        // Reset so the assertion below passes only if the init task, run after init(context) took
        // the core, still starts the core's business.
        Core.started = false;
        coreThenInit.get(1).run();
        assertTrue(Core.started);
    }

    @Test
    public void nativeAdsReachListenerOnMainWithTheirAdSpaces() throws Exception {
        initSdk();
        Rec<TorchNativeAd> rec = new Rec<TorchNativeAd>();
        TorchNativeAdLoader loader = TorchAd.getNativeAdLoader(context, rec,
                new TorchAdSpace("n1").addAdSize(640, 320).setAdNum(2), new TorchAdSpace("n2"));
        loader.setKeyWords(new HashSet<String>(Arrays.asList("game")));
        loader.setExtras(new HashMap<String, String>());
        loader.loadAds();
        List<TorchNativeAd> ads = rec.await().ads;
        assertTrue(rec.onMain);
        // n1, with adnum 2, yields two ads, the second keyed n1_1; n2, with adnum unset, yields
        // one.
        assertEquals(3, ads.size());
        assertEquals("n1_1", ads.get(1).getKey());
        // TorchAdSpace's JSON as the core received it: adnum -1 when unset, no sizes when none.
        assertEquals("{\"adspaceid\":\"n1\",\"adnum\":2,\"sizes\":[{\"w\":640,\"h\":320}]}",
                ads.get(0).getContent().toString());
        assertEquals("{\"adspaceid\":\"n2\",\"adnum\":-1}", ads.get(2).getContent().toString());
    }

    @Test
    public void loaderWithoutAdSpaceDeliversFailure() throws Exception {
        initSdk();
        Rec<TorchNativeAd> rec = new Rec<TorchNativeAd>();
        TorchAd.getNativeAdLoader(context, rec).loadAds();
        // Code 0, with the message the shell gives for an empty ad space list.
        assertEquals("0 AdSpace \u6570\u7ec4\u4e3a\u7a7a", rec.await().fail);
    }

    @Test
    public void loaderDestroyedBeforeItsLoadRanMakesNoCoreLoader() throws Exception {
        initSdk();
        Field shell = accessible(ShellLoader.class, "shell");
        Object real = shell.get(null);
        final AtomicInteger made = new AtomicInteger();
        final Core core = new Core();
        // Wraps the real core so that each action 71003 is counted and then forwarded unchanged.
        shell.set(null, new CoreBridgeProxy(new BridgeObject() {
            @Override
            public Object invoke(int action, Object... args) {
                if (action == 71003) {
                    made.incrementAndGet();
                }
                return core.invoke(action, args);
            }
        }));
        // With resumed false, the loader's background task is held, so destroy runs before that
        // task does.
        accessible(TaskExecutor.class, "resumed").set(TaskExecutor.getInstance(), false);
        try {
            Rec<TorchNativeAd> rec = new Rec<TorchNativeAd>();
            TorchNativeAdLoader loader = TorchAd.getNativeAdLoader(context, rec, new TorchAdSpace("n1"));
            loader.loadAds();
            loader.destroy();
            // Drains the held load task, which must now find its loader destroyed.
            TaskExecutor.getInstance().setResume();
            // Gives a drained task time to run on a pool thread before the main looper delivers
            // anything.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, made.get());
            assertNull(rec.ads);
        } finally {
            // Restores the real bridge so later tests talk to the core directly.
            shell.set(null, real);
        }
    }

    @Test
    public void splashAskedBeforeInitWaitsForCore() throws Exception {
        Rec<TorchNativeSplashAd> rec = new Rec<TorchNativeSplashAd>();
        // Requested before initSdk in this test, though an earlier test may already have loaded
        // the core. Either way, the ad must arrive with its space id.
        TorchAd.getNativeSplashAd(context, "s1", TorchAd.LOAD_TYPE_ALL, rec);
        initSdk();
        assertEquals("s1", rec.await().ads.get(0).getAdSpaceId());
    }

    @Test
    public void downloadActionsReachCoreAndApkListener() {
        final List<String> heard = new ArrayList<String>();
        DownloadUtils.setAPKListener(context, "key", new ApkListener() {
            @Override
            public void onApkStatusChanged(String url, int status) {
                heard.add(status + " " + url);
            }
        });
        DownloadUtils.startDownload(context, "key", "u");
        DownloadUtils.pauseDownload(context, "key", "u");
        DownloadUtils.cancelDownload(context, "key", "u");
        // Each status is heard within its own call, since no looper is idled before this check.
        assertEquals(Arrays.asList("21 u", "22 u", "23 u"), heard);
    }

    @Test
    public void torchActivityForwardsLifecycleToCoreBridge() {
        ActivityController<TorchActivity> controller = Robolectric.buildActivity(TorchActivity.class).setup();
        TorchActivity activity = controller.get();
        TextView view = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The core's view shows the name of the last lifecycle call it received.
        assertEquals("onResume", view.getText().toString());
        controller.pause();
        assertEquals("onPause", view.getText().toString());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A back key release forwarded to the core finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setChannelHeldUntilResumeThenReachesCore() throws Exception {
        initSdk();
        // Back to the state before the first initSdk resumed the executor.
        accessible(TaskExecutor.class, "resumed").set(TaskExecutor.getInstance(), false);
        TorchAd.setChannel(context, "store");
        // Gives a pool thread time to pass the channel on, which it must not do while the task is
        // held.
        Thread.sleep(200);
        assertNotEquals("store", Core.channel);
        TaskExecutor.getInstance().setResume();
        // Polls for up to about five seconds, because the drained task runs on a pool thread.
        for (int i = 0; i < 500 && !"store".equals(Core.channel); i++) {
            Thread.sleep(10);
        }
        assertEquals("store", Core.channel);
    }

    @Test
    public void adLoadBridgeFailureReachesListener() {
        Rec<Object> rec = new Rec<Object>();
        new AdLoadBridge<Object>(rec) {
            @Override
            protected Object convertAd(BridgeObject bridgeObject) {
                return bridgeObject;
            }
        }.invoke(73052, 7, "no fill");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7 no fill", rec.fail);
    }
}
