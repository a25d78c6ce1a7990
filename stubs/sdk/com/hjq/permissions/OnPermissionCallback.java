/*
 * Stand-in for XXPermissions' OnPermissionCallback: told which of the requested permissions were
 * granted and which denied.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** allGranted is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain is true when a denied permission can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
