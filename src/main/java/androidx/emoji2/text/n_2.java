package androidx.emoji2.text;

import com.miteno.croppic.ui.LaunchActivity;

/**
 * Ends the splash: opens the home screen.
 */
public final class n_2 implements Runnable {
    public final LaunchActivity activity;

    public n_2(int action, LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LaunchActivity.launchMainActivity(activity);
    }
}
