/*
 * Stand-in for the androidx core library's content payload builder below API 31: it keeps the
 * clip, source, link and extras, and builds the payload from them with the platform builder,
 * which the host (API 31 and later) has.
 */
package core;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompatBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        // Needs the platform builder; androidx's pre-31 builder makes a ContentInfoCompat without
        // it.
        return new ContentInfo.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
