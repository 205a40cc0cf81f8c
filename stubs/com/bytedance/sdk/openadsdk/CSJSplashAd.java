// Stands in for the Pangle (CSJ) ad SDK's CSJSplashAd: a placeholder splash view; a tap on it closes the ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = TTAdNative.placeholder(context, 0xFF3F51B5, ViewGroup.LayoutParams.MATCH_PARENT);
        // 1: closed by the user's tap (a skip)
        splashView.setOnClickListener(v -> listener.onSplashAdClose(this, 1));
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    /** No mediation here, so no manager and no eCPM figures. */
    public MediationSplashManager getMediationManager() {
        return null;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
