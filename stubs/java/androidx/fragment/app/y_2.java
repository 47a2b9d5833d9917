/*
 * Stand-in for the androidx picker contract: its intent asks the system picker for one item of
 * the request's media type; its result is the returned uri, or null when the pick was cancelled.
 * The number it is made with picks the contract in the library; only the picker is stood in for.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import c.k_2;

public class y_2 {

    public y_2(int contract) {
    }

    public Intent createIntent(k_2 request) {
        if (Build.VERSION.SDK_INT >= 33) {
            return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(request.a.mimeType);
        }
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(request.a.mimeType);
    }

    public Uri parseResult(int resultCode, Intent data) {
        // Reads only getData; the androidx contract falls back to the first ClipData item's uri.
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
