// Stand-in for the EasyPermission library (not served): a small working replacement.
// It asks the activity for the permissions it lacks and, when the activity is back in front after
// the system's question, answers onGrant with each permission's real result.
package com.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EasyPermission {
    private static final int REQUEST_CODE = 0x3e9;
    private final Activity activity;
    private String[] permissions = new String[0];

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(final PermissionRequestListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGrant(results());
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    listener.onGrant(results());
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private Map<String, GrantResult> results() {
        Map<String, GrantResult> results = new LinkedHashMap<>();
        for (String permission : permissions) {
            results.put(permission, activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                    ? GrantResult.GRANT : GrantResult.DENIED);
        }
        return results;
    }
}
