/*
 * Reads and writes plain text on the system clipboard through Constants.context. Reads run on the
 * caller's thread; writes are posted to the main looper and so happen after WriteClip returns.
 */
package com.game.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.game.core.Constants;

/**
 * 剪贴板: GetClipboard/WriteClip keys of GameHelper.callFunc, on Constants.context.
 */
public class ClipUtils {

    private static ClipboardManager manager() {
        return (ClipboardManager) Constants.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The primary clip's text, "" when there is none.
     */
    public static String GetClipboard() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns URI or intent items into text, so non-text clips still yield a
        // string.
        CharSequence text = clip.getItemAt(0).coerceToText(Constants.context);
        return text == null ? "" : text.toString();
    }

    /**
     * Puts text on the clipboard. Posted to the main thread since Lua calls come from the GL
     * thread.
     */
    public static void WriteClip(final String text) {
        // Because the write is posted, a GetClipboard call right after this may still return the
        // old text.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                manager().setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
    }
}
