/*
 * Click handler shared by two screens: action chooses the behaviour and owner is cast to the
 * matching activity type. Action 0 opens the grid maker's exit sheet and marks it as shown. Any
 * other value closes the editor's sheet, clears its shown flag and asks it to load a native ad.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;
import com.miteno.croppic.ui.GridMakerActivity;
import com.miteno.croppic.ui.PanoramaSplitGridPhotoEditor;

public final class GridDialogClickListener implements View.OnClickListener {
    public final int action;

    public final BaseActivity owner;

    public GridDialogClickListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // If owner and action do not match, the cast throws ClassCastException.
        switch (action) {
            case 0: // GridMakerActivity: show exit dialog
                GridMakerActivity gridMaker = (GridMakerActivity) owner;
                gridMaker.bottomSheetDialog.show();
                gridMaker.backPressShown = true;
                break;

            default: // PanoramaSplitGridPhotoEditor: dismiss sheet and load native ad
                PanoramaSplitGridPhotoEditor editor = (PanoramaSplitGridPhotoEditor) owner;
                editor.bottomSheetDialog.dismiss();
                editor.previousDialogShown = false;
                editor.loadNativeAd();
                break;
        }
    }
}
