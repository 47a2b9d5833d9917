/*
 * Stand-in for two androidx core library types under one name: made with the committed content
 * (info), as an input method hands it in; made with a clip and its source, the content payload
 * builder from API 31, over the platform's ContentInfo.Builder.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import core.ContentInfoBuilder;

import input.ContentProvider;

public final class ClipDescriptionCompat implements ContentInfoBuilder {
    public ContentProvider info;
    private ContentInfo.Builder builder;

    public ClipDescriptionCompat(ContentProvider info) {
        this.info = info;
    }

    public ClipDescriptionCompat(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        // Returns the platform ContentInfo; androidx's builder wraps it in a ContentInfoCompat.
        return builder.build();
    }
}
