/*
 * Puts text on the system clipboard through the activity's clipboard service.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardTools {
    public void copyTextToClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there; "text" is only the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
