/*
 * Stand-in for the ads SDK's banner view. No ad service is reached: loading shows a plain
 * placeholder of the ad's size, one solid shape with a word.
 */
package M0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class f_2 extends TextView {
    private e_2 adSize;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    /**
     * Drops the id; the ads SDK's banner view keeps it to pick what to load.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void b(d_2 request) {
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(adSize.width * density));
        setHeight(Math.round(adSize.height * density));
        setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void a() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
