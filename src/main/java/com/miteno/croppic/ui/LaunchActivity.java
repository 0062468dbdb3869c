/*
 * Splash screen that shows the launch layout, starts an interstitial loader and hands off to
 * MainActivity after a 4000 ms delay on delayHandler. onPause clears pending messages and
 * onRestart posts a new launch runnable, so the delay starts over after the user returns. The
 * hand-off happens only when this app's task is on top.
 */
package com.miteno.croppic.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import app.listeners.LaunchMainRunnable;

import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.miteno.croppic.R;

import ads.InterstitialAdLoader;

import views.ViewLookup;

import java.util.List;

public class LaunchActivity extends BaseActivity {
  /**
   * Set in onCreate before its only normal return, so onRestart can use it without a null check.
   */
  public Handler delayHandler;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    View view = getLayoutInflater().inflate(R.layout.activity_launch, null, false);
        int missingId = R.id.animationView;
        final LottieAnimationView animationView = ViewLookup.findById(view,R.id.animationView);
        if (animationView != null) {
            missingId =  R.id.rateCardLayer;
            final CardView rateCardLayer = ViewLookup.findById(view, R.id.rateCardLayer);
            if (rateCardLayer != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                RelativeLayout rlContainer = (RelativeLayout) view;
                setContentView(rlContainer);
                // Starts an interstitial loader early. FinalActivity later reads the static
                // InterstitialAdLoader.interstitialAd.
                new InterstitialAdLoader(this);
               delayHandler = new Handler();
               // After 4000 ms the posted runnable, LaunchMainRunnable, runs launchMainActivity.
               delayHandler.postDelayed(new LaunchMainRunnable(2, this), 4000);
                return;
            }
        }
        // Reached only when either view is missing, and missingId names the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   
  }

  /**
   * Does nothing while another package's activity is on top. If the task check throws, the flag
   * stays false and MainActivity starts. REORDER_TO_FRONT brings an existing MainActivity forward,
   * and finish keeps the splash off the back stack.
   */
  public static void launchMainActivity(LaunchActivity activity) {
        boolean otherAppOnTop = false;
        try {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (!runningTasks.isEmpty()) {
                if (!runningTasks.get(0).topActivity.getPackageName().equals(activity.getPackageName())) {
                    otherAppOnTop = true;
                }
            }
        } catch (Exception ignored) {
        }
        if (!otherAppOnTop) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            activity.finish();
        }
    }

 

 

  @Override
  public final void onRestart() {
    super.onRestart();
    delayHandler.postDelayed(new LaunchMainRunnable(2, this), 4000);
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (delayHandler != null) {
    // Removes pending messages with what 0 from delayHandler, and onRestart later posts a fresh
    // launch.
    delayHandler.removeMessages(0);
  }
  }
}
