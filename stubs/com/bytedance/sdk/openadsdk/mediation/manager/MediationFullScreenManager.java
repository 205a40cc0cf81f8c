// Stands in for the Pangle (CSJ) ad SDK's MediationFullScreenManager: readiness and release of a full-screen ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    void destroy();
}
