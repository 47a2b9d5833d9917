/*
 * Stand-in for the androidx core library's view helper: hands a content payload to the view's
 * receive-content path and returns what the view did not consume (null when it took all).
 */
package core;

import android.view.ContentInfo;
import android.view.View;

public final class ViewSupport {

    public static Object receiveContent(View view, Object payload) {
        // Platform ContentInfo in and out, not ContentInfoCompat.
        return view.performReceiveContent((ContentInfo) payload);
    }
}
