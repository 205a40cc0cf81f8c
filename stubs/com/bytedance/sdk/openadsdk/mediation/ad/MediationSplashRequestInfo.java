// Stands in for the Pangle (CSJ) ad SDK's MediationSplashRequestInfo: the fallback network of a splash request (nothing here reads it).
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
