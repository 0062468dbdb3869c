/*
 * Tests for the panorama editor, which sets a crop frame with ten ratio buttons, rotates the
 * picture and saves the crop, and for the strip screen, which splits that crop into equal strips
 * shown in a pager and saved to the gallery. AsyncTask work is run inline through an executor
 * override set in setUp and cleared in tearDown, while the crop layer's own executor is drained by
 * hand. The editor hands the strip screen the crop's URI as the "croppedBitmap" extra and the
 * chosen key as "selectedGrid"; gridMakerScreen builds that same intent directly so the strip
 * screen can be tested alone.
 */
package com.miteno.croppic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdView;
import com.miteno.croppic.R;
import com.miteno.croppic.Screens;

import ads.InterstitialAd;
import ads.InterstitialAdLoader;
import ads.NativeAdLoader;

import java.io.File;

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
public class PanoramaFlowTest {
    @Before
    public void setUp() {
        // Running each task's work on the calling thread makes a save finish inside the click that
        // starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        InterstitialAdLoader.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // Restoring the default executor keeps any override, including the one that collects tasks
        // into a list, out of later tests.
        ShadowPausedAsyncTask.reset();
    }

    private static PanoramaSplitGridPhotoEditor editor() throws Exception {
        // A 1200 by 300 picture is wide enough that every ratio up to 10:1 and the default 2:1 fit
        // inside it differently.
        PanoramaSplitGridPhotoEditor editor = Screens.start(PanoramaSplitGridPhotoEditor.class, "user_image_URI",
                Screens.picture(1200, 300));
        // Draining runs the layer's pending load so the frame exists before a test reads it.
        Screens.drain(editor.binding.cropLayer.executor);
        return editor;
    }

    private static float frameRatio(PanoramaSplitGridPhotoEditor editor) {
        // The frame the layer reports for a 1200 by 300 picture; its width over its height gives
        // the ratio set by the last button.
        RectF frame = editor.binding.cropLayer.frameIn(1200, 300);
        return frame.width() / frame.height();
    }

    private static ActivityController<PanoramaGridMakerActivity> gridMakerScreen(String key, int width) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaGridMakerActivity.class)
                .putExtra("croppedBitmap", Screens.picture(width, 200).toString()).putExtra("selectedGrid", key);
        return Robolectric.buildActivity(PanoramaGridMakerActivity.class, intent).setup();
    }

    private static PanoramaGridMakerActivity gridMaker(String key, int width) throws Exception {
        PanoramaGridMakerActivity grid = gridMakerScreen(key, width).get();
        // Running posted work lets the screen finish loading its picture and pager.
        Screens.idle(0);
        return grid;
    }

    /** Saves the editor's crop and reads the picture that the strip screen it opens is handed. */
    private static Bitmap saved(PanoramaSplitGridPhotoEditor editor, String key) throws Exception {
        // Saving disables the crop button until the save ends, which this check catches right
        // after the click.
        editor.binding.saveCroppedImage.performClick();
        assertFalse(editor.binding.cropButton.isClickable());
        // The crop itself runs on the layer's executor and the strip screen starts only after a
        // delay, so both are run before it is read.
        Screens.drain(editor.binding.cropLayer.executor);
        Screens.idle(500);
        PanoramaGridMakerActivity grid = Screens.next(PanoramaGridMakerActivity.class);
        assertEquals(key, grid.selectedGrid);
        return BitmapFactory.decodeStream(grid.getContentResolver().openInputStream(
                Uri.parse(grid.getIntent().getStringExtra("croppedBitmap"))));
    }

    @Test
    public void eachRatioButtonHighlightsItselfAloneAndSetsTheFrame() throws Exception {
        PanoramaSplitGridPhotoEditor editor = editor();
        // Before any click the frame is 2:1 and only the second button is highlighted.
        assertEquals(2f, frameRatio(editor), 0.01f);
        assertEquals(Color.WHITE, editor.binding.panoramaSplit2.getCurrentTextColor());
        AppCompatButton[] ratios = {editor.binding.panoramaSplit1, editor.binding.panoramaSplit2,
                editor.binding.panoramaSplit3, editor.binding.panoramaSplit4, editor.binding.panoramaSplit5,
                editor.binding.panoramaSplit6, editor.binding.panoramaSplit7, editor.binding.panoramaSplit8,
                editor.binding.panoramaSplit9, editor.binding.panoramaSplit10};
        // Button n sets key panorama_grid_crop_nX1 and an n:1 frame; for n = 3 on this picture
        // that is a 900 by 300 frame, as the save test checks.
        for (int n = 1; n <= 10; n++) {
            ratios[n - 1].performClick();
            assertEquals("panorama_grid_crop_" + n + "X1", editor.selectedCropKey);
            assertEquals(n, frameRatio(editor), 0.01f);
            // Only the clicked button is white; every other one turns black, so highlights never
            // pile up.
            for (int other = 1; other <= 10; other++) {
                assertEquals(other == n ? Color.WHITE : Color.BLACK, ratios[other - 1].getCurrentTextColor());
            }
        }
        // The last ratio button scrolls itself toward the centre of the screen.
        Screens.idle(1000);
        assertTrue(editor.binding.horizontalScrollViewPanoramaCrop.getScrollX() > 0);
    }

    @Test
    public void theToolsOpenTheirMenusOneAtATimeAndRotateThePicture() throws Exception {
        PanoramaSplitGridPhotoEditor editor = editor();
        // Opening the rotate menu hides the ratio list and marks the rotate label as selected.
        editor.binding.rotate.performClick();
        assertEquals(View.VISIBLE, editor.binding.rotateListLayout.getVisibility());
        assertEquals(View.INVISIBLE, editor.binding.panoramaCropListLayout.getVisibility());
        assertEquals(editor.getColor(R.color.selet), editor.binding.rotateTextView.getCurrentTextColor());
        // The saves below need read access; without it a save stops at the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The 2:1 frame of the 1200x300 picture turned right is 300x150; turned back, 600x300.
        editor.binding.right.performClick();
        assertEquals(150, saved(editor, "panorama_grid_crop_2X1").getHeight());
        editor.binding.left.performClick();
        assertEquals(300, saved(editor, "panorama_grid_crop_2X1").getHeight());
        // Crop first swaps the rotate menu for the ratio list, and a second crop closes the list
        // and resets its label colour.
        editor.binding.crop.performClick();
        assertEquals(View.INVISIBLE, editor.binding.rotateListLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.panoramaCropListLayout.getVisibility());
        editor.binding.crop.performClick();
        assertEquals(View.INVISIBLE, editor.binding.panoramaCropListLayout.getVisibility());
        assertEquals(Color.BLACK, editor.binding.cropTextView.getCurrentTextColor());
    }

    @Test
    public void saveCropsTheFrameAndOpensTheGridMaker() throws Exception {
        PanoramaSplitGridPhotoEditor editor = editor();
        editor.binding.panoramaSplit3.performClick();
        // Without the permission the first save only asks for it; saved clicks again once it is
        // granted.
        editor.binding.saveCroppedImage.performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Bitmap cropped = saved(editor, "panorama_grid_crop_3X1");
        // A 3:1 frame on the 1200 by 300 picture takes the full 300 height and 3 times that in
        // width, 900.
        assertEquals(900, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        // Once the save has ended the crop button works again.
        assertTrue(editor.binding.cropButton.isClickable());
    }

    @Test
    public void saveStaysOnTheEditorWhenItsCropCannotBeWritten() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PanoramaSplitGridPhotoEditor editor = editor();
        // A file where the cache folder goes leaves nowhere to write the crop.
        assertTrue(new File(editor.getExternalFilesDir(null), "Croppy").createNewFile());
        editor.binding.saveCroppedImage.performClick();
        Screens.drain(editor.binding.cropLayer.executor);
        Screens.idle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A failed save still closes its progress dialog and re-enables cropping before showing
        // the toast.
        assertFalse(editor.progressDialog.isShowing());
        assertTrue(editor.binding.cropButton.isClickable());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEditorsBackSheetLeavesOrReloadsItsAd() throws Exception {
        PanoramaSplitGridPhotoEditor editor = editor();
        // Running posted work lets the native ad arrive so the back sheet has an ad to show.
        Screens.idle(0);
        editor.onBackPressed();
        assertTrue(editor.bottomSheetDialog.isShowing());
        assertEquals(1, editor.preAdLayout.getChildCount());
        Object firstAd = editor.nativeAd;
        editor.bottomSheetDialog.findViewById(R.id.no).performClick();
        Screens.idle(0);
        assertFalse(editor.bottomSheetDialog.isShowing());
        // Dismissing the sheet with no loads a new native ad for its next showing.
        assertTrue(editor.nativeAd != firstAd);
        // Back to home opens the same sheet as the back press.
        editor.binding.backToHome.performClick();
        File cache = new File(editor.getExternalFilesDir(null), "Croppy/cache.jpg");
        cache.getParentFile().mkdirs();
        // The cache file is made just before leaving so its removal can be seen.
        cache.createNewFile();
        editor.bottomSheetDialog.findViewById(R.id.yesPrevious).performClick();
        assertFalse(cache.exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void thePagerShowsOneStripPerPageWithItsLabel() throws Exception {
        // A 3X1 key on a 900 by 200 picture gives three pages, and the label starts at the first.
        PanoramaGridMakerActivity grid = gridMaker("panorama_grid_crop_3X1", 900);
        assertEquals(3, grid.binding.panoramaPager.getAdapter().getCount());
        assertEquals("1/3", grid.binding.panoramaPagerText.getText().toString());
        FrameLayout container = new FrameLayout(grid);
        // Page index 2 is the third strip.
        ImageView page = (ImageView) grid.binding.panoramaPager.getAdapter().instantiateItem(container, 2);
        Bitmap strip = ((android.graphics.drawable.BitmapDrawable) page.getDrawable()).getBitmap();
        assertEquals(grid.sourceBitmap.getWidth() / 3, strip.getWidth());
        int middle = strip.getHeight() / 2;
        // For a 900-wide source, strip three is 300 wide and its first column matches the source
        // at x 600.
        assertEquals(grid.sourceBitmap.getPixel(grid.sourceBitmap.getWidth() * 2 / 3, middle), strip.getPixel(0, middle));
        grid.binding.panoramaPager.setCurrentItem(2);
        assertEquals("3/3", grid.binding.panoramaPagerText.getText().toString());
        // The strip screen also puts a banner ad into its ad container.
        assertTrue(grid.binding.adContainerView.getChildAt(0) instanceof AdView);
    }

    @Test
    public void getGridPieceCutsStripsWhenTheCountDoesNotDivideTheWidth() throws Exception {
        // The screen is built only to supply the context getGridPiece takes.
        PanoramaGridMakerActivity grid = gridMaker("panorama_grid_crop_7X1", 700);
        Bitmap picture = Bitmap.createBitmap(1000, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 1000; x++) {
            // Each column stores its x in red and green, red x / 256 and green x % 256, so x 714
            // is red 2 and green 202 and can be read back from a strip's first pixel.
            picture.setPixel(x, 0, Color.rgb(x / 256, x % 256, 0));
        }
        for (int piece = 1; piece <= 7; piece++) {
            Bitmap strip = PanoramaGridMakerActivity.getGridPiece(grid, picture, piece);
            // 1000 / 7 is 142 in integer division, so every piece is 142 wide.
            assertEquals(142, strip.getWidth());
            int start = Color.red(strip.getPixel(0, 0)) * 256 + Color.green(strip.getPixel(0, 0));
            // Piece starts are 1000 × (piece − 1) / 7 rounded down, not multiples of 142; piece 7
            // starts at 857, not 852.
            assertEquals(1000 * (piece - 1) / 7, start);
        }
        // A piece number past the count gives no strip.
        assertNull(PanoramaGridMakerActivity.getGridPiece(grid, picture, 8));
    }

    @Test
    public void saveWritesEveryStripNumberedFromTheCountDown() throws Exception {
        // The fake gallery is set up before the screen so it records every insert.
        Screens.Gallery gallery = Screens.gallery();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PanoramaGridMakerActivity grid = gridMaker("panorama_grid_crop_4X1", 800);
        grid.binding.finalSave.performClick();
        Screens.idle(0);
        assertEquals(4, gallery.saved.size());
        for (int i = 0; i < 4; i++) {
            // Strips are saved last first: the first entry is numbered 4 and the last 1, and each
            // goes under a folder named after the key.
            assertTrue(gallery.saved.get(i).getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Croppy_" + (4 - i) + "_"));
            assertTrue(gallery.saved.get(i).getAsString("relative_path").startsWith("Pictures/Croppy/panorama_grid_crop_4X1_"));
        }
        // Saved as the .jpg name and jpg type say: JPEG data begins with 0xFF.
        assertEquals((byte) 0xFF, java.nio.file.Files.readAllBytes(new File(grid.getCacheDir(), "gallery_1").toPath())[0]);
        // The progress dialog is closed before the success toast shows.
        assertFalse(grid.progressDialog.isShowing());
        assertEquals("All Images Saved In Gallery", ShadowToast.getTextOfLatestToast());

        InterstitialAd waiting = InterstitialAdLoader.interstitialAd;
        // Clearing the toasts makes the last check prove that the second save showed its own
        // toast.
        ShadowToast.reset();
        grid.binding.finalSave.performClick();
        Screens.idle(0);
        // Its dismissal loads the next interstitial.
        assertTrue(InterstitialAdLoader.interstitialAd != waiting);
        assertEquals("All Images Saved In Gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenDuringASaveStillSavesEveryStrip() throws Exception {
        Screens.Gallery gallery = Screens.gallery();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        java.util.List<Runnable> background = new java.util.ArrayList<>();
        // Tasks are collected instead of run so the save's background work runs only after the
        // screen is gone.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<PanoramaGridMakerActivity> screen = gridMakerScreen("panorama_grid_crop_4X1", 800);
        screen.get().binding.finalSave.performClick();
        // The screen is torn down while its save is still queued.
        screen.pause().stop().destroy();
        // Running the saved tasks now shows the save does not depend on the destroyed screen.
        background.forEach(Runnable::run);
        assertEquals(4, gallery.saved.size());
    }

    @Test
    public void backOpensTheExitSheetOnceAndTheRateDialogWorks() throws Exception {
        PanoramaGridMakerActivity grid = gridMaker("panorama_grid_crop_2X1", 400);
        grid.binding.backToCrop.performClick();
        assertTrue(grid.previousDialog.isShowing());
        // The sheet holds one native ad view.
        assertEquals(1, grid.preAdLayout.getChildCount());
        NativeAdLoader firstLoader = grid.adLoader;
        grid.previousDialog.findViewById(R.id.no).performClick();
        assertFalse(grid.previousDialog.isShowing());
        // Dismissing with no replaces the native ad loader for the sheet's next showing.
        assertTrue(grid.adLoader != firstLoader);
        // Back opens the same sheet as the back-to-crop button, whose yes finishes the screen.
        grid.onBackPressed();
        grid.previousDialog.findViewById(R.id.yesPrevious).performClick();
        assertTrue(grid.isFinishing());

        grid.rateDialog.show();
        grid.rateDialog.findViewById(R.id.rateOurApp).performClick();
        // Rating stores "Yeah" under rated in this screen's own preferences file and opens the
        // store page.
        assertEquals("Yeah", grid.getSharedPreferences("YeahRateGrid", 0).getString("rated", null));
        assertEquals("market://details?id=com.example.photosplitter",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(grid.rateDialog.isShowing());
        grid.rateDialog.show();
        // Hide only closes the dialog; nothing is stored or started.
        grid.rateDialog.findViewById(R.id.hideRate).performClick();
        assertFalse(grid.rateDialog.isShowing());
    }
}
