/*
 * Robolectric tests that drive the launch, home and settings screens through clicks, back presses,
 * activity results and permission results, and check which activities start, which toasts appear
 * and which ads show. The static interstitial slot and the flow-state string are shared across
 * tests, so they are reset before each one to keep one test's ads or flow state out of the next.
 * Started intents are taken off the application's shadow queue one at a time, so each check uses
 * up the intent it inspects. Delayed steps run only when a test advances time with Screens.idle.
 */
package com.miteno.croppic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;
import com.miteno.croppic.Screens;

import ads.InterstitialAd;
import ads.InterstitialAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

/**
 * Native graphics mode gives bitmaps real pixel data and sizes, which the picture decoding and
 * scaling checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    @Before
    public void setUp() {
        // Clearing the slot lets a test tell a newly loaded interstitial apart by identity.
        InterstitialAdLoader.interstitialAd = null;
        // Any value other than "done" keeps the home screen from showing a waiting interstitial
        // when it starts, as the flow test below shows.
        AppState.flowState = "nope";
    }

    /**
     * Removes and returns the oldest intent the app started, or null when none is queued, so a
     * second call sees the next one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Granting on the application shadow makes the permission checks report these permissions as
     * held.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void splashPreloadsTheInterstitialAndOpensHomeAfterFourSeconds() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.animationView));
        // The ad is already in the slot right after setup, so the splash starts loading it while
        // it is created.
        assertNotNull(InterstitialAdLoader.interstitialAd);
        // Nothing starts at 3900 ms but home starts by 4100 ms, which pins the delay between those
        // two times.
        Screens.idle(3900);
        assertNull(nextStarted());
        Screens.idle(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheNativeAdAndTheGiftShowsTheInterstitial() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running posted work lets the native ad callback deliver its test ad into the frame.
        Screens.idle(0);
        NativeAdView ad = (NativeAdView) home.binding.frameLayout.getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());

        // Building a loader puts a fresh ad in the static slot; it is kept so the check below can
        // see that it was replaced.
        new InterstitialAdLoader(home);
        InterstitialAd shown = InterstitialAdLoader.interstitialAd;
        home.binding.adGift.performClick();
        Screens.idle(0);
        // Its dismissal loads the next one.
        assertTrue(InterstitialAdLoader.interstitialAd != shown);

        // Every network is marked disconnected so the gift's connectivity check fails and the
        // toast appears instead of an ad.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (android.net.NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
        }
        home.binding.adGift.performClick();
        assertEquals("Connect Internet and Try Again Later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns and starts the two-second window.
        home.onBackPressed();
        assertEquals("Please Click BACK Again To Exit!", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the window has run out, so the next press warns again and reopens the
        // window instead of leaving.
        Screens.idle(2100);
        home.onBackPressed();
        assertTrue(!home.isFinishing());
        // This press comes within two seconds of the last one, so the screen finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storeLinksOpenTheirStorePage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.compAdTwo.performClick();
        assertEquals("market://details?id=com.example.apps.first", nextStarted().getDataString());
        home.binding.compAdOne.performClick();
        assertEquals("market://details?id=com.example.apps.fourth", nextStarted().getDataString());
    }

    @Test
    public void eachEditorButtonPicksAndRoutesToItsEditor() throws Exception {
        // Granting before the screen is built sends each click straight to the picker instead of a
        // permission request.
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the button, the editor it must open and the extra key under which that
        // editor gets the picture's path.
        Object[][] routes = {
                {home.binding.gridMaker, CropImage.class, "user_image_URI"},
                {home.binding.noCrop, NoCrop.class, "gal_image_URI"},
                {home.binding.panoramaCrop, PanoramaSplitGridPhotoEditor.class, "user_image_URI"},
                {home.binding.imageCrop, CreateGridPhotoActivity.class, "user_image_URI"},
        };
        for (Object[] route : routes) {
            ((android.view.View) route[0]).performClick();
            // The picker is started for a result, so it sits in the for-result queue rather than
            // the plain one.
            Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
            // 236 is passed as the request code the home screen's result handler expects for a
            // pick.
            home.onActivityResult(236, Activity.RESULT_OK, new Intent().setData(Screens.picture(600, 300)));
            Intent editor = nextStarted();
            assertEquals(((Class<?>) route[1]).getName(), editor.getComponent().getClassName());
            // The picked picture is copied to a cache file and the editor gets that file's path.
            assertTrue(editor.getStringExtra((String) route[2]).endsWith("caches_file.jpg"));
        }
        // The last picked picture is scaled to the screen width, so a 600 by 300 picture ends as
        // wide as the display and half as high.
        assertEquals(home.getResources().getDisplayMetrics().widthPixels, home.bitmap.getWidth());
    }

    @Test
    public void aTinyUnreadableOrUnwritablePictureIsRefused() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.cropMode = "nocrop";
        // A folder in the cache file's place leaves the picture nowhere to be written.
        new java.io.File(home.getExternalFilesDir(null), "Croppy/caches_file.jpg/kept").mkdirs();
        home.onActivityResult(236, Activity.RESULT_OK, new Intent().setData(Screens.picture(600, 300)));
        // A write failure gives the plural toast, while the size and decode failures below give
        // the singular one.
        assertEquals("Unsuited Images", ShadowToast.getTextOfLatestToast());
        // Scaled to the screen a 1000 x 5 strip is under 10 px high.
        home.onActivityResult(236, Activity.RESULT_OK, new Intent().setData(Screens.picture(1000, 5)));
        assertEquals("Unsuited Image", ShadowToast.getTextOfLatestToast());
        // A file URI that points nowhere cannot be opened, so no picture is decoded.
        home.onActivityResult(236, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("file:///no/such/picture.png")));
        assertEquals("Unsuited Image", ShadowToast.getTextOfLatestToast());
        // None of the three refused results started an editor.
        assertNull(nextStarted());
    }

    @Test
    public void aMissingPermissionIsRequestedAndADenialOffersTheSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.panoramaCrop.performClick();
        // The same permission request also appears as a started intent in both queues, and each
        // queue is drained so the settings intent is the next one read later.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());

        // Request code 1 is passed with a denial, which makes the screen show a dialog pointing to
        // the app's settings.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running posted work lets the positive button's action start the settings page.
        Screens.idle(0);
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void homeShowsTheWaitingInterstitialOnceWhenTheFlowIsDone() {
        // The ad is loaded with the application context so it waits in the slot before any home
        // screen exists.
        new InterstitialAdLoader(RuntimeEnvironment.getApplication());
        InterstitialAd waiting = InterstitialAdLoader.interstitialAd;
        // "done" tells the home screen to show the waiting interstitial as it starts.
        AppState.flowState = "done";
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle(0);
        // Its dismissal loads the next one, which the next start leaves waiting.
        InterstitialAd next = InterstitialAdLoader.interstitialAd;
        assertTrue(next != waiting);
        // Showing the interstitial sets the flow state back, so it shows once per finished flow.
        assertEquals("nope", AppState.flowState);
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle(0);
        // With the state back at "nope" the second start leaves the next ad untouched in the slot.
        assertSame(next, InterstitialAdLoader.interstitialAd);
    }

    @Test
    public void settingsShowsTheStoragePathAndEachButtonDoesItsJob() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.setting.performClick();
        // The click starts the settings screen, which Screens.next hands back as a
        // SettingsActivity.
        SettingsActivity settings = Screens.next(SettingsActivity.class);
        assertEquals(settings.getString(R.string.storage_emulated_0_croppichighend), settings.binding.saveText.getText().toString());

        settings.binding.privacyPolicy.performClick();
        assertEquals("https://appmaker.example/privacy-policy.html", nextStarted().getDataString());
        settings.binding.rateUs.performClick();
        assertEquals("market://details?id=com.miteno.croppic", nextStarted().getDataString());
        settings.binding.updateApp.performClick();
        assertEquals("market://details?id=com.miteno.croppic", nextStarted().getDataString());
        settings.binding.inviteFriends.performClick();
        Intent invite = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        assertEquals("text/plain", ((Intent) invite.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // With no app for the store scheme, the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://play.google.com/store/apps/developer?id=Sample+Developer"));
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        settings.binding.moreApps.performClick();
        assertEquals(web.getDataString(), nextStarted().getDataString());

        settings.binding.backToHome.performClick();
        // The back button only finishes settings; home is not started again.
        assertTrue(settings.isFinishing());
    }
}
