/* Stand-in for the channel SDK's application class (the real SDK is a sign-in and billing service, not served by any registry); it sets nothing up. */
package com.datasdk;

import android.app.Application;

public class DataSdkApplication extends Application {
}
