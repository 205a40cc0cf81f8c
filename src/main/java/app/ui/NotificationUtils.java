/*
 * Three ways to ask whether this app may post notifications. isOpNotificationAllowed reads the
 * hidden OP_POST_NOTIFICATION op code from AppOpsManager by reflection and checks it for the app's
 * uid and package. It returns false on any failure. isNotificationEnabledByReflection calls
 * areNotificationsEnabledForPackage on the service object obtained from
 * NotificationManager.getService, and returns true on any failure. isNotificationEnabled combines
 * the NotificationManagerCompat answer with the reflective one.
 */
package app.ui;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {
    public static @RequiresApi(api = Build.VERSION_CODES.KITKAT) boolean isOpNotificationAllowed(Context context) {
        //获取应用信息类
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final String pkg = context.getApplicationContext().getPackageName();//包名
        final int uid = applicationInfo.uid;
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                Context.APP_OPS_SERVICE);
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // AppOpsManager.MODE_ALLOWED is 0; any other mode counts as not allowed.
            return (Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == 0;

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    //反射获取通知权限
    public static boolean isNotificationEnabledByReflection(Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final String pkg = context.getApplicationContext().getPackageName();//包名
        final int uid = applicationInfo.uid;

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class<?> appOpsService = notificationManager.getClass();
            Method method = appOpsService.getDeclaredMethod("getService");
            // setAccessible lets the call reach getService even though it is not public.
            method.setAccessible(true);
            Object iNotificationManager = method.invoke(notificationManager);
            method = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            method.setAccessible(true);
            // The uid and package identify this app to the service, the same pair the app-ops
            // check uses.
            return (boolean) method.invoke(iNotificationManager, pkg, uid);
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * 采用反射的方法去验证是否开启通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // The compat answer comes from public API and needs no reflection.
        boolean compatEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        boolean reflectionEnabled = isNotificationEnabledByReflection(context);
        // Both must agree; a failed reflection lookup (true) leaves the compat answer.
        return compatEnabled && reflectionEnabled;

    }
}
