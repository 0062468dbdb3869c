/*
 * Runs LaunchActivity's static launcher for the splash activity it was built with; the
 * constructor's int action is not stored.
 */
package app.listeners;

import com.miteno.croppic.ui.LaunchActivity;

/**
 * Ends the splash: opens the home screen.
 */
public final class LaunchMainRunnable implements Runnable {
    public final LaunchActivity activity;

    public LaunchMainRunnable(int action, LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LaunchActivity.launchMainActivity(activity);
    }
}
