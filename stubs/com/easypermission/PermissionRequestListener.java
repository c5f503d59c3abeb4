// Stand-in for the EasyPermission library (not served): a small working replacement.
package com.easypermission;

import java.util.Map;

public interface PermissionRequestListener {
    void onGrant(Map<String, GrantResult> grantResults);

    void onCancel(String permission);
}
