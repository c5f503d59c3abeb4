// Stand-in for the OpenInstall Cocos2d-x plug-in's activity (not served): an Activity that loads
// the engine's native library, named by the manifest meta-data android.app.lib_name, as the
// engine's own activity does. No engine, GL view or install tracking runs here.
package io.openinstall.cocos2dx;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class OpenInstallActivity extends Activity {
    protected static final String TAG = "OpenInstallActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLoadNativeLibraries();
    }

    protected void onLoadNativeLibraries() {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            System.loadLibrary(metaData.getString("android.app.lib_name"));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
