package permission;

import java.util.List;

/** Stand-in for the permission library's callback. */
public interface PermissionCallback {
    /** all is true when every permission asked for is granted. */
    void onPermissionsGranted(List<String> permissions, boolean all);

    /** never is true when one of them is denied for good. */
    void onPermissionsDenied(List<String> permissions, boolean never);
}
