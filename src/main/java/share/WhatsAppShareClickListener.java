/*
 * Click handler that shares the picture named by the activity's "cropped_to_save" extra with
 * WhatsApp as a JPEG, and shows a short toast when that launch fails.
 */
package share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.miteno.croppic.ui.FinalActivity;

/**
 * Sends the saved picture to WhatsApp; a toast tells when it is not installed.
 */
public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final FinalActivity activity;

    public WhatsAppShareClickListener(FinalActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.whatsapp");
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.getIntent().getStringExtra("cropped_to_save")));
        // Lets the receiving app read the content Uri; setFlags replaces any flags already on the
        // intent.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The package is pinned, so a device without WhatsApp has no matching activity and
        // startActivity throws into the catch.
        try {
            activity.startActivity(share);
        } catch (Exception e) {
            Toast.makeText(activity, "WhatsApp Not Installed..Please Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }
}
