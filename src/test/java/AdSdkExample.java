/*
 * Walks through the calls a host app makes. It initialises the SDK, loads a native loader with two
 * ad spaces, a splash ad and a loader with no ad space. It then starts and cancels an apk
 * download. Finally it prints one line per load result once the main looper has delivered them.
 */
import android.content.Context;
import android.os.Looper;

import com.ak.torch.common.presenter.ApkListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;
import com.ak.torch.shell.download.DownloadUtils;
import com.ak.torch.shell.nati.TorchNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

// The host app's part of the ad SDK, against the core stand-in: mvn -q test -Dtest=AdSdkExample
@RunWith(RobolectricTestRunner.class)
public class AdSdkExample {

    /**
     * The listeners add to this list on the main looper, and the loop in run reads it. Each of the
     * three loads is expected to add exactly one line.
     */
    private final List<String> results = new ArrayList<String>();

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TorchAd.initSdk(context, false, false);
        TorchAd.getNativeAdLoader(context, this.<TorchNativeAd>listener("native"),
                new TorchAdSpace("feed").setAdNum(2), new TorchAdSpace("banner").addAdSize(640, 100)).loadAds();
        TorchAd.getNativeSplashAd(context, "splash", TorchAd.LOAD_TYPE_ALL, listener("splash"));
        // No ad space is passed, so this load is expected to report a failure rather than ads.
        TorchAd.getNativeAdLoader(context, this.<TorchNativeAd>listener("no ad space")).loadAds();

        DownloadUtils.setAPKListener(context, "appkey", new ApkListener() {
            @Override
            public void onApkStatusChanged(String url, int status) {
                // Only start and cancel are triggered here, so any status other than 21 is printed
                // as cancelled.
                System.out.println("download " + (status == 21 ? "started " : "cancelled ") + url);
            }
        });
        DownloadUtils.startDownload(context, "appkey", "https://example.com/game.apk");
        DownloadUtils.cancelDownload(context, "appkey", "https://example.com/game.apk");

        // Results come on the main looper, which this test thread runs.
        for (int i = 0; i < 500 && results.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the pool threads time to post before the next idle. After 500
            // rounds, about five seconds, the loop gives up and prints whatever has arrived.
            Thread.sleep(10);
        }
        for (String result : results) {
            System.out.println(result);
        }
    }

    private <T extends TorchNativeAd> TorchAdLoaderListener<T> listener(final String what) {
        return new TorchAdLoaderListener<T>() {
            @Override
            public void onAdLoadSuccess(List<T> ads) {
                StringBuilder line = new StringBuilder(what + ": " + ads.size() + " ad(s)");
                for (T ad : ads) {
                    // getContent is the ad space JSON that the core received, so each line shows
                    // which space an ad answers.
                    line.append(' ').append(ad.getKey()).append(ad.getContent());
                }
                results.add(line.toString());
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                results.add(what + ": failed, code " + code + ", " + message);
            }
        };
    }
}
