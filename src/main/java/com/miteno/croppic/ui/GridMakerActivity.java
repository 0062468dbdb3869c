/*
 * Shows a picture cut into a grid of square tiles, lets the user send single tiles to another app
 * one at a time, and saves the tapped tiles to the device gallery. onCreate reads the grid name
 * and the picture Uri from the launching intent, scales the picture to fit above the controls,
 * sets type from the grid name and calls buildGrid, which asks cropTile for each tile's bitmap.
 * type, bmp and clickedButtonIds are the shared state: cropTile reads type and bmp, the tile click
 * listener appends 1-based tile numbers to clickedButtonIds, and SaveImagesTask later walks that
 * list in tap order to cut and write each tile again. Interstitial, native ad and rating prompts
 * are paced by counters kept in state.AdCounters, so they appear only on some openings and saves.
 */
package com.miteno.croppic.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import views.ViewLookup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miteno.croppic.R;

import adclient.AdClientFactory;
import adclient.AdClientRegistry;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderClient;
import adclient.EmptyAdLoaderClient;
import adclient.EmptyAdLoaderStub;
import adclient.LoaderBuilderTask;
import adclient.VideoOptionsParcel;

import adinternal.AdLog;
import adinternal.AdapterFactory;
import adinternal.NativeAdListenerWrapper;
import adinternal.NativeAdOptionsParcel;
import adsinternal.NativeAdData;

import ads.AdListener;
import ads.AdRequest;
import ads.NativeAdLoader;
import ads.VideoSettings;

import callbacks.ContentCallback;

import nativead.LoadedNativeAd;
import nativeads.NativeAdHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.listeners.BitmapScaler;
import app.listeners.DismissActionListener;
import app.listeners.GridDialogClickListener;
import app.listeners.PanelActionListener;
import app.listeners.RateCleanupListener;
import app.listeners.RateSaveListener;

import actions.PreviousClickListener;

public class GridMakerActivity extends base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Parallel arrays indexed by 0-based tile position: iview[i] holds imageButtons[i] with
     * buttons[i] drawn on top of it. buildGrid replaces all three on each call, sized to the tile
     * count.
     */
    public RelativeLayout[] iview;
    public databinding.GridMakerBinding binding;
    public ImageButton[] imageButtons;
    public Button[] buttons;
    public ProgressDialog progressDialog;
    public DisplayMetrics outMetrics;
    /**
     * Screen size in pixels from the display metrics; width sets the tile edge (width/2 or
     * width/3) and height bounds the scaled picture.
     */
    public int width, height;
    /**
     * The scaled picture every tile is cut from. cropTile is called on it for the on-screen grid
     * and again when a tile is shared or saved, so it has to stay unrecycled while any of these
     * can run.
     */
    public Bitmap bmp;
    /**
     * Read by SaveImagesTask as the starting number for saved file names.
     */
    public int cols;
    public AlertDialog.Builder permissionDialogBuilder;
    /**
     * Grid name from the launching intent, such as "grid_crop_3X3". It selects type in onCreate,
     * the two-or-three tiles per row rule in buildGrid and the saved folder's name.
     */
    public String grid;
    /**
     * Layout code read by cropTile: 1 to 10 mean three columns with that many rows, 11 to 13 the
     * two-column grids; it stays 0 until onCreate matches a grid name.
     */
    public int type;
    /**
     * Uri of the last tile written to the cache folder, sent as the share stream.
     */
    public Uri shareUri;
    public FrameLayout adContainer;
    /**
     * Set by loadNativeAd before loading starts; onAdLoaded asks it whether more ads are still on
     * the way.
     */
    public NativeAdLoader adLoader;
    /**
     * The native ad currently shown in the exit sheet; it is destroyed when a newer one replaces
     * it and again in onDestroy.
     */
    public NativeAdHandle nativeAd;
    /**
     * Compared with the stored "rated" preference; when the two match, the rating dialog is no
     * longer offered after saves.
     */
    public String ratedValue = "Yeah";
    /**
     * 1-based tile numbers in the order they were first tapped, each at most once. SaveImagesTask
     * reads the first params[0] entries, so that count must not exceed the list's size.
     */
    public ArrayList<Integer> clickedButtonIds = new ArrayList<>();
    public BottomSheetDialog bottomSheetDialog;
    public Dialog rateDialog;
    /**
     * Lets onBackPressed open the exit sheet only while it is still false.
     */
    public boolean backPressShown = false;

    /**
     * Writes the tapped tiles to shared storage on a background thread, then on the main thread
     * dismisses the progress dialog and runs the save follow-ups: a possible interstitial, the
     * "saved" toast and the rating dialog on some saves. params[0] is the number of tiles to
     * write, taken from the front of clickedButtonIds.
     */
    public final class SaveImagesTask extends AsyncTask<Integer, Void, Void> {
        public final GridMakerActivity activity = GridMakerActivity.this;

        /**
         * Each tile is cut again from bmp rather than taken from the on-screen buttons, so bmp
         * must still be valid while this runs.
         */
        @Override
        public final Void doInBackground(Integer... params) {
            // cr is used only on the pre-Android 10 path to register the written file.
            ContentResolver cr = getContentResolver();
            Random rand = new Random();
            // One folder suffix from 0 to 9999 for the whole run, so every tile of this save lands
            // in the same folder.
            int randomNum = rand.nextInt(10000);
            // Start number for file names, counted down by one per tile. cols 10 maps to 9 and
            // every other value is kept as it is, so with cols 9 the files are numbered 9, 8, 7
            // and so on.
            int index = GridMakerActivity.this.cols;
            if (GridMakerActivity.this.cols == 3) {
                index = 3;
            } else if (GridMakerActivity.this.cols == 6) {
                index = 6;
            } else if (GridMakerActivity.this.cols == 10) {
                index = 9;
            } else if (GridMakerActivity.this.cols == 12) {
                index = 12;
            } else if (GridMakerActivity.this.cols == 15) {
                index = 15;
            } else if (GridMakerActivity.this.cols == 18) {
                index = 18;
            } else if (GridMakerActivity.this.cols == 21) {
                index = 21;
            } else if (GridMakerActivity.this.cols == 24) {
                index = 24;
            } else if (GridMakerActivity.this.cols == 27) {
                index = 27;
            } else if (GridMakerActivity.this.cols == 30) {
                index = 30;
            }
            // num runs from 1 to params[0], and entry num - 1 of clickedButtonIds gives the tile
            // number, so tiles are written in the order they were first tapped.
            for (int num = 1; num <= params[0]; num++) {
                Bitmap bitmap = GridMakerActivity.this.cropTile(GridMakerActivity.this.bmp,
                        GridMakerActivity.this.clickedButtonIds.get(num - 1));
                String folder = GridMakerActivity.this.grid;
                // A fresh 0 to 9999 number per tile, next to the counting-down index, keeps names
                // within the one folder apart.
                int imageNum = new Random().nextInt(10000);
                // From Android 10 the image is created through MediaStore with a relative path
                // under Pictures; older versions write a file directly and register it afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = GridMakerActivity.this.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Croppy_" + index + "_" + imageNum + ".jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    // The relative path column places the file in a per-save folder; for example
                    // grid grid_crop_3X3 and randomNum 512 give Pictures/Croppy/grid_crop_3X3_512.
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Croppy/" + folder + "_" + randomNum);
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        // A null Uri from insert throws here, before the stream is opened. Only
                        // IOException is caught, so this aborts the whole run.
                        Objects.requireNonNull(imageUri);
                        FileOutputStream outputStream = (FileOutputStream) resolver.openOutputStream(imageUri);
                        // Quality 100 is the highest JPEG setting; the stream is closed only after
                        // compress returns.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        Objects.requireNonNull(outputStream);
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Pre-Android 10 path under the root of shared external storage, with the same
                    // folder naming as the MediaStore path.
                    String root = Environment.getExternalStorageDirectory() + "/Croppy/" + folder + "_" + randomNum;
                    File sdImageMainDirectory = new File(root);
                    if (!sdImageMainDirectory.exists()) {
                        // The mkdirs result is not checked; if the folder cannot be made, opening
                        // the FileOutputStream below fails and the tile is skipped.
                        sdImageMainDirectory.mkdirs();
                    }
                    String imgName = "Croppy_" + index + "_" + imageNum + ".jpg";
                    File outFile = new File(sdImageMainDirectory, imgName);
                    try {
                        FileOutputStream fo = new FileOutputStream(outFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                        fo.close();
                    } catch (Exception e) {
                        // Nothing was written, so nothing is registered in the gallery.
                        index--;
                        continue;
                    }
                    // The DATA column carries the absolute path, so the media database indexes the
                    // file already on disk rather than a new one.
                    ContentValues image = new ContentValues(3);
                    image.put(MediaStore.MediaColumns.TITLE, "Croppy");
                    image.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                    image.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
                    cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
                }
                // Counts down so each written tile gets the next lower number in its name.
                index--;
            }
            return null;
        }

        /**
         * Runs on the main thread after all tiles are written; the progress dialog is dismissed
         * first, whatever ad or prompt follows.
         */
        @Override
        public final void onPostExecute(Void s) {
            super.onPostExecute(s);
            if (GridMakerActivity.this.progressDialog != null) {
                GridMakerActivity.this.progressDialog.dismiss();
            }
            // saveCounter alternates between 1 and 2 across saves, and an interstitial is tried
            // only when it is 1, so at most one save in two can show an ad.
            if (state.AdCounters.saveCounter == 1) {
                if (!isAnotherAppInForeground(GridMakerActivity.this.getApplicationContext())) {
                    if (ads.InterstitialAdLoader.interstitialAd != null) {
                        // show runs before setCallback. On this branch the method leaves
                        // saveCounter, the toast and the rating check untouched and only sets
                        // GridSaveCallback on the ad.
                        ads.InterstitialAdLoader.interstitialAd.show(GridMakerActivity.this);
                        ads.InterstitialAdLoader.interstitialAd.setCallback(new GridSaveCallback(this));
                    } else {
                        // No ad is ready: a new loader is started for a later save, and this save
                        // continues as if no ad had been due.
                        new ads.InterstitialAdLoader(GridMakerActivity.this);
                        if (state.AdCounters.saveCounter == 2) {
                            state.AdCounters.saveCounter = 1;
                        } else {
                            state.AdCounters.saveCounter++;
                        }
                        Toast.makeText(GridMakerActivity.this, "All Images Saved In Gallery", Toast.LENGTH_SHORT).show();
                        // The rating dialog is offered only when online and while the stored
                        // preference differs from ratedValue. rateCounter then steps 1, 2, 3, 4
                        // over such saves, and the save that finds 4 shows the dialog and resets
                        // it to 1.
                        if (Boolean.valueOf(isNetworkConnected(GridMakerActivity.this)).equals(Boolean.TRUE)) {
                            if (!GridMakerActivity.this.ratedValue.equals(getRatedPreference(GridMakerActivity.this))) {
                                if (state.AdCounters.rateCounter == 4) {
                                    state.AdCounters.rateCounter = 1;
                                    GridMakerActivity.this.rateDialog.show();
                                } else {
                                    state.AdCounters.rateCounter++;
                                }
                            }
                        }
                    }
                } else {
                    // Another app is in front, so no ad is shown, but the same counter, toast and
                    // rating steps still run.
                    if (state.AdCounters.saveCounter == 2) {
                        state.AdCounters.saveCounter = 1;
                    } else {
                        state.AdCounters.saveCounter++;
                    }
                    Toast.makeText(GridMakerActivity.this, "All Images Saved In Gallery", Toast.LENGTH_SHORT).show();
                    if (Boolean.valueOf(isNetworkConnected(GridMakerActivity.this)).equals(Boolean.TRUE)) {
                        if (!GridMakerActivity.this.ratedValue.equals(getRatedPreference(GridMakerActivity.this))) {
                            if (state.AdCounters.rateCounter == 4) {
                                state.AdCounters.rateCounter = 1;
                                GridMakerActivity.this.rateDialog.show();
                            } else {
                                state.AdCounters.rateCounter++;
                            }
                        }
                    }
                }
            } else {
                // saveCounter was not 1, so no ad is tried and the counter moves on, returning to
                // 1 after 2.
                if (state.AdCounters.saveCounter == 2) {
                    state.AdCounters.saveCounter = 1;
                } else {
                    state.AdCounters.saveCounter++;
                }
                Toast.makeText(GridMakerActivity.this, "All Images Saved In Gallery", Toast.LENGTH_SHORT).show();
                // On this branch rateCounter advances even when offline or already rated; when it
                // reaches 4 it resets, and the dialog then still needs a connection and an unrated
                // state.
                if (state.AdCounters.rateCounter == 4) {
                    state.AdCounters.rateCounter = 1;
                    if (!Boolean.valueOf(isNetworkConnected(GridMakerActivity.this)).equals(true)) {
                        return;
                    }
                    if (!GridMakerActivity.this.ratedValue.equals(getRatedPreference(GridMakerActivity.this))) {
                        GridMakerActivity.this.rateDialog.show();
                    }
                } else {
                    state.AdCounters.rateCounter++;
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order: views, then the opening interstitial, then the picture
     * and grid, then the exit sheet with its native ad, the rating dialog and the button
     * listeners. It ends early, before any grid or dialog exists, when the picture cannot be
     * opened.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so it comes ahead of inflating and
        // attaching the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = getLayoutInflater().inflate(R.layout.activity_grid_maker, null, false);

        // look up the layout's views, failing like generated view binding when one is missing
        int missingId = 0;
        // The lookups run in layout order and stop at the first missing view, so the exception
        // names only that one. Some views are only checked for presence; the binding keeps just
        // the container, the two buttons and the scroll view.
        FrameLayout adContainerView = ViewLookup.findById(rootView, R.id.adContainerView);
        AppCompatImageButton backToCrop = null;
        AppCompatImageButton finalSave = null;
        ScrollView svLayer = null;
        if (adContainerView == null) {
            missingId = R.id.adContainerView;
        } else if (ViewLookup.findById(rootView, R.id.adsGridLayout) == null) {
            missingId = R.id.adsGridLayout;
        } else if ((backToCrop = ViewLookup.findById(rootView, R.id.backToCrop)) == null) {
            missingId = R.id.backToCrop;
        } else if (ViewLookup.findById(rootView, R.id.details) == null) {
            missingId = R.id.details;
        } else if ((finalSave = ViewLookup.findById(rootView, R.id.finalSave)) == null) {
            missingId = R.id.finalSave;
        } else if (ViewLookup.findById(rootView, R.id.none) == null) {
            missingId = R.id.none;
        } else if (ViewLookup.findById(rootView, R.id.saveLayout) == null) {
            missingId = R.id.saveLayout;
        } else if ((svLayer = ViewLookup.findById(rootView, R.id.svLayer)) == null) {
            missingId = R.id.svLayer;
        } else if (ViewLookup.findById(rootView, R.id.topGrid) == null) {
            missingId = R.id.topGrid;
        }
        // missingId stays 0 only when every lookup above found its view.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout root = (RelativeLayout) rootView;
        binding = new databinding.GridMakerBinding(root, adContainerView, backToCrop, finalSave, svLayer);
        setContentView(root);

        // interstitialCounter cycles between 1 and 2 over openings: at 2 an interstitial is tried
        // and the counter goes back to 1, at any other value it only increments. For example, at 1
        // nothing shows and it becomes 2, so the next opening tries an ad.
        if (state.AdCounters.interstitialCounter == 2) {
            if (!isAnotherAppInForeground(getApplicationContext())) {
                if (ads.InterstitialAdLoader.interstitialAd != null) {
                    ads.InterstitialAdLoader.interstitialAd.show(GridMakerActivity.this);
                    // When the ad shows, the counter reset and the loading of a new ad wait until
                    // the ad is dismissed.
                    ads.InterstitialAdLoader.interstitialAd.setCallback(new ContentCallback() {
                        @Override
                        public final void onDismissed() {
                            new ads.InterstitialAdLoader(GridMakerActivity.this);
                            if (state.AdCounters.interstitialCounter == 2) {
                                state.AdCounters.interstitialCounter = 1;
                            } else {
                                state.AdCounters.interstitialCounter++;
                            }
                        }
                    });
                } else {
                    new ads.InterstitialAdLoader(GridMakerActivity.this);
                    if (state.AdCounters.interstitialCounter == 2) {
                        state.AdCounters.interstitialCounter = 1;
                    } else {
                        state.AdCounters.interstitialCounter++;
                    }
                }
            } else {
                // Another app is in front, so no ad is shown, but the counter still cycles.
                if (state.AdCounters.interstitialCounter == 2) {
                    state.AdCounters.interstitialCounter = 1;
                } else {
                    state.AdCounters.interstitialCounter++;
                }
            }
        } else {
            state.AdCounters.interstitialCounter++;
        }

        this.outMetrics = getResources().getDisplayMetrics();
        this.width = this.outMetrics.widthPixels;
        this.height = this.outMetrics.heightPixels;
        // grid is null if the extra is absent; the string switch below then throws
        // NullPointerException.
        Intent intent = getIntent();
        this.grid = intent.getStringExtra("selectedGrid");
        // A missing "croppedBitmap" extra makes Uri.parse throw. If the stream cannot be opened,
        // picture stays null.
        Uri path = Uri.parse(getIntent().getStringExtra("croppedBitmap"));
        Bitmap picture = null;
        // try-with-resources closes the stream. decodeStream returns null for data it cannot
        // decode, which the null check below also catches.
        try (InputStream pictureInputStream = getContentResolver().openInputStream(path)) {
            picture = BitmapFactory.decodeStream(pictureInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without a picture there are no tiles to cut.
        if (picture == null) {
            Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.bmp = picture;

        // fit the picture into the screen area above the controls, keeping its aspect ratio
        int maxWidth = this.width;
        // The scale is the smaller of the two ratios, so both sides fit. Example: a 1080x2340
        // screen at density 2.75 gives maxHeight 2340 - 522.5, cut to 1817; a 3000x4000 picture
        // gets min(0.36, 0.454) = 0.36 and becomes 1080x1440.
        int maxHeight = (int) (this.height - this.outMetrics.density * 190.0f);
        try {
            int bmpWidth = picture.getWidth();
            int bmpHeight = picture.getHeight();
            float newWidth = maxWidth;
            float newHeight = maxHeight;
            // A picture already exactly maxWidth by maxHeight keeps its size; smaller pictures are
            // scaled up as well, since the scale can exceed 1.
            if (bmpWidth != maxWidth || bmpHeight != maxHeight) {
                float scale_w = newWidth / bmpWidth;
                float scale_h = newHeight / bmpHeight;
                float scale = scale_w < scale_h ? scale_w : scale_h;
                newHeight = bmpHeight * scale;
                newWidth = bmpWidth * scale;
            }
            // createScaledBitmap throws when a computed side is 0 or less, for example when the
            // screen is shorter than the 190dp set aside for controls; the empty catch then keeps
            // the unscaled picture.
            picture = Bitmap.createScaledBitmap(picture, (int) newWidth, (int) newHeight, true);
        } catch (Exception e) {
        }
        this.bmp = picture;
        // Tap history starts empty for every new picture.
        this.clickedButtonIds.clear();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        binding.scrollView.removeAllViews();
        // Tiles are square at width/2 or width/3, and the first buildGrid argument is the tile
        // count, columns times rows. Example: grid_crop_3X4 sets type 4 and builds 12 tiles of
        // width/3. An unknown name builds nothing and leaves type at 0.
        switch (this.grid) {
            case "grid_crop_2X1":
                this.type = 11;
                buildGrid(2, this.width / 2, this.width / 2);
                break;
            case "grid_crop_2X2":
                this.type = 12;
                buildGrid(4, this.width / 2, this.width / 2);
                break;
            case "grid_crop_2X3":
                this.type = 13;
                buildGrid(6, this.width / 2, this.width / 2);
                break;
            case "grid_crop_3X1":
                this.type = 1;
                buildGrid(3, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X2":
                this.type = 2;
                buildGrid(6, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X3":
                this.type = 3;
                buildGrid(9, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X4":
                this.type = 4;
                buildGrid(12, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X5":
                this.type = 5;
                buildGrid(15, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X6":
                this.type = 6;
                buildGrid(18, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X7":
                this.type = 7;
                buildGrid(21, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X8":
                this.type = 8;
                buildGrid(24, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X9":
                this.type = 9;
                buildGrid(27, this.width / 3, this.width / 3);
                break;
            case "grid_crop_3X10":
                this.type = 10;
                buildGrid(30, this.width / 3, this.width / 3);
                break;
            default:
                break;
        }

        // The exit sheet opened by onBackPressed. Its ad slot is filled by loadNativeAd, so
        // adContainer must be assigned before that call.
        bottomSheetDialog = new BottomSheetDialog(GridMakerActivity.this);
        @SuppressLint("InflateParams") final View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
        Button yesPrevious = bottomSheetView.findViewById(R.id.yesPrevious);
        Button no = bottomSheetView.findViewById(R.id.no);
        adContainer = bottomSheetView.findViewById(R.id.preAd);
        loadNativeAd();

        yesPrevious.setOnClickListener(new PreviousClickListener(2, this));

        no.setOnClickListener(new DismissActionListener(this, 1));

        // Not cancelable, so touches outside it and the back key do not dismiss it.
        bottomSheetDialog.setCancelable(false);

        bottomSheetDialog.setContentView(bottomSheetView);

        // Built once here and shown from SaveImagesTask; the transparent window background and
        // full width let the inflated layout's own background show.
        rateDialog = new Dialog(GridMakerActivity.this);
        @SuppressLint("InflateParams") final View rateApp = getLayoutInflater().inflate(R.layout.layout_grid_maker_rate_app, null);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageButton hideRate = rateApp.findViewById(R.id.hideRate);
        Button rateOurApp = rateApp.findViewById(R.id.rateOurApp);

        hideRate.setColorFilter(Color.BLACK);

        rateOurApp.setOnClickListener(new RateCleanupListener(this, 1));

        hideRate.setOnClickListener(new PanelActionListener(this, 1));

        rateDialog.setCancelable(true);

        rateDialog.setContentView(rateApp);

        binding.backToCrop.setOnClickListener(new GridDialogClickListener(this, 0));
        binding.finalSave.setOnClickListener(new RateSaveListener(this, 1));
    }

    /**
     * Cuts tile number {@code i} (counted from 1, row by row) out of the picture for the current grid type.
     * Returns null when the tile number does not exist in that grid.
     */
    public final Bitmap cropTile(Bitmap originalImg, int i) {
        int startX;
        int startY;
        int cropWidth;
        int cropHeight;
        // type 1 to 10 map to kind 0 to 9, three columns with kind + 1 rows; 11 to 14 map to 10 to
        // 13. Any other kind, including -1 from type 0, returns null, and a null tile shows as an
        // empty button.
        int kind = this.type - 1;
        if (kind >= 0 && kind <= 9) {
            // three tiles per row, kind + 1 rows
            int rowCount = kind + 1;
            if (i < 1 || i > rowCount * 3) {
                return null;
            }
            // Tiles are numbered row by row. Example: type 3 gives rowCount 3; i = 5 is row 1,
            // column 1, so the tile starts at (w/3, h/3) and is w/3 by h/3.
            int row = (i - 1) / 3;
            int column = (i - 1) % 3;
            if (column == 0) {
                startX = 0;
            } else if (column == 1) {
                startX = originalImg.getWidth() / 3;
            } else {
                // Dividing by 1.5 gives two thirds of the width, the third column's left edge; for
                // width 1000 the cast gives 666 while width/3 is 333.
                startX = (int) (originalImg.getWidth() / 1.5);
            }
            if (row == 0) {
                startY = 0;
            } else if (row == 1) {
                startY = originalImg.getHeight() / rowCount;
            } else if (row == 2 && rowCount == 3) {
                startY = (int) (originalImg.getHeight() / 1.5);
            } else if (row == 2 && rowCount == 4) {
                startY = originalImg.getHeight() / 2;
            } else {
                startY = BitmapScaler.scaleHeight(originalImg, rowCount, row);
            }
            // All tiles in these grids share one size; integer division drops leftover pixels at
            // the right and bottom edges.
            cropWidth = originalImg.getWidth() / 3;
            cropHeight = originalImg.getHeight() / rowCount;
        } else {
            switch (kind) {
                // kind 10: two halves side by side, each the full height.
                case 10:
                    cropWidth = originalImg.getWidth() / 2;
                    cropHeight = originalImg.getHeight();
                    if (i == 1) {
                        startX = 0;
                        startY = 0;
                    } else if (i == 2) {
                        startX = originalImg.getWidth() / 2;
                        startY = 0;
                    } else {
                        return null;
                    }
                    break;
                // kind 11: four quadrants numbered left to right, top to bottom.
                case 11:
                    switch (i) {
                        case 1:
                            startX = 0;
                            startY = 0;
                            break;
                        case 2:
                            startX = originalImg.getWidth() / 2;
                            startY = 0;
                            break;
                        case 3:
                            startX = 0;
                            startY = originalImg.getHeight() / 2;
                            break;
                        case 4:
                            startX = originalImg.getWidth() / 2;
                            startY = originalImg.getHeight() / 2;
                            break;
                        default:
                            return null;
                    }
                    cropWidth = originalImg.getWidth() / 2;
                    cropHeight = originalImg.getHeight() / 2;
                    break;
                // kind 12: two columns and three rows; (int) (h / 1.5) is the third row's top
                // edge.
                case 12:
                    switch (i) {
                        case 1:
                            startX = 0;
                            startY = 0;
                            break;
                        case 2:
                            startX = originalImg.getWidth() / 2;
                            startY = 0;
                            break;
                        case 3:
                            startX = 0;
                            startY = originalImg.getHeight() / 3;
                            break;
                        case 4:
                            startX = originalImg.getWidth() / 2;
                            startY = originalImg.getHeight() / 3;
                            break;
                        case 5:
                            startX = 0;
                            startY = (int) (originalImg.getHeight() / 1.5);
                            break;
                        case 6:
                            startX = originalImg.getWidth() / 2;
                            startY = (int) (originalImg.getHeight() / 1.5);
                            break;
                        default:
                            return null;
                    }
                    cropWidth = originalImg.getWidth() / 2;
                    cropHeight = originalImg.getHeight() / 3;
                    break;
                // kind 13: two columns with quarter-height rows.
                case 13:
                    switch (i) {
                        case 1:
                            startX = 0;
                            startY = 0;
                            break;
                        case 2:
                            startX = originalImg.getWidth() / 2;
                            startY = 0;
                            break;
                        case 3:
                            startX = 0;
                            startY = originalImg.getHeight() / 4;
                            break;
                        case 4:
                            startX = originalImg.getWidth() / 2;
                            startY = originalImg.getHeight() / 4;
                            break;
                        case 5:
                            startX = 0;
                            startY = (originalImg.getHeight() / 4) * 2;
                            break;
                        case 6:
                            startX = originalImg.getWidth() / 2;
                            startY = (originalImg.getHeight() / 4) * 2;
                            break;
                        case 7:
                            startX = 0;
                            startY = (originalImg.getHeight() / 2) * 2;
                            break;
                        case 8:
                            startX = originalImg.getWidth() / 2;
                            startY = (originalImg.getHeight() / 2) * 2;
                            break;
                        default:
                            return null;
                    }
                    cropWidth = originalImg.getWidth() / 2;
                    cropHeight = originalImg.getHeight() / 4;
                    break;
                default:
                    return null;
            }
        }
        // createBitmap throws IllegalArgumentException if the rectangle reaches past the picture's
        // edge.
        return Bitmap.createBitmap(originalImg, startX, startY, cropWidth, cropHeight, null, false);
    }

    /**
     * Fills the scroll view with rows of tiles, each tile a RelativeLayout holding the tile image
     * with a number button centered over it. rows is the total tile count, and width and height
     * are the size of each tile image. Each row holds three tiles, except for the grid_crop_2X
     * names, which get two.
     */
    public final void buildGrid(int rows, int width, int height) {
        LinearLayout layout = new LinearLayout(getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 40dp in pixels; every number button is this square size, whatever the tile size.
        int d_width = (int) (this.outMetrics.density * 40.0f);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(d_width, d_width);
        param.addRule(13, -1);

        // Arrays are rebuilt on each call, so references to older buttons are dropped.
        imageButtons = new ImageButton[rows];
        this.buttons = new Button[rows];
        this.iview = new RelativeLayout[rows];

        // The index is advanced inside the body for the second and third tile and again by the
        // loop, so each pass fills one visual row. Example: 9 tiles in three columns make passes
        // starting at 0, 3 and 6; 4 tiles in two columns start at 0 and 2.
        for (int i = 0; i < rows; i++) {
            LinearLayout ll_in = new LinearLayout(getApplicationContext());
            ll_in.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llparam.gravity = Gravity.CENTER_HORIZONTAL;
            ll_in.setLayoutParams(llparam);
            ll_in.setBackgroundColor(Color.parseColor("#00FFFFFF"));

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
            if (i < rows) {
                this.iview[i] = new RelativeLayout(getApplicationContext());

                this.imageButtons[i] = new ImageButton(getApplicationContext());
                this.imageButtons[i].setLayoutParams(ll);

                this.imageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.imageButtons[i].setBackgroundColor(Color.TRANSPARENT);

                // Tag and id are both the 0-based position, shared by the image and its button;
                // onClickListener turns the id back into tile number id + 1.
                this.imageButtons[i].setTag(i);
                this.imageButtons[i].setPadding(3, 3, 3, 3);
                this.imageButtons[i].setId(i);
                this.imageButtons[i].setImageBitmap(cropTile(this.bmp, i + 1));
                this.imageButtons[i].setOnClickListener(onClickListener);
                this.buttons[i] = new Button(getApplicationContext());
                this.buttons[i].setLayoutParams(param);
                this.buttons[i].setBackgroundResource(R.drawable.ic_c_bg_grid_maker_insta);
                this.buttons[i].setTag(i);
                this.buttons[i].setPadding(3, 3, 3, 3);
                this.buttons[i].setId(i);
                // Labels count down: position 0 shows the tile count and the last tile shows 1, so
                // with 9 tiles the top-left reads 9 and the bottom-right reads 1.
                this.buttons[i].setText("" + (rows - i));
                this.buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(R.dimen.text_size));
                this.buttons[i].setTextColor(Color.BLACK);
                this.buttons[i].setOnClickListener(onClickListener);
                this.iview[i].addView(imageButtons[i]);
                this.iview[i].addView(buttons[i]);
                ll_in.addView(this.iview[i]);
            }

            // Moves on to the second tile of this row.
            i++;

            // A short last row stops here once i reaches rows; the second tile repeats the first
            // tile's setup.
            if (i < rows) {
                this.iview[i] = new RelativeLayout(getApplicationContext());

                this.imageButtons[i] = new ImageButton(getApplicationContext());
                this.imageButtons[i].setLayoutParams(ll);
                this.imageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.imageButtons[i].setBackgroundColor(Color.TRANSPARENT);

                this.imageButtons[i].setTag(i);
                this.imageButtons[i].setId(i);
                this.imageButtons[i].setPadding(3, 3, 3, 3);
                this.imageButtons[i].setImageBitmap(cropTile(this.bmp, i + 1));
                this.imageButtons[i].setOnClickListener(onClickListener);
                this.buttons[i] = new Button(getApplicationContext());
                this.buttons[i].setLayoutParams(param);
                this.buttons[i].setBackgroundResource(R.drawable.ic_c_bg_grid_maker_insta);

                this.buttons[i].setTag(i);
                this.buttons[i].setPadding(3, 3, 3, 3);
                this.buttons[i].setId(i);
                this.buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(R.dimen.text_size));
                this.buttons[i].setText("" + (rows - i));
                this.buttons[i].setTextColor(Color.BLACK);
                this.buttons[i].setOnClickListener(onClickListener);
                this.iview[i].addView(imageButtons[i]);
                this.iview[i].addView(buttons[i]);
                ll_in.addView(this.iview[i]);
            }

            // two-column grids get no third tile per row
            int view_found = 0;
            // Names listed here keep the row at two tiles. Because of the short-circuit, ++i runs
            // only for other names, so the loop's own increment starts the next row.
            switch (this.grid) {
                case "grid_crop_2X1":
                case "grid_crop_2X2":
                case "grid_crop_2X3":
                case "grid_crop_2X4":
                case "grid_crop_2X5":
                case "grid_crop_2X6":
                    view_found = 1;
                    break;
            }
            if ((view_found != 1) && (++i < rows)) {
                this.iview[i] = new RelativeLayout(getApplicationContext());

                this.imageButtons[i] = new ImageButton(getApplicationContext());
                this.imageButtons[i].setLayoutParams(ll);
                this.imageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.imageButtons[i].setBackgroundColor(Color.TRANSPARENT);

                this.imageButtons[i].setTag(i);
                this.imageButtons[i].setId(i);
                this.imageButtons[i].setPadding(3, 3, 3, 3);
                this.imageButtons[i].setImageBitmap(cropTile(this.bmp, i + 1));
                this.imageButtons[i].setOnClickListener(onClickListener);
                this.buttons[i] = new Button(getApplicationContext());
                this.buttons[i].setLayoutParams(param);
                this.buttons[i].setBackgroundResource(R.drawable.ic_c_bg_grid_maker_insta);
                this.buttons[i].setTag(i);
                this.buttons[i].setPadding(3, 3, 3, 3);
                this.buttons[i].setId(i);
                this.buttons[i].setText("" + (rows - i));
                this.buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(R.dimen.text_size));
                this.buttons[i].setTextColor(Color.BLACK);
                this.buttons[i].setOnClickListener(onClickListener);
                this.iview[i].addView(imageButtons[i]);
                this.iview[i].addView(buttons[i]);
                ll_in.addView(this.iview[i]);
            }

            layout.addView(ll_in);
        }
        // Clearing first keeps a single child in the ScrollView, which accepts only one.
        binding.scrollView.removeAllViews();
        binding.scrollView.addView(layout);
        // Posted so the scroll runs after layout, when the full height is known; the grid opens
        // scrolled to the bottom, where the tile labeled 1 sits.
        binding.scrollView.post(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN));
    }

    // Marks a tile as used, writes it to a cache file and shares it to Instagram.
    public View.OnClickListener onClickListener = view -> {
        // Number buttons and tile images share one id, so tapping either one shares the same tile.
        int number = view.getId();
        int tile = number + 1;
        // Each tile is recorded once, at its first tap, which fixes the order in which
        // SaveImagesTask writes them.
        if (!this.clickedButtonIds.contains(tile)) {
            this.clickedButtonIds.add(tile);
        }
        Random rand = new Random();
        int randomNum = rand.nextInt(10000);
        Bitmap viewDrawable = cropTile(this.bmp, tile);
        // File name key: the random number followed by the tile number, so randomNum 42 and tile 3
        // give "423".
        String filepath = "" + randomNum + tile;
        File cacheDir;
        boolean dirReady = true;
        // Up to Android 7.0 the cache folder is on shared storage; on later versions it sits in
        // the app's own external files folder.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            cacheDir = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        } else {
            cacheDir = new File(getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                dirReady = false;
            }
        }
        // A null or recycled tile bitmap skips the write, just as a folder that cannot be made
        // does.
        if (dirReady && viewDrawable != null && !viewDrawable.isRecycled()) {
            File cacheFile = new File(cacheDir.getPath() + File.separator + "chaches" + filepath + ".jpg");
            // An existing file with the same name is deleted and recreated empty before the write.
            if (cacheFile.exists() && cacheFile.delete()) {
                try {
                    cacheFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                // Written as lossless PNG; the quality argument 100 has no effect for PNG.
                viewDrawable.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // Nothing was written, so nothing is shared.
                return;
            }
            // Reached only with the folder ready; without it shareUri keeps the Uri from the
            // previous tap, or null on the first tap.
            this.shareUri = Uri.fromFile(cacheFile.getAbsoluteFile());
        }
        // Both branches mark the number button as sent, white text on the selected background,
        // before the share starts. When the target package has no launch intent, startActivity is
        // wrapped so a missing handler ends in a toast rather than an uncaught exception.
        if (this.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {

            this.buttons[number].setBackgroundResource(R.drawable.selected);
            this.buttons[number].setTextColor(Color.WHITE);
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.setType("image/jpeg");
            // setFlags replaces any earlier flags, then the write grant is added, so the intent
            // carries both the read and write grants.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivity(shareIntent);
        } else {
            try {
                this.buttons[number].setBackgroundResource(R.drawable.selected);
                this.buttons[number].setTextColor(Color.WHITE);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setType("image/jpeg");
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivity(shareIntent);

            } catch (Exception e) {
                Toast.makeText(GridMakerActivity.this, "Instagram Not Installed..Please Try Again Later", Toast.LENGTH_SHORT).show();

            }

        }
    };

    /**
     * Requests a native ad for the exit sheet and, when one arrives, inflates an ad view into
     * adContainer. Each setup step that fails with RemoteException is logged and skipped; only a
     * failed build swaps in an empty loader client, so adLoader is set before loadAd is called on
     * every path.
     */
    public final void loadNativeAd() {
        VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();
        // Video in the ad starts muted.
        videoOptionsBuilder.startMuted = true;
        VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);
        AdClientFactory adsClient = AdClientRegistry.instance.clientFactory;
        AdapterFactory adapterCreator = new AdapterFactory();
        AdLoaderBuilderClient loaderBuilder = (AdLoaderBuilderClient) new LoaderBuilderTask(adsClient, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).execute(this, false);
        LoadedNativeAd.LoadListener nativeAdLoadedListener = new LoadedNativeAd.LoadListener() {
            @Override
            public final void onAdLoaded(NativeAdData loadedAd) {
                // While the loader still reports loading, the slot is hidden instead of filled.
                if (GridMakerActivity.this.adLoader.isLoading()) {
                    GridMakerActivity.this.adContainer.setVisibility(View.GONE);
                } else {
                    GridMakerActivity.this.adContainer.setVisibility(View.VISIBLE);
                    // The previous ad is destroyed before the new one takes its place, so only one
                    // is kept alive.
                    NativeAdHandle localNativeAd = GridMakerActivity.this.nativeAd;
                    if (localNativeAd != null) {
                        localNativeAd.destroy();
                    }
                    GridMakerActivity.this.nativeAd = loadedAd;
                    @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) GridMakerActivity.this.getLayoutInflater()
                            .inflate(R.layout.ad_native_previous_layout, null);
                    // Asset views are registered first and setNativeAd is called last, after their
                    // contents are set.
                    adView.setMediaView(adView.findViewById(R.id.adMedia));
                    adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
                    adView.setBodyView(adView.findViewById(R.id.adBody));
                    adView.setCallToActionView(adView.findViewById(R.id.adAction));
                    adView.setIconView(adView.findViewById(R.id.adAppIcon));
                    ((TextView) adView.getHeadlineView()).setText(loadedAd.getHeadline());
                    // A missing body or call to action is made INVISIBLE and keeps its space; a
                    // missing icon is GONE, so the layout closes up around it.
                    if (loadedAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(loadedAd.getBody());
                    }

                    if (loadedAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(loadedAd.getCallToAction());
                    }

                    if (loadedAd.icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.icon.drawable);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    adView.setNativeAd(loadedAd);
                    // Only the newest ad view stays in the container.
                    GridMakerActivity.this.adContainer.removeAllViews();
                    GridMakerActivity.this.adContainer.addView(adView);
                }
            }
        };
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        // An empty listener: ad events reach it but trigger nothing here.
        AdListener adListener = new AdListener() {
        };
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        NativeAdLoader builtLoader;
        try {
            builtLoader = new NativeAdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            EmptyAdLoaderStub emptyLoaderCallback = new EmptyAdLoaderStub();
            builtLoader = new NativeAdLoader(this, new EmptyAdLoaderClient(emptyLoaderCallback));
        }
        adLoader = builtLoader;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        builtLoader.loadAd(new AdRequest(requestBuilder));
    }

    /**
     * The first back press opens the exit sheet and sets backPressShown; while it stays true,
     * presses do nothing, and super.onBackPressed is not called on any path.
     */
    @Override
    public final void onBackPressed() {
        if (!backPressShown) {
            bottomSheetDialog.show();
            backPressShown = true;
        }
    }

    /**
     * Returns TRUE as soon as any network reports CONNECTED; a missing ConnectivityManager, a null
     * list or an empty list all give FALSE. Callers compare the result with Boolean.TRUE.
     */
    public static Boolean isNetworkConnected(GridMakerActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo network : networks) {
                    if (network.getState() == NetworkInfo.State.CONNECTED) {
                        return Boolean.TRUE;
                    }
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * The stored "rated" value, or null if none was ever written. null never equals ratedValue, so
     * a fresh install stays eligible for the rating dialog.
     */
    public static String getRatedPreference(GridMakerActivity grid) {
        return grid.getSharedPreferences("YeahRateGrid", Context.MODE_PRIVATE).getString("rated", null);
    }

    /**
     * Only request codes 233 and 1 are handled. An empty result array, as when the request is
     * interrupted, shows nothing; otherwise only the first permission's result decides whether the
     * settings dialog appears.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 233 || requestCode == 1) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                permissionDialogBuilder = new AlertDialog.Builder(GridMakerActivity.this);
                permissionDialogBuilder.setMessage("Open Settings and Enable Permissions")
                        .setTitle("Croppy needs storage permissions");
                permissionDialogBuilder.setCancelable(true);
                // Opens this app's details page in system settings, in a new task kept out of
                // history and recents, so the permission can be granted there by hand.
                permissionDialogBuilder.setPositiveButton("Open Settings", (dialog, id) -> {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    GridMakerActivity.this.startActivity(intent);
                });
                permissionDialogBuilder.create().show();
            }
        }
    }

    /**
     * Looks at the package of the top activity of the most recent running task and returns true
     * only when it belongs to another package. A missing service, an empty task list or any
     * exception gives false, so callers then treat this app as in front and may show an ad.
     */
    public final boolean isAnotherAppInForeground(Context context) {
        ActivityManager activityManager = null;
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> task = activityManager.getRunningTasks(1);
            if (!task.isEmpty()) {
                if (!task.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Releases the native ad and, when no save is running, the picture's pixels; runFinalization
     * and gc only ask the runtime to collect, with no guarantee that it will.
     */
    @Override
    public final void onDestroy() {
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        NativeAdHandle admobNativeAd = this.nativeAd;
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }

        // While the save's progress dialog shows, the save still cuts tiles from the picture, so it
        // is left to the garbage collector.
        if (bmp != null && (progressDialog == null || !progressDialog.isShowing())) {
            bmp.recycle();
            bmp = null;
        }
        super.onDestroy();
    }

}
