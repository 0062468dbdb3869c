/*
 * Builds an ACTION_SEND intent for a JPEG whose URI comes from the "cropped_to_save" extra of the
 * intent that opened the share screen, and offers it through a chooser titled "Croppy".
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miteno.croppic.ui.FinalActivity;

/**
 * Offers the saved picture to any app that takes a shared image.
 */
public final class OtherShareClickListener implements View.OnClickListener {
    public final FinalActivity activity;

    public OtherShareClickListener(int action, FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.getIntent().getStringExtra("cropped_to_save")));
        // Lets the receiving app read the content URI it gets in EXTRA_STREAM; setFlags replaces
        // any flags set before.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Croppy"));
    }
}
