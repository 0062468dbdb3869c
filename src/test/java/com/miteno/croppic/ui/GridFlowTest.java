/*
 * Drives the crop screen and the grid maker screen under Robolectric with native graphics. It
 * covers cropping at a grid's ratio, cutting tiles, sharing a tile, saving every tile through the
 * Screens gallery provider, the exit sheets and the rate dialog. Ad pacing lives in static
 * counters and a static waiting interstitial, so each test starts them from known values.
 * AsyncTask work runs inline unless a test collects it to run later.
 */
package com.miteno.croppic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.miteno.croppic.Screens;

import ads.InterstitialAd;
import ads.InterstitialAdLoader;
import ads.NativeAdLoader;

import state.AdCounters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridFlowTest {
    @Before
    public void setUp() {
        // Running AsyncTask work inline lets saves finish within performClick and idle, so the
        // assertions can follow straight after.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The counters and the waiting interstitial are static and would otherwise carry over from
        // earlier tests.
        InterstitialAdLoader.interstitialAd = null;
        AdCounters.interstitialCounter = 1;
        AdCounters.saveCounter = 1;
        AdCounters.rateCounter = 1;
    }

    @After
    public void tearDown() {
        // Restores the normal AsyncTask executor, including after the test that swaps in its own.
        ShadowPausedAsyncTask.reset();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Passes the picture Uri and the grid name as extras; setup runs create, start and resume.
     */
    private static ActivityController<GridMakerActivity> gridMakerScreen(String grid, int width, int height) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridMakerActivity.class)
                .putExtra("croppedBitmap", Screens.picture(width, height).toString())
                .putExtra("selectedGrid", grid);
        return Robolectric.buildActivity(GridMakerActivity.class, intent).setup();
    }

    private static GridMakerActivity gridMaker(String grid, int width, int height) throws Exception {
        GridMakerActivity activity = gridMakerScreen(grid, width, height).get();
        // Runs the work posted during start-up so the tiles exist before the test reads them.
        Screens.idle(0);
        return activity;
    }

    @Test
    public void cropImageCropsAtTheGridsRatioAndOpensTheGridMaker() throws Exception {
        CropImage crop = Screens.start(CropImage.class, "user_image_URI", Screens.picture(900, 900));
        // The first drain finishes loading the 900 by 900 picture into the crop view.
        Screens.drain(crop.binding.cropImageView.executor);
        // The fifth entry of the grid list selects "grid_crop_3X2".
        crop.binding.gridList.getChildAt(4).performClick();
        assertEquals("grid_crop_3X2", crop.selectedGridType);
        crop.binding.nextButton.performClick();
        // The button stays unclickable while the crop is being written.
        assertFalse(crop.binding.nextButton.isClickable());
        // The second drain runs the crop, and the 500 ms idle lets the grid maker start.
        Screens.drain(crop.binding.cropImageView.executor);
        Screens.idle(500);
        GridMakerActivity grid = Screens.next(GridMakerActivity.class);
        assertEquals("grid_crop_3X2", grid.grid);
        Bitmap cropped = BitmapFactory.decodeStream(grid.getContentResolver().openInputStream(
                Uri.parse(grid.getIntent().getStringExtra("croppedBitmap"))));
        // At 3:2 the full 900 width is kept and the height becomes 900 * 2 / 3 = 600.
        assertEquals(900, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
        assertTrue(crop.binding.nextButton.isClickable());
    }

    @Test
    public void cropImageStaysWhenItsCropCannotBeWritten() throws Exception {
        CropImage crop = Screens.start(CropImage.class, "user_image_URI", Screens.picture(300, 300));
        Screens.drain(crop.binding.cropImageView.executor);
        // A file where the cache folder goes leaves nowhere to write the crop.
        assertTrue(new java.io.File(crop.getExternalFilesDir(null), "Croppy").createNewFile());
        crop.binding.nextButton.performClick();
        Screens.drain(crop.binding.cropImageView.executor);
        Screens.idle(500);
        // Because the write failed, no screen starts, the dialog is gone, the button works again
        // and a toast says why.
        assertNull(nextStarted());
        assertFalse(crop.progressDialog.isShowing());
        assertTrue(crop.binding.nextButton.isClickable());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropImageBackOpensItsExitSheet() throws Exception {
        CropImage crop = Screens.start(CropImage.class, "user_image_URI", Screens.picture(300, 300));
        Screens.idle(0);
        // Back opens the exit sheet with an ad view in its container. "no" closes the sheet and
        // clears exitPromptShown, so the next back opens it again, while "yesPrevious" finishes
        // the screen.
        crop.onBackPressed();
        assertTrue(crop.bottomSheetDialog.isShowing());
        assertEquals(1, crop.preAdContainer.getChildCount());
        crop.bottomSheetDialog.findViewById(com.miteno.croppic.R.id.no).performClick();
        assertFalse(crop.bottomSheetDialog.isShowing());
        assertFalse(crop.exitPromptShown);
        crop.onBackPressed();
        crop.bottomSheetDialog.findViewById(com.miteno.croppic.R.id.yesPrevious).performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void thePictureIsCutIntoNumberedTiles() throws Exception {
        GridMakerActivity grid = gridMaker("grid_crop_3X2", 600, 400);
        // 3X2 gives six tiles whose labels count down: the first button reads 6 and the last reads
        // 1, and each tile is a third of the width.
        assertEquals(6, grid.buttons.length);
        assertEquals("6", grid.buttons[0].getText().toString());
        assertEquals("1", grid.buttons[5].getText().toString());
        assertEquals(grid.width / 3, ((android.graphics.drawable.BitmapDrawable) grid.imageButtons[5].getDrawable())
                .getBitmap().getWidth());
        assertEquals(2, gridMaker("grid_crop_2X1", 600, 300).buttons.length);
    }

    @Test
    public void cropTileBoundsForThreeAndTwoColumnGrids() throws Exception {
        GridMakerActivity grid = gridMaker("grid_crop_3X3", 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        picture.setPixel(200, 400, 0xFF123456);
        // On a 300 by 600 picture a 3X3 tile is 100 by 200, so tile 9 starts at (200,400) and its
        // first pixel is the one set there; there is no tile 10.
        Bitmap ninth = grid.cropTile(picture, 9);
        assertEquals(100, ninth.getWidth());
        assertEquals(200, ninth.getHeight());
        assertEquals(0xFF123456, ninth.getPixel(0, 0));
        assertNull(grid.cropTile(picture, 10));

        // With type 13 a tile is 150 by 200, so tile 6 begins at (150,400); with type 12 tiles are
        // 300 high and tile 5 is out of range.
        grid.type = 13;
        Bitmap sixth = grid.cropTile(picture, 6);
        assertEquals(150, sixth.getWidth());
        assertEquals(200, sixth.getHeight());
        picture.setPixel(150, 400, 0xFF654321);
        assertEquals(0xFF654321, grid.cropTile(picture, 6).getPixel(0, 0));
        grid.type = 12;
        assertEquals(300, grid.cropTile(picture, 4).getHeight());
        assertNull(grid.cropTile(picture, 5));
    }

    @Test
    public void tappingATileSharesItToInstagramOrSaysItIsMissing() throws Exception {
        GridMakerActivity grid = gridMaker("grid_crop_3X1", 600, 200);
        // Tapping the second tile shares shareUri to Instagram and records its id, 2, as clicked.
        grid.imageButtons[1].performClick();
        Intent share = nextStarted();
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals(grid.shareUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(grid.clickedButtonIds.contains(2));

        // Once activities are checked, startActivity throws when nothing resolves the intent, so
        // the next tap ends in the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.buttons[0].performClick();
        assertEquals("Instagram Not Installed..Please Try Again Later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesEveryTileNumberedFromTheCountDown() throws Exception {
        Screens.Gallery gallery = Screens.gallery();
        GridMakerActivity grid = gridMaker("grid_crop_3X2", 600, 400);
        // Without the media permission, the first tap requests READ_MEDIA_IMAGES and opens no
        // progress dialog.
        grid.binding.finalSave.performClick();
        assertNull(grid.progressDialog);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(grid).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        grid.binding.finalSave.performClick();
        assertTrue(grid.progressDialog.isShowing());
        Screens.idle(500);
        // After the grant, all six tiles are inserted, named from Croppy_6_ down to Croppy_1_ and
        // filed under a path that holds the grid name.
        assertEquals(6, gallery.saved.size());
        for (int i = 0; i < 6; i++) {
            assertTrue(gallery.saved.get(i).getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Croppy_" + (6 - i) + "_"));
            assertTrue(gallery.saved.get(i).getAsString("relative_path").startsWith("Pictures/Croppy/grid_crop_3X2_"));
        }
        // Saved as the .jpg name and jpg type say: JPEG data begins with 0xFF.
        assertEquals((byte) 0xFF, java.nio.file.Files.readAllBytes(new java.io.File(grid.getCacheDir(), "gallery_1").toPath())[0]);
        assertFalse(grid.progressDialog.isShowing());
        assertEquals("All Images Saved In Gallery", ShadowToast.getTextOfLatestToast());
        // This save moved saveCounter from 1 to 2 and loaded a waiting interstitial.
        assertEquals(2, AdCounters.saveCounter);
        assertNotNull(InterstitialAdLoader.interstitialAd);

        // The next counted save shows the waiting interstitial instead, after which the counters move on.
        AdCounters.saveCounter = 1;
        // Kept so the test can see that the save used it and a new one was loaded; across both
        // saves rateCounter goes from 1 to 3.
        InterstitialAd waiting = InterstitialAdLoader.interstitialAd;
        grid.binding.finalSave.performClick();
        Screens.idle(500);
        assertTrue(InterstitialAdLoader.interstitialAd != waiting);
        assertEquals(2, AdCounters.saveCounter);
        assertEquals(3, AdCounters.rateCounter);
    }

    @Test
    public void leavingTheScreenDuringASaveStillSavesEveryTile() throws Exception {
        Screens.Gallery gallery = Screens.gallery();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        java.util.List<Runnable> background = new java.util.ArrayList<>();
        // Background work is collected instead of run, so it can run after the screen is
        // destroyed; all six tiles are still inserted.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<GridMakerActivity> screen = gridMakerScreen("grid_crop_3X2", 600, 400);
        screen.get().binding.finalSave.performClick();
        Screens.idle(500);
        screen.pause().stop().destroy();
        background.forEach(Runnable::run);
        assertEquals(6, gallery.saved.size());
    }

    @Test
    public void theRateDialogShowsEveryFourthCountedSaveUntilRated() throws Exception {
        // Registers the gallery provider so the saves have somewhere to insert.
        Screens.gallery();
        GridMakerActivity grid = gridMaker("grid_crop_3X1", 600, 200);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // With saveCounter at 2 and rateCounter at 4, the save shows the rate dialog and sets
        // rateCounter back to 1.
        AdCounters.saveCounter = 2;
        AdCounters.rateCounter = 4;
        grid.binding.finalSave.performClick();
        Screens.idle(500);
        assertTrue(grid.rateDialog.isShowing());
        assertEquals(1, AdCounters.rateCounter);

        // Rating stores "Yeah" under "rated" in the YeahRateGrid preferences, opens the store page
        // and closes the dialog; after that, the same counters show no dialog.
        grid.rateDialog.findViewById(com.miteno.croppic.R.id.rateOurApp).performClick();
        assertEquals("Yeah", grid.getSharedPreferences("YeahRateGrid", 0).getString("rated", null));
        assertEquals("market://details?id=com.example.apps.main", nextStarted().getDataString());
        assertFalse(grid.rateDialog.isShowing());

        AdCounters.saveCounter = 2;
        AdCounters.rateCounter = 4;
        grid.binding.finalSave.performClick();
        Screens.idle(500);
        assertFalse(grid.rateDialog.isShowing());
    }

    @Test
    public void theRateDialogsCloseButtonClosesIt() throws Exception {
        GridMakerActivity grid = gridMaker("grid_crop_3X1", 600, 200);
        grid.rateDialog.show();
        grid.rateDialog.findViewById(com.miteno.croppic.R.id.hideRate).performClick();
        assertFalse(grid.rateDialog.isShowing());
    }

    @Test
    public void backOpensTheExitSheetOnce() throws Exception {
        GridMakerActivity grid = gridMaker("grid_crop_3X1", 600, 200);
        // The back button opens the exit sheet with one ad view. "no" closes it and replaces the
        // ad loader, then back opens the sheet again and "yesPrevious" finishes the screen.
        grid.binding.backToCrop.performClick();
        assertTrue(grid.bottomSheetDialog.isShowing());
        assertEquals(1, grid.adContainer.getChildCount());
        NativeAdLoader firstLoader = grid.adLoader;
        grid.bottomSheetDialog.findViewById(com.miteno.croppic.R.id.no).performClick();
        assertFalse(grid.bottomSheetDialog.isShowing());
        assertTrue(grid.adLoader != firstLoader);
        grid.onBackPressed();
        assertTrue(grid.bottomSheetDialog.isShowing());
        grid.bottomSheetDialog.findViewById(com.miteno.croppic.R.id.yesPrevious).performClick();
        assertTrue(grid.isFinishing());
    }
}
