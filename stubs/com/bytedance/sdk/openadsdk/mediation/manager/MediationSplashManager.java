// Stands in for the Pangle (CSJ) ad SDK's MediationSplashManager: what CSJSplashAd.getMediationManager returns.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    MediationAdEcpmInfo getShowEcpm();
}
