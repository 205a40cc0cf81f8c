package app.ui;

import annotations.NotNull;
import annotations.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * All state lives in the static kv, so every instance reads and writes the same store.
 */
public final class AppPrefs {

    public static final MMKV kv;

    static {
        // Runs before INSTANCE is built, because static initialisers run in source order, so getKv
        // never sees an unset field.
        kv = MMKV.A();
    }

    @NotNull
    public static final AppPrefs INSTANCE = new AppPrefs(0);

    public final MMKV getKv() {
        return kv;
    }

    /**
     * Keys are plain strings shared by each setter and getter; respelling one separates it from
     * values already written.
     */
    public final void setPoints(int points) {
        kv.I("points", points);
    }

    public final int getPoints() {
        // Passes 20 with the key, where the other int getters pass 0.
        return kv.q("points", 20);
    }
    public final void setToken(@Nullable String token) {
        kv.L("token", token);
    }

    @Nullable
    public final String getToken() {
        return kv.w("token", "");
    }

    public final void setSignInDate(@Nullable String signInDate) {
        kv.L("signInDate", signInDate);
    }

    @Nullable
    public final String getSignInDate() {
        return kv.w("signInDate", "");
    }

    public final void setSignInCount(int signInCount) {
        kv.I("signInCount", signInCount);
    }

    public final int getSignInCount() {
        return kv.q("signInCount", 0);
    }


    public final void setNeedClearMMKV(boolean isNeedClearMMKV) {
        kv.N("isNeedClearMMKV", isNeedClearMMKV);
    }


    public final boolean isNeedClearMMKV() {
        return kv.i("isNeedClearMMKV", false);
    }

    public final void setAndroidID(@Nullable String androidID) {
        kv.L("androidID", androidID);
    }


    @Nullable
    public final String getAndroidID() {
        return kv.w("androidID", "");
    }

    public final void setCustomDeviceUUID(@Nullable String customDeviceUUID) {
        kv.L("customDeviceUUID", customDeviceUUID);
    }


    @Nullable
    public final String getCustomDeviceUUID() {
        return kv.w("customDeviceUUID", "");
    }


    public final void setAdTime(long adTime) {
        kv.J("adTime", adTime);
    }


    public final long getAdTime() {
        return kv.s("adTime", 0L);
    }

    public final void setAdSwitch1(int adSwitch1) {
        kv.I("adSwitch1", adSwitch1);
    }


    public final int getAdSwitch1() {
        return kv.q("adSwitch1", 0);
    }


    public final void setAdSwitch2(int adSwitch2) {
        kv.I("adSwitch2", adSwitch2);
    }


    public final int getAdSwitch2() {
        return kv.q("adSwitch2", 0);
    }


    public final void setCategoryAd(boolean isCategoryAd) {
        kv.N("isCategoryAd", isCategoryAd);
    }


    public final boolean isCategoryAd() {
        return kv.i("isCategoryAd", false);
    }


    public final void setFullAdTime(long fullAdTime) {
        kv.J("fullAdTime", fullAdTime);
    }


    public final long getFullAdTime() {
        return kv.s("fullAdTime", 0L);
    }


    public final void setAgreeEnter(boolean agreeEnter) {
        kv.N("agreeEnter", agreeEnter);
    }


    public final boolean getAgreeEnter() {
        return kv.i("agreeEnter", false);
    }

    public final void setFirstTipsEnter(boolean firstTipsEnter) {
        kv.N("firstTipsEnter", firstTipsEnter);
    }


    public final boolean getFirstTipsEnter() {
        // Passes true with the key, where the other boolean getters pass false.
        return kv.i("firstTipsEnter", true);
    }

    public final void setFirstRequestPermission(int firstRequestPermission) {
        kv.I("firstRequestPermission", firstRequestPermission);
    }


    public final int getFirstRequestPermission() {
        return kv.q("firstRequestPermission", 0);
    }




    public AppPrefs() {
    }

    /**
     * Both constructors are empty; there is no per-instance state.
     */
    public AppPrefs(int i) {
    }
}
