// Stand-in for the EasyPermission library (not served): a small working replacement.
package com.easypermission;

public enum GrantResult {
    GRANT, DENIED
}
