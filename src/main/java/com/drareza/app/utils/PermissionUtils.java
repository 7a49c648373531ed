/*
 * Checks the storage-read, audio-record and wake-lock permissions for a caller and reports back
 * through PermissionListener. requiresPermission either calls hasPermission at once or asks
 * EasyPermissions to request all three. A denial that reaches onPermissionsDenied is passed on as
 * rejectPermission, and the other callbacks do nothing.
 */
package com.drareza.app.utils;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.drareza.app.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private PermissionListener permissionListener;
    final int REQUEST_PERMISSIONS = 102;

    public PermissionUtils(PermissionListener listener) {
        this.permissionListener = listener;
    }

    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void requiresPermission(Activity activity) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK};
        // hasPermissions is true only when every entry in perms is already granted, so one missing
        // permission sends the whole array to the request branch.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            permissionListener.hasPermission();
        } else {
            // Otherwise R.string.message is shown as the rationale, and the result comes back
            // under request code REQUEST_PERMISSIONS.
            EasyPermissions.requestPermissions(activity, activity.getResources().getString(R.string.message),
                    REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        // The request code and the list of refused permissions go straight through, so the
        // listener can tell which of the three were denied.
        permissionListener.rejectPermission(requestCode, permissions);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    public interface PermissionListener {
        //通过权限
        void hasPermission();
        //拒绝权限
        void rejectPermission(int requestCode, List<String> perms);
    }
}
