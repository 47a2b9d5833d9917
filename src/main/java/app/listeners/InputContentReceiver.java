/*
 * Serves two callers through the single activity field. As a result callback, it stores a picked
 * Uri into the main activity. As a commit handler, it turns content sent by an input method into a
 * ContentInfo and passes it to the view held in activity. Each path casts the field differently,
 * to MainActivity or to View, so an instance works only for the caller whose object it was built
 * with.
 */
package app.listeners;

import core.ViewSupport;
import core.ContentInfoBuilder;
import core.ContentInfoCompatBuilder;

import content.ClipDescriptionCompat;

import result.ContentCommitCallback;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

public final class InputContentReceiver implements ContentCommitCallback {
    public final Object activity;

    public InputContentReceiver(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Uri uri = (Uri) result;
        MainActivity mainActivity = (MainActivity) this.activity;
        // trackUri is cleared first, so a null result leaves no earlier track behind.
        mainActivity.trackUri = null;
        if (uri != null) {
            mainActivity.myVideoSurface.setVisibility(View.GONE);
            mainActivity.trackUri = uri;
            mainActivity.myVideoSurface.setVisibility(View.VISIBLE);
        }
    }

    // Returns true when the target view consumed the committed content.
    public boolean onCommitContent(ClipDescriptionCompat clipDescriptionCompat, int flags, Bundle bundle) {
        ContentInfoBuilder contentInfoBuilder;
        // On API 25 and later, when the IME grants read access, permission is requested first; if
        // that fails, the content is logged and rejected. The framework object then goes under the
        // extras key in a copied bundle, so the caller's bundle is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                clipDescriptionCompat.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) clipDescriptionCompat.info.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(clipDescriptionCompat.info.getDescription(), new ClipData.Item(clipDescriptionCompat.info.getContentUri()));
        // API 31 and later use the platform-backed builder; below that, clip and source are set
        // directly on the compat builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentInfoBuilder = new ClipDescriptionCompat(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoCompatBuilder contentInfoCompatBuilder = new ContentInfoCompatBuilder();
            contentInfoBuilder = contentInfoCompatBuilder;
            contentInfoCompatBuilder.clip = clipData;
            contentInfoCompatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        contentInfoBuilder.setLinkUri(clipDescriptionCompat.info.getLinkUri());
        contentInfoBuilder.setExtras(bundle);
        return ViewSupport.receiveContent((View) this.activity, contentInfoBuilder.build()) == null;
    }
}
