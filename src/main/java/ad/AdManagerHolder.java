/*
 * Wraps the static calls of the ad SDK: get hands out its manager, init passes it a config built
 * from the app id and name, and start starts it. Start reports success or failure only to the log.
 */
package ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The app's holder of the ad SDK: its manager, its init with the app's config, and its start.
 */
public class AdManagerHolder {
    private static final String TAG = "AdManagerHolder";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("YOUR_APP_NAME")
                .build());
    }

    public static void start(Context context) {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "start success");
            }

            @Override
            public void fail(int code, String message) {
                // A failed start is only logged, with the SDK's code and message; callers are not
                // told.
                Log.i(TAG, "start fail code = " + code + " msg = " + message);
            }
        });
    }
}
