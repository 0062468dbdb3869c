// Stand-in for the page-indicator library's view (not served by any registry): a plain view
// that owns the indicator manager and redraws when it reports an animation step.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View implements IndicatorManager.Listener {
    public final IndicatorManager manager = new IndicatorManager(this);

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
