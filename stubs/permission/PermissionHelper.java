package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the permission library, on the framework's runtime permissions: request asks for
 * the missing ones, and the activity hands the result to onRequestPermissionsResult, which tells
 * the callback. The settings screens it opens for a permission that needs one are built below.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 1024;
    private static final List<String> SPECIAL = Arrays.asList("android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES", "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.NOTIFICATION_SERVICE", "android.permission.WRITE_SETTINGS");

    private static PermissionCallback pending;
    private static List<String> pendingGranted;

    private PermissionHelper() {
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted(granted, true);
            return;
        }
        pending = callback;
        pendingGranted = granted;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionCallback callback = pending;
        List<String> granted = new ArrayList<>(pendingGranted);
        List<String> denied = new ArrayList<>();
        pending = null;
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(denied, isPermanentlyDenied(activity, denied));
        }
    }

    /** Denied, and the system will not ask again: no rationale is to be shown for it. */
    public static boolean isPermanentlyDenied(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /** A permission that is granted on a settings screen rather than by a runtime request. */
    public static boolean hasSpecialPermission(List<String> permissions) {
        for (String permission : permissions) {
            if (SPECIAL.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isManageStorageSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The app's details screen in the system settings. */
    public static Intent getApplicationDetailsIntent(Context context) {
        return forPackage(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, context);
    }

    /** The all-files access screen for the app. */
    public static Intent getManageStorageIntent(Context context) {
        return forPackage(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, context);
    }

    /** The install-unknown-apps screen for the app. */
    public static Intent getInstallPackagesIntent(Context context) {
        return forPackage(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, context);
    }

    /** The draw-over-other-apps screen for the app. */
    public static Intent getOverlayIntent(Context context) {
        return forPackage(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, context);
    }

    /** The app's notification settings. */
    public static Intent getNotificationIntent(Context context) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }

    /** The modify-system-settings screen for the app. */
    public static Intent getWriteSettingsIntent(Context context) {
        return forPackage(Settings.ACTION_MANAGE_WRITE_SETTINGS, context);
    }

    private static Intent forPackage(String action, Context context) {
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }
}
