// Stands in for the Pangle (CSJ) ad SDK's TTFeedAd: a placeholder view; render succeeds, a tap on it is the user's dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd {
    private static final int HEIGHT_DP = 100;
    private final View adView;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context) {
        adView = TTAdNative.placeholder(context, 0xFF607D8B,
                (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density));
        adView.setOnClickListener(v -> dislikeCallback.onSelected(0, "", false));
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Reports success with the view's size in dp (-1: full width). */
    public void render() {
        TTAdNative.post(() -> renderListener.onRenderSuccess(adView, -1f, HEIGHT_DP, true));
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
    }
}
