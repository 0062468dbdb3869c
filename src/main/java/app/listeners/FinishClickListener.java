/*
 * Closes FinalActivity when its view is clicked, returning to whatever screen lies below it on the
 * back stack.
 */
package app.listeners;

import android.view.View;

import com.miteno.croppic.ui.FinalActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final FinalActivity activity;

    public FinishClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
