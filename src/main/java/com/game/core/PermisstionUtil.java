/*
 * Requests storage and phone-state permissions through EasyPermission and records in
 * GameHelper.isPermission whether phone-state access was granted, which gates the device-id and
 * carrier queries. GameHelper calls the main-thread entry, which reposts the request to the UI
 * thread.
 */
package com.game.core;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;

import java.util.Map;

public class PermisstionUtil {

    private static final String TAG = "PermisstionUtil";


    public static void checkPermissionByMainThread(final Activity context){
        if (context == null){
            Log.e(TAG, "checkPermission context is null .");
            return;
        }
         // runOnUiThread runs the request at once when already on the UI thread and queues it
         // otherwise.
         context.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 checkPermission(context);
             }
         });

}

    public static void checkPermission(Activity context) {

        if(context == null){
            Log.e(TAG, "checkPermission context is null .");
            return;
        }
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        EasyPermission.with(context)
                .addPermissions(permissions)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResults) {
                        // Only the phone-state entry is acted on; a grant sets the flag, and a
                        // denial leaves it as it was, so an earlier true is kept.
                        for (Map.Entry<String, GrantResult> entry : grantResults.entrySet()) {
                            String permission = entry.getKey();
                            GrantResult result = entry.getValue();
                            if(permission.equals(Manifest.permission.READ_PHONE_STATE)){
                                if (result.equals(GrantResult.GRANT)){
                                    GameHelper.isPermission = true;
                                    Log.d(TAG, "onGrant: READ_PHONE_STATE");
                                }

                            }
                        }
                    }

                    // A cancelled request changes nothing, leaving the flag at its previous value.
                    @Override
                    public void onCancel(String permission) {
                    }
                }); // request permissions


        Log.e(TAG, "checkPermission addPermissions is call .");
    }
}
