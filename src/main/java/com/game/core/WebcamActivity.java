/*
 * Takes or picks one picture for Lua in its own activity, started by startService with string
 * extras. onCreate reads the extras and sends a single camera or gallery request. onActivityResult
 * turns the answer into a Bitmap, writes it to mPath in the chosen format and ends through
 * finishWith. Every outcome, including a missing picture app, calls the Lua callback once and
 * finishes the activity.
 */
package com.game.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/相册: takes a picture with the camera or picks one from the gallery, writes it to the given
 * path and reports to Lua through the callback (0 and the path, or non-zero and a message).
 */
public class WebcamActivity extends Activity {

    private static final String TAG = "WebcamActivity";
    private static final int REQUEST_PICTURE = 1;

    private String mAction;
    private String mPath;
    private String mCallback;
    private String mFormat;

    /**
     * action is "TakePhoto" or "OpenPhotoGallery"; format is "png" or "jpg".
     */
    public static void startService(Activity activity, String action, String path,
            String callback, String format) {
        // Every argument travels as a string extra, so onCreate can read it again when the
        // activity is recreated.
        activity.startActivity(new Intent(activity, WebcamActivity.class).putExtra("action", action)
                .putExtra("path", path).putExtra("callback", callback).putExtra("format", format));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");
        mPath = intent.getStringExtra("path");
        mCallback = intent.getStringExtra("callback");
        mFormat = intent.getStringExtra("format");
        // The fields are reloaded first, so a recreated activity can still report its result;
        // sending the request again would open a second picker.
        if (savedInstanceState != null) {
            return; // 已在等待结果
        }
        Intent request;
        if ("TakePhoto".equals(mAction)) {
            request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            request = new Intent(Intent.ACTION_PICK);
            request.setType("image/*");
        }
        try {
            startActivityForResult(request, REQUEST_PICTURE);
        } catch (Exception e) { // 没有相机/相册应用
            finishWith(1, "no picture app");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        // Both a cancelled request and one without data report code 1 with "cancel".
        if (resultCode != RESULT_OK || data == null) {
            finishWith(1, "cancel");
            return;
        }
        try {
            Bitmap bitmap;
            if ("TakePhoto".equals(mAction)) {
                // Without an output URI the camera returns only a small thumbnail in the "data"
                // extra.
                bitmap = data.getParcelableExtra("data");
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) {
                finishWith(1, "no picture");
                return;
            }
            try (OutputStream out = new FileOutputStream(mPath)) {
                // Any format other than "jpg", including null, writes PNG, for which the quality
                // of 100 has no effect.
                bitmap.compress("jpg".equals(mFormat) ? Bitmap.CompressFormat.JPEG
                        : Bitmap.CompressFormat.PNG, 100, out);
            }
            finishWith(0, mPath);
        } catch (Exception e) {
            Log.e(TAG, "picture failed", e);
            finishWith(1, "picture failed");
        }
    }

    private void finishWith(int code, String msg) {
        // Lua is called before finish, with code 0 and the path on success or 1 and a message
        // otherwise.
        GameHelper.callLuaFunction(mCallback, code, msg);
        finish();
    }
}
