/*
 * Builds the settings screen as a full-screen window with no title, binding the inflated layout by
 * hand. If any required view is absent it throws with that view's resource name. Once bound, it
 * tints the back button and picks the save-location text by Android version. It wires each button
 * to an action: finishing, opening the privacy page, opening store pages with a web fallback, or
 * sharing an invite through a chooser. The ad view held in the binding is destroyed with the
 * activity.
 */
package com.miteno.croppic.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewLookup;

import com.google.android.gms.ads.AdView;
import com.miteno.croppic.R;

import base.BaseActivity;

import databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity {

    /**
     * Assigned in onCreate only after every required view is found; onDestroy reads it to reach
     * the ad view.
     */
    public ActivitySettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent and not attached, so the root is checked first and then passed
        // whole to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Every required child must be present; the id of the first missing one is reported.
        ActivitySettingsBinding bound = null;
        // missingId is advanced to each view's id just before its lookup, so a failed check leaves
        // it on that view; if moreApps is absent, it holds R.id.moreApps.
        int missingId = R.id.adViewSetting;
        AdView adViewSetting = ViewLookup.findById(view, R.id.adViewSetting);
        if (adViewSetting != null) {
            missingId = R.id.backToHome;
            ImageButton backToHome = ViewLookup.findById(view, R.id.backToHome);
            if (backToHome != null) {
                missingId = R.id.headerLayout;
                // headerLayout, rollIt and saveEditedImg are only checked for presence and are not
                // passed into the binding.
                if (ViewLookup.findById(view, R.id.headerLayout) != null) {
                    missingId = R.id.inviteFriends;
                    ImageButton inviteFriends = ViewLookup.findById(view, R.id.inviteFriends);
                    if (inviteFriends != null) {
                        missingId = R.id.moreApps;
                        ImageButton moreApps = ViewLookup.findById(view, R.id.moreApps);
                        if (moreApps != null) {
                            missingId = R.id.privacyPolicy;
                            ImageButton privacyPolicy = ViewLookup.findById(view, R.id.privacyPolicy);
                            if (privacyPolicy != null) {
                                missingId = R.id.rateUs;
                                ImageButton rateUs = ViewLookup.findById(view, R.id.rateUs);
                                if (rateUs != null) {
                                    missingId = R.id.rollIt;
                                    if (ViewLookup.findById(view, R.id.rollIt) != null) {
                                        missingId = R.id.saveEditedImg;
                                        if (ViewLookup.findById(view, R.id.saveEditedImg) != null) {
                                            missingId = R.id.saveText;
                                            TextView saveText = ViewLookup.findById(view, R.id.saveText);
                                            if (saveText != null) {
                                                missingId = R.id.updateApp;
                                                ImageButton updateApp = ViewLookup.findById(view, R.id.updateApp);
                                                if (updateApp != null) {
                                                    // The root is cast to RelativeLayout, so the
                                                    // layout's root element must be one.
                                                    bound = new ActivitySettingsBinding((RelativeLayout) view,
                                                            adViewSetting, backToHome, inviteFriends, moreApps,
                                                            privacyPolicy, rateUs, saveText, updateApp);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (bound == null) {
            // getResourceName returns the qualified package:type/entry form, so the message names
            // the view rather than a raw number.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = bound;
        setContentView(view);
        binding.backToHome.setColorFilter(Color.BLACK);
        // API 19 (KitKat) and below get the low-end save-path string, and newer versions get the
        // high-end one.
        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.KITKAT){
            binding.saveText.setText(R.string.storage_emulated_0_croppiclowend);
        }
        else {
            binding.saveText.setText(R.string.storage_emulated_0_croppichighend);
        }
        binding.backToHome.setOnClickListener(v -> finish());
        binding.privacyPolicy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appmaker.example/privacy-policy.html"))));
        // Tries the store app's market: URI first; if no activity handles it, the caught
        // ActivityNotFoundException opens the matching Play Store web page instead.
        binding.moreApps.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id" +
                        "=Sample+Developer")));
            } catch (ActivityNotFoundException ie) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        });
        // Same fallback as moreApps, aimed at this app's own store listing.
        binding.rateUs.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("market://details?id=com.miteno.croppic")));
            } catch (ActivityNotFoundException ie) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/details?id=com.miteno.croppic")));
            }
        });
        binding.inviteFriends.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Croppy");
            // A second putExtra with the same key replaces the first value, so the longer
            // invitation text is what gets shared.
            share.putExtra(Intent.EXTRA_TEXT, "You may like this App. Download Croppy on Google " +
                    "Play"+"... https://play.google.com/store/apps/details?id=com.miteno.croppic");
            // setFlags replaces any existing flags with read permission, then addFlags adds write
            // permission to it.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Croppy"));
        });
        // Opens the same listing as rateUs, with the same web fallback.
        binding.updateApp.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("market://details?id=com.miteno.croppic")));
            } catch (ActivityNotFoundException ie) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/details?id=com.miteno.croppic")));
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Releases the ad view through the binding before the superclass tears the activity down.
        binding.adViewSetting.destroy();
        super.onDestroy();
    }
}
