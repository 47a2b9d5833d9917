/*
 * Stand-in for the androidx activity library's edge-to-edge defaults: l tells from a Resources
 * whether night mode is on.
 */
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class J_2 {
    public static final Function1<Resources, Boolean> l = resources -> (resources.getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
