// Stands in for the Pangle (CSJ) ad SDK's TTFullScreenVideoAd: a ready ad shown as a full-screen placeholder dialog; closing it (tap, back, dismiss) ends the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/**
 * A tappable placeholder dialog is shown instead of a video, so onVideoComplete, onSkippedVideo
 * and onAdVideoBarClick never fire; the manager is always ready and its destroy does nothing.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private final MediationFullScreenManager manager = new MediationFullScreenManager() {
        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void destroy() {
        }
    };

    TTFullScreenVideoAd() {
    }

    public MediationFullScreenManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = TTAdNative.placeholder(activity, 0xFF37474F, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
