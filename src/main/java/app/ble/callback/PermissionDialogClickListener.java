/*
 * Positive-button handler for the dialog shown when permissions are permanently denied. It
 * dismisses the dialog, picks a system settings screen suited to the denied permissions, and opens
 * that screen from MainActivity. PermissionHelper decides which lists count as special and builds
 * each intent.
 */
package app.ble.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.calvemex.feelworld.activity.MainActivity;

import permission.PermissionHelper;

import java.util.List;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Denied permission names as passed to onPermissionsDenied, compared below as exact strings.
     */
    public final List permissions;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        List list = this.permissions;
        dialogInterface.dismiss();
        Intent intent;
        // Pick the settings screen that matches the denied permission(s)
        if (!list.isEmpty() && PermissionHelper.hasSpecialPermission(list)) {
            // Only this exact three-permission storage set, or MANAGE_EXTERNAL_STORAGE alone, gets
            // the all-files access screen. Every other multi-permission list, empty list or unknown
            // single name falls back to the app's details screen.
            if (PermissionHelper.isManageStorageSupported() && list.size() == 3 && list.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && list.contains("android.permission.READ_EXTERNAL_STORAGE") && list.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // When isManageStorageSupported is false, the three-permission set skips this
                // branch and, having size 3, ends on the app details screen.
                intent = PermissionHelper.getManageStorageIntent(mainActivity);
            } else if (list.size() == 1) {
                String str = (String) list.get(0);
                if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(str)) {
                    intent = PermissionHelper.getManageStorageIntent(mainActivity);
                } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(str)) {
                    intent = PermissionHelper.getInstallPackagesIntent(mainActivity);
                } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(str)) {
                    intent = PermissionHelper.getOverlayIntent(mainActivity);
                } else if ("android.permission.NOTIFICATION_SERVICE".equals(str)) {
                    intent = PermissionHelper.getNotificationIntent(mainActivity);
                } else if ("android.permission.WRITE_SETTINGS".equals(str)) {
                    intent = PermissionHelper.getWriteSettingsIntent(mainActivity);
                } else {
                    // Names are compared exactly, so any other single permission, such as a
                    // location permission, falls back to the details screen.
                    intent = PermissionHelper.getApplicationDetailsIntent(mainActivity);
                }
            } else {
                intent = PermissionHelper.getApplicationDetailsIntent(mainActivity);
            }
        } else {
            intent = PermissionHelper.getApplicationDetailsIntent(mainActivity);
        }
        // The settings screen's result returns to MainActivity tagged with request code 1025.
        mainActivity.startActivityForResult(intent, 1025);
    }

    public PermissionDialogClickListener(MainActivity mainActivity, List list) {
        this.activity = mainActivity;
        this.permissions = list;
    }

}
