/*
 * Click handler shared by FinalActivity and NoCrop: action chooses the behaviour and owner is cast
 * to match. Action 0 records "done" in AppState.flowState and returns to MainActivity. Any other
 * value closes NoCrop's options sheet, clears its flag and loads its native ad.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import base.BaseActivity;
import com.miteno.croppic.ui.FinalActivity;
import com.miteno.croppic.ui.MainActivity;
import com.miteno.croppic.ui.NoCrop;
import state.AppState;

public final class NavigateClickListener implements View.OnClickListener {
    public final int action;

    public final BaseActivity owner;

    public NavigateClickListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // FinalActivity: mark done, back to main
                FinalActivity activity = (FinalActivity) owner;
                AppState.flowState = "done";
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // instead of adding another copy above them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;

            default: // NoCrop: dismiss sheet and load native ad
                NoCrop crop = (NoCrop) owner;
                crop.optionsSheet.dismiss();
                crop.sheetShown = false;
                crop.loadNativeAd();
                break;
        }
    }
}
