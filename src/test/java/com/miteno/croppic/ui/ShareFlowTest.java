/*
 * Tests for the no-crop editor, which centres the whole picture on a chosen gradient, for the
 * image-crop editor, and for the final share screen that sends the saved picture to other apps.
 * setUp installs the fake gallery and grants read access so every save goes through. Both editors
 * hand the share screen the saved picture's URI under "cropped_to_save", which saved decodes so
 * its size and pixels can be checked.
 */
package com.miteno.croppic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;
import com.miteno.croppic.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFlowTest {
    /**
     * Records what each test's saves insert into the gallery.
     */
    private Screens.Gallery gallery;

    @Before
    public void setUp() {
        gallery = Screens.gallery();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Decodes the picture the share screen was handed, to check what was actually written.
     */
    private static Bitmap saved(FinalActivity share) throws Exception {
        return BitmapFactory.decodeStream(share.getContentResolver().openInputStream(
                Uri.parse(share.getIntent().getStringExtra("cropped_to_save"))));
    }

    @Test
    public void noCropSavesThePictureWholeOnThePickedGradient() throws Exception {
        NoCrop noCrop = Screens.start(NoCrop.class, "gal_image_URI", Screens.picture(600, 300));
        Screens.idle(0);
        // Picking the third gradient switches the editor to gradient mode.
        noCrop.binding.gradientList.getChildAt(2).performClick();
        Screens.idle(1000);
        assertEquals("color_enbled", noCrop.gradientMode);
        NoCrop.GradientAdapter.PatternViewHolder picked = (NoCrop.GradientAdapter.PatternViewHolder)
                noCrop.binding.gradientList.findViewHolderForAdapterPosition(2);
        // Only the picked item shows its selection overlay; the first item's overlay stays hidden.
        assertEquals(View.VISIBLE, picked.selectedOverlay.getVisibility());
        assertEquals(View.INVISIBLE, ((NoCrop.GradientAdapter.PatternViewHolder)
                noCrop.binding.gradientList.findViewHolderForAdapterPosition(0)).selectedOverlay.getVisibility());

        noCrop.binding.startButton.performClick();
        // The progress dialog shows as soon as the save starts and closes once the share screen
        // opens.
        assertTrue(noCrop.progressDialog.isShowing());
        Screens.idle(500);
        FinalActivity share = Screens.next(FinalActivity.class);
        Bitmap square = saved(share);
        // The 600 by 300 picture is placed on a 600 by 600 square, so 300 rows are gradient.
        assertEquals(600, square.getWidth());
        assertEquals(600, square.getHeight());
        // Row 5 lies in the gradient area and row 300 in the picture, so each shows its own
        // colour.
        assertEquals(Color.parseColor("#FFEB3B"), square.getPixel(300, 5));
        assertEquals(Color.GREEN, square.getPixel(300, 300));
        assertFalse(noCrop.progressDialog.isShowing());
    }

    @Test
    public void noCropBackSheetLeavesOrReloadsItsAd() throws Exception {
        NoCrop noCrop = Screens.start(NoCrop.class, "gal_image_URI", Screens.picture(300, 300));
        Screens.idle(0);
        noCrop.onBackPressed();
        // Back opens a sheet that holds one native ad view.
        assertTrue(noCrop.optionsSheet.isShowing());
        assertEquals(1, noCrop.preAdLayout.getChildCount());
        ads.NativeAdLoader first = noCrop.adLoader;
        noCrop.optionsSheet.findViewById(R.id.no).performClick();
        assertFalse(noCrop.optionsSheet.isShowing());
        // Dismissing with no replaces the ad loader for the sheet's next showing.
        assertTrue(noCrop.adLoader != first);
        noCrop.onBackPressed();
        noCrop.optionsSheet.findViewById(R.id.yesPrevious).performClick();
        assertTrue(noCrop.isFinishing());
    }

    @Test
    public void imageCropSavesTheCropAndOpensTheShareScreen() throws Exception {
        CreateGridPhotoActivity crop = Screens.start(CreateGridPhotoActivity.class, "user_image_URI",
                Screens.picture(800, 400));
        // The first drain loads the picture; the second, after the click, runs the crop.
        Screens.drain(crop.binding.cropImageView.executor);
        crop.binding.saveButton.performClick();
        Screens.drain(crop.binding.cropImageView.executor);
        Screens.idle(500);
        FinalActivity share = Screens.next(FinalActivity.class);
        // The default crop of the 800 by 400 picture is 400 wide, and one copy goes into the
        // gallery.
        assertEquals(400, saved(share).getWidth());
        assertEquals(1, gallery.saved.size());
        // The save button works again once the share screen has opened.
        assertTrue(crop.binding.saveButton.isClickable());

        crop.onBackPressed();
        assertTrue(crop.previousDialog.isShowing());
        crop.previousDialog.findViewById(R.id.no).performClick();
        assertFalse(crop.previousDialog.isShowing());
        // Dismissing the back dialog also clears the flag that records it as shown.
        assertFalse(crop.exitDialogShown);
    }

    private FinalActivity finalScreen() throws Exception {
        return Screens.start(FinalActivity.class, "cropped_to_save", Screens.picture(300, 300));
    }

    @Test
    public void theAdAreaStaysHiddenUntilTheAdArrives() throws Exception {
        // Only create runs, so the ad has not yet arrived when visibility is first read.
        FinalActivity share = org.robolectric.Robolectric.buildActivity(FinalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class).putExtra("cropped_to_save",
                        Screens.picture(300, 300).toString())).create().get();
        assertEquals(View.INVISIBLE, share.binding.adLayout.getVisibility());
        // A load failure keeps the ad area hidden rather than showing an empty space.
        new app.listeners.HideAdOnFailureCallback(share).onAdFailedToLoad(new adevents.AdLoadError());
        assertEquals(View.INVISIBLE, share.binding.adLayout.getVisibility());
        Screens.idle(0);
        // Once posted work runs the native ad arrives and the area becomes visible.
        assertEquals(View.VISIBLE, share.binding.adLayout.getVisibility());
        assertTrue(share.binding.frameLayout.getChildAt(0) instanceof NativeAdView);
        assertNotNull(share.adView);
    }

    @Test
    public void eachShareButtonSendsThePictureToItsApp() throws Exception {
        FinalActivity share = finalScreen();
        String picture = share.getIntent().getStringExtra("cropped_to_save");
        // Each row holds a share button and the package its intent must target.
        Object[][] targets = {{share.binding.insta, "com.instagram.android"}, {share.binding.email, "com.google.android.gm"},
                {share.binding.whatsapp, "com.whatsapp"}, {share.binding.facebook, "com.facebook.katana"}};
        Intent sent = null;
        for (Object[] target : targets) {
            ((View) target[0]).performClick();
            sent = nextStarted();
            assertEquals(target[1], sent.getPackage());
            // Every app gets the same picture URI as its stream.
            assertEquals(Uri.parse(picture), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // The last intent sent, from the fourth button, carries text ending in the app's store
        // link.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Google Play https://play.google.com/store/apps/details?id=com.miteno.croppic"));
        share.binding.otherShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        share.binding.mostPopularApps.performClick();
        assertEquals("market://developer?id=Sample+Developer", nextStarted().getDataString());

        // Without the apps: Facebook falls back to its web sharer, Instagram to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent sharer = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u="));
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(sharer, new ResolveInfo());
        share.binding.facebook.performClick();
        assertEquals(sharer.getDataString(), nextStarted().getDataString());
        share.binding.insta.performClick();
        assertEquals("Instagram Not Installed..Please Try Again Later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRateDialogShowsUntilRated() throws Exception {
        FinalActivity share = finalScreen();
        // The rate dialog shows on open while nothing has been rated.
        assertTrue(share.rateDialog.isShowing());
        share.rateDialog.findViewById(R.id.hideRate).performClick();
        assertFalse(share.rateDialog.isShowing());
        share.rateDialog.show();
        share.rateDialog.findViewById(R.id.rateOurApp).performClick();
        // Rating stores "Yeah" under rated and opens the store page.
        assertEquals("Yeah", share.getSharedPreferences("YeahRate", 0).getString("rated", null));
        assertEquals("market://details?id=com.example.apps.main", nextStarted().getDataString());
        assertFalse(share.rateDialog.isShowing());
        // A share screen opened after rating sees the stored value and keeps the dialog hidden.
        assertFalse(finalScreen().rateDialog.isShowing());
    }

    @Test
    public void backHomeMarksTheFlowDoneAndBackCloses() throws Exception {
        // The flow starts at "nope" so the change to "done" can be seen.
        AppState.flowState = "nope";
        FinalActivity share = finalScreen();
        share.binding.returnBack.performClick();
        assertEquals("done", AppState.flowState);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back a home screen already in the task and removes the
        // screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        share.onBackPressed();
        assertTrue(share.isFinishing());
    }
}
