/*
 * Static access to the process-wide default MMKV store. Each setter encodes one value under a
 * fixed string key, and the matching getter decodes it with a fallback used when the key is
 * absent. The store is fetched once in the static initializer, so MMKV must be initialized before
 * this class is first touched. INSTANCE and the public constructor carry no state of their own;
 * every accessor goes through the shared kv field.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tencent.mmkv.MMKV;

public final class AppPrefs {

    public static final MMKV kv;

    static {
        kv = MMKV.defaultMMKV();
    }

    @NotNull
    public static final AppPrefs INSTANCE = new AppPrefs();

    public final MMKV getKv() {
        return kv;
    }

    public final void setPoints(int points) {
        // Each setter and getter pair must use the same key string; renaming only one makes reads
        // fall back to the default.
        kv.encode("points", points);
    }

    public final int getPoints() {
        // Points default to 20 when nothing is stored; the other int keys here default to 0.
        return kv.decodeInt("points", 20);
    }
    public final void setToken(@Nullable String token) {
        kv.encode("token", token);
    }

    @Nullable
    public final String getToken() {
        // An absent token reads back as the given default string rather than null.
        return kv.decodeString("token", "");
    }

    public final void setSignInDate(@Nullable String signInDate) {
        kv.encode("signInDate", signInDate);
    }

    @Nullable
    public final String getSignInDate() {
        return kv.decodeString("signInDate", "");
    }

    public final void setSignInCount(int signInCount) {
        kv.encode("signInCount", signInCount);
    }

    public final int getSignInCount() {
        return kv.decodeInt("signInCount", 0);
    }


    public final void setNeedClearMMKV(boolean isNeedClearMMKV) {
        kv.encode("isNeedClearMMKV", isNeedClearMMKV);
    }


    public final boolean isNeedClearMMKV() {
        return kv.decodeBool("isNeedClearMMKV", false);
    }

    public final void setAndroidID(@Nullable String androidID) {
        kv.encode("androidID", androidID);
    }


    @Nullable
    public final String getAndroidID() {
        return kv.decodeString("androidID", "");
    }

    public final void setCustomDeviceUUID(@Nullable String customDeviceUUID) {
        kv.encode("customDeviceUUID", customDeviceUUID);
    }


    @Nullable
    public final String getCustomDeviceUUID() {
        return kv.decodeString("customDeviceUUID", "");
    }


    public final void setAdTime(long adTime) {
        kv.encode("adTime", adTime);
    }


    public final long getAdTime() {
        // Long keys use encode(long) and decodeLong, so an unset time reads as 0.
        return kv.decodeLong("adTime", 0L);
    }

    public final void setAdSwitch1(int adSwitch1) {
        kv.encode("adSwitch1", adSwitch1);
    }


    public final int getAdSwitch1() {
        return kv.decodeInt("adSwitch1", 0);
    }


    public final void setAdSwitch2(int adSwitch2) {
        kv.encode("adSwitch2", adSwitch2);
    }


    public final int getAdSwitch2() {
        return kv.decodeInt("adSwitch2", 0);
    }


    public final void setCategoryAd(boolean isCategoryAd) {
        kv.encode("isCategoryAd", isCategoryAd);
    }


    public final boolean isCategoryAd() {
        return kv.decodeBool("isCategoryAd", false);
    }


    public final void setFullAdTime(long fullAdTime) {
        kv.encode("fullAdTime", fullAdTime);
    }


    public final long getFullAdTime() {
        return kv.decodeLong("fullAdTime", 0L);
    }


    public final void setAgreeEnter(boolean agreeEnter) {
        kv.encode("agreeEnter", agreeEnter);
    }


    public final boolean getAgreeEnter() {
        return kv.decodeBool("agreeEnter", false);
    }

    public final void setFirstTipsEnter(boolean firstTipsEnter) {
        kv.encode("firstTipsEnter", firstTipsEnter);
    }


    public final boolean getFirstTipsEnter() {
        // firstTipsEnter is the only boolean here whose default is true, so an absent key counts
        // as a first entry.
        return kv.decodeBool("firstTipsEnter", true);
    }

    public final void setFirstRequestPermission(int firstRequestPermission) {
        kv.encode("firstRequestPermission", firstRequestPermission);
    }


    public final int getFirstRequestPermission() {
        return kv.decodeInt("firstRequestPermission", 0);
    }




    /**
     * Extra instances can be made, but they all share the static kv and therefore the same stored
     * values.
     */
    public AppPrefs() {
    }
}
