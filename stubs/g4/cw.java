// Stand-in for the ads SDK (not served by any registry): the placeholder native ad that a load
// delivers, with a headline, a body and a call to action, and no icon.
package g4;

import android.graphics.drawable.Drawable;

public final class cw extends adsinternal.NativeAdData {
    /** The icon; the placeholder has none. */
    public Icon c;

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public String getBody() {
        return "A placeholder ad from the ads stand-in";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    public String c() {
        return getHeadline();
    }

    public String b() {
        return getBody();
    }

    public String f() {
        return getCallToAction();
    }

    public static final class Icon {
        public Drawable b;
    }
}
