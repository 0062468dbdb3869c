/*
 * Home screen that lets the user pick a gallery image, fit it to the screen, cache it as a file
 * and open one of several editor activities chosen by cropMode, while also showing native and
 * interstitial ads. onCreate binds the layout, wires the click listeners and starts the first
 * native ad load. pickImage opens the gallery with request code 236, and onActivityResult handles
 * that code by decoding and scaling the image, calling saveBitmap and then reading back imageUri.
 * saveBitmap, clearCacheDirectory and clearCacheFiles each choose the cache directory from the SDK
 * level in the same way. Interstitial display is coordinated through the static AppState.flowState
 * and InterstitialAdLoader.interstitialAd.
 */
package com.miteno.croppic.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageButton;

import views.ViewLookup;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miteno.croppic.R;

import base.BaseActivity;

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

import callbacks.ContentCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import actions.ImageCropClickListener;
import state.AppState;
import ads.InterstitialAdLoader;
import databinding.ActivityMainBinding;
import handlers.CompAdOneClickListener;
import handlers.NoCropClickListener;
import handlers.SettingClickListener;
import app.listeners.PanelActionListener;
import app.listeners.RateCleanupListener;
import app.listeners.DismissActionListener;
import app.listeners.InstagramShareClickListener;
import app.listeners.MainSettingsDialogListener;
import app.listeners.ShareRateClickListener;

import ads.AdRequest;
import ads.InterstitialAd;
import ads.NativeAdLoader;
import ads.VideoSettings;

public class MainActivity extends BaseActivity {
    public static final int NO_SELECTION = 0;
    /**
     * Typed holder of the views found in onCreate; it stays null until that lookup succeeds, and
     * the click handlers and the native ad callback read their views from it.
     */
    public ActivityMainBinding binding;
    /**
     * Most recently built native ad loader; every loadNativeAd call replaces it, and the ad
     * callback checks its loading state before drawing anything.
     */
    public NativeAdLoader adLoader;
    /**
     * True during the two seconds after a first back press; a second press inside that window
     * exits.
     */
    public boolean exitPressed = false;
    /**
     * File URI of the last image written by saveBitmap; it is passed to the chosen editor as a
     * string extra and kept across activity recreation through the saved state bundle.
     */
    public Uri imageUri;
    /**
     * Selects the editor in onActivityResult: "gridcrop", "nocrop" and "panoramaCrop" have their
     * own activities, and any other non-null value opens CreateGridPhotoActivity; null makes the
     * string switch throw, which ends in the "Unsuited Images" toast.
     */
    public String cropMode;
    /**
     * Builder for the permission-denied dialog, replaced on every denial.
     */
    public AlertDialog.Builder permissionDialogBuilder;
    /**
     * Last picked image after scaling; it is held until onDestroy recycles it.
     */
    public Bitmap bitmap;

    public MainActivity() {
        Boolean.parseBoolean(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which runs later in this
        // method; the flags then hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Look up every view of the layout; the first one missing is reported after this block.
        int id;
        // Labeled block: a missing view breaks out with id still holding that view's ID, which
        // reaches the throw after the block; a complete lookup returns before the throw.
        bind:
        {
            id = R.id.adDiwali;
            AppCompatImageButton adDiwali = ViewLookup.findById(root, id);
            if (adDiwali == null) break bind;
            id = R.id.adDiwaliGreeting;
            // Some views are only checked for presence and not kept, so the layout must still
            // contain them even though nothing here uses them.
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.adFiveCardView;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.adFourCardView;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.adGift;
            LottieAnimationView adGift = ViewLookup.findById(root, id);
            if (adGift == null) break bind;
            id = R.id.adLayerChange;
            ViewFlipper adLayerChange = ViewLookup.findById(root, id);
            if (adLayerChange == null) break bind;
            id = R.id.adOneCardView;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.adTwoCardView;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.compAdFive;
            AppCompatImageButton compAdFive = ViewLookup.findById(root, id);
            if (compAdFive == null) break bind;
            id = R.id.compAdFour;
            AppCompatImageButton compAdFour = ViewLookup.findById(root, id);
            if (compAdFour == null) break bind;
            id = R.id.compAdOne;
            AppCompatImageButton compAdOne = ViewLookup.findById(root, id);
            if (compAdOne == null) break bind;
            id = R.id.compAdTwo;
            AppCompatImageButton compAdTwo = ViewLookup.findById(root, id);
            if (compAdTwo == null) break bind;
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewLookup.findById(root, id);
            if (frameLayout == null) break bind;
            id = R.id.gridMaker;
            RelativeLayout gridMaker = ViewLookup.findById(root, id);
            if (gridMaker == null) break bind;
            id = R.id.gridMakerPro;
            AppCompatImageButton gridMakerPro = ViewLookup.findById(root, id);
            if (gridMakerPro == null) break bind;
            id = R.id.imageCrop;
            AppCompatImageButton imageCrop = ViewLookup.findById(root, id);
            if (imageCrop == null) break bind;
            id = R.id.imageCropPro;
            AppCompatImageButton imageCropPro = ViewLookup.findById(root, id);
            if (imageCropPro == null) break bind;
            id = R.id.layerNoCrop;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.layers;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.menuLayout;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.noCrop;
            AppCompatImageButton noCrop = ViewLookup.findById(root, id);
            if (noCrop == null) break bind;
            id = R.id.noCropPro;
            AppCompatImageButton noCropPro = ViewLookup.findById(root, id);
            if (noCropPro == null) break bind;
            id = R.id.panoramaCrop;
            AppCompatImageButton panoramaCrop = ViewLookup.findById(root, id);
            if (panoramaCrop == null) break bind;
            id = R.id.panoramaCropForInsta;
            if (ViewLookup.findById(root, id) == null) break bind;
            id = R.id.setting;
            AppCompatImageButton setting = ViewLookup.findById(root, id);
            if (setting == null) break bind;

            // The cast requires the layout's root view to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new ActivityMainBinding(rootLayout, adDiwali, adGift, adLayerChange,
                    compAdFive, compAdFour, compAdOne, compAdTwo,
                    frameLayout, gridMaker, gridMakerPro, imageCrop,
                    imageCropPro, noCrop, noCropPro, panoramaCrop,
                    setting);
            setContentView(rootLayout);
            // The first native ad request starts only after binding is set, because the ad
            // callback writes into binding.frameLayout.
            loadNativeAd();
            binding.adLayerChange.setAutoStart(true);
            // The flipper shows each child for 7000 ms, that is 7 seconds, before moving on.
            binding.adLayerChange.setFlipInterval(7000);
            binding.adLayerChange.startFlipping();
            // An interstitial is attempted once per arrival in the "done" state: every branch
            // below resets flowState to "nope", whether or not an ad was shown.
            if (AppState.flowState.equals("done")) {
                // Nothing is shown while another app's task is on top, and the state is still
                // reset in that case.
                if (!isOtherAppForeground(getApplicationContext())) {
                    // Shared cached interstitial; null means none is loaded, so a new
                    // InterstitialAdLoader is created to fetch one for a later visit.
                    InterstitialAd interstitialAd = InterstitialAdLoader.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                        AppState.flowState = "nope";
                        // Once the shown ad is dismissed, a new loader is started so that the next
                        // show has an ad ready.
                        InterstitialAdLoader.interstitialAd.setCallback(new ContentCallback() {
                            @Override
                            public final void onDismissed() {
                                AppState.flowState = "nope";
                                new InterstitialAdLoader(MainActivity.this);
                            }
                        });
                    } else {
                        new InterstitialAdLoader(this);
                        AppState.flowState = "nope";
                    }
                } else {
                    AppState.flowState = "nope";
                }
            }
            getApplicationContext().getResources().getString(R.string.App_id);
            binding.imageCropPro.setColorFilter(getResources().getColor(R.color.white));
            binding.gridMakerPro.setColorFilter(getResources().getColor(R.color.white));
            binding.noCropPro.setColorFilter(getResources().getColor(R.color.white));
            // Gift button: it refreshes the native ad, then shows an interstitial only when some
            // network reports CONNECTED and this app is in front.
            binding.adGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    loadNativeAd();
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    Boolean connected = Boolean.FALSE;
                    if (connectivityManager != null) {
                        // A single connected network is enough; a null manager or a null network
                        // list counts as offline.
                        NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
                        if (networks != null) {
                            for (NetworkInfo network : networks) {
                                if (network.getState() == NetworkInfo.State.CONNECTED) {
                                    connected = Boolean.TRUE;
                                    break;
                                }
                            }
                        }
                    }
                    if (connected.equals(Boolean.TRUE)) {
                        // With another app in front, the click does nothing beyond the native ad
                        // refresh.
                        if (!isOtherAppForeground(getApplicationContext())) {
                            InterstitialAd interstitialAd = InterstitialAdLoader.interstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.show(MainActivity.this);
                                InterstitialAdLoader.interstitialAd.setCallback(new ContentCallback() {
                                    @Override
                                    public final void onDismissed() {
                                        new InterstitialAdLoader(MainActivity.this);
                                    }
                                });
                            } else {
                                Toast.makeText(MainActivity.this, "Ad wasn't ready yet..Please Try Again Later", Toast.LENGTH_SHORT).show();
                                new InterstitialAdLoader(MainActivity.this);
                            }
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Connect Internet and Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            binding.setting.setColorFilter(Color.BLACK);
            binding.setting.setOnClickListener(new SettingClickListener(2, this));
            binding.noCrop.setOnClickListener(new NoCropClickListener(2, this));
            binding.panoramaCrop.setOnClickListener(new ShareRateClickListener(this, 1));
            // Replaces the process VM policy with one that enables no checks.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            binding.imageCrop.setOnClickListener(new ImageCropClickListener(this, 2));
            binding.gridMaker.setOnClickListener(new InstagramShareClickListener(this, 1));
            binding.compAdOne.setOnClickListener(new CompAdOneClickListener(3, this));
            binding.compAdTwo.setOnClickListener(new DismissActionListener(this, 2));
            binding.compAdFive.setOnClickListener(new PanelActionListener(this, 2));
            binding.compAdFour.setOnClickListener(new RateCleanupListener(this, 2));
            // Opens the store listing through the market: scheme; when no app handles that scheme,
            // the same listing opens as a web URL.
            binding.adDiwali.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=diwali.photoeditor.diwali.photoframe")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=diwali.photoeditor.diwali.photoframe")));
                    }
                }
            });
            return;
        }
        // Reached only through a break in the block; the message names the resource of the missing
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Writes the bitmap to one fixed cache file and stores its URI in imageUri; a null or recycled
     * bitmap leaves imageUri at its previous value.
     */
    public final void saveBitmap(Bitmap bitmap) {
        File cacheDir;
        // API 24 and lower use a hidden folder on shared external storage; newer versions use the
        // app's external files directory. The clear methods below choose between the two paths in
        // the same way.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            cacheDir = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
            // The mkdirs result isn't checked on this branch; if the folder is still missing, the
            // stream below fails to open and imageUri is cleared.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        } else {
            cacheDir = new File(MainActivity.this.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
            // The method stops early if the directory can neither be found nor created, clearing
            // imageUri so that no editor opens on a missing file.
            if (!(cacheDir.exists() || cacheDir.mkdirs())) {
                imageUri = null;
                return;
            }
        }
        if (!(bitmap == null || bitmap.isRecycled())) {
            // The same file name is reused, so each save overwrites the previously picked image.
            File file = new File(cacheDir.getPath() + File.separator + "caches_file.jpg");

            // An existing file is deleted and recreated empty before writing; if the delete fails,
            // the output stream truncates the file when it opens.
            if (file.exists()) {
                if (file.delete()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The data is PNG even though the file name ends in .jpg. A failed write clears
                // imageUri, as a missing directory does.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                imageUri = null;
                return;
            }
            // Set only after the stream has closed without an exception, so the URI points at a
            // file whose write finished.
            imageUri = Uri.fromFile(file.getAbsoluteFile());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 236) {
            if (resultCode == RESULT_OK) {
                Uri photoUri = data.getData();
                if (photoUri != null) {
                    try {
                        // Cleared first so that a failed open or decode leaves null rather than
                        // the previous image; decodeStream also returns null for data it can't
                        // decode.
                        bitmap = null;
                        try (InputStream inStream = getContentResolver().openInputStream(photoUri)) {
                            bitmap = BitmapFactory.decodeStream(inStream);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        float density = getResources().getDisplayMetrics().density;
                        // Reserves 50 dp at the bottom of the screen; for example, density 2.75
                        // gives (int) 137.5 = 137 px.
                        int bottomPadding = (int) (50 * density);
                        // Any exception in this block, including the one from a null bitmap after
                        // a failed decode, is swallowed, and bitmap stays as decoded.
                        try {
                            int screenWidth = metrics.widthPixels;
                            int screenHeight = metrics.heightPixels - bottomPadding;
                            int imageWidth = bitmap.getWidth();
                            int imageHeight = bitmap.getHeight();
                            float scaledWidth = screenWidth;
                            float scaledHeight = screenHeight;
                            // Fits the image inside the screen area with its aspect ratio kept by
                            // using the smaller ratio, which also enlarges small images. Example:
                            // screen 1080 x 2203 and image 4000 x 3000 give a height ratio of
                            // 0.734 and a width ratio of 0.27, so 0.27 wins and the result is 1080
                            // x 810.
                            if (imageWidth != screenWidth || imageHeight != screenHeight) {
                                float heightRatio = (float) screenHeight / (float) imageHeight;
                                float widthRatio = (float) screenWidth / (float) imageWidth;
                                if (widthRatio < heightRatio) heightRatio = widthRatio;
                                scaledWidth = ((float) imageWidth) * heightRatio;
                                scaledHeight = ((float) imageHeight) * heightRatio;
                            }
                            bitmap = Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);
                        } catch (Exception e) {
                        }
                        try {
                            // saveBitmap must run first because the intents below read imageUri; a
                            // null imageUri makes toString throw, and that lands in the "Unsuited
                            // Images" toast.
                            saveBitmap(bitmap);
                            // A null bitmap, or one 10 px or smaller on either side, is rejected
                            // with a toast.
                            if (bitmap != null && bitmap.getWidth() > 10 && bitmap.getHeight() > 10) {
                                // Starts a fresh native ad load so that a new ad is ready when the
                                // user comes back here.
                                loadNativeAd();
                                Intent i;
                                switch (cropMode) {
                                    case "gridcrop":
                                        i = new Intent(MainActivity.this, CropImage.class);
                                        i.putExtra("user_image_URI", imageUri.toString());
                                        break;
                                    // NoCrop alone receives the URI under "gal_image_URI"; the
                                    // other editors read "user_image_URI".
                                    case "nocrop":
                                        i = new Intent(MainActivity.this, NoCrop.class);
                                        i.putExtra("gal_image_URI", imageUri.toString());
                                        break;
                                    case "panoramaCrop":
                                        i = new Intent(MainActivity.this, PanoramaSplitGridPhotoEditor.class);
                                        i.putExtra("user_image_URI", imageUri.toString());
                                        break;
                                    default:
                                        i = new Intent(MainActivity.this, CreateGridPhotoActivity.class);
                                        i.putExtra("user_image_URI", imageUri.toString());

                                }
                                // REORDER_TO_FRONT brings an existing instance of the editor to
                                // the front instead of starting another one.
                                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i);
                            } else {
                                Toast.makeText(MainActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "Unsuited Images", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(MainActivity.this, "Unsuited Image ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Opens the gallery picker; the result returns to onActivityResult under request code 236, so
     * the two numbers must stay equal.
     */
    public final void pickImage() {

        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 236);
    }

    @Override
    public final void onBackPressed() {
        if (!exitPressed) {
            exitPressed = true;
            Toast.makeText(MainActivity.this, "Please Click BACK Again To Exit!", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a second press more than two seconds later only
            // shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressed = false;
                }
            }, 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        // Frees the pixel memory of the last picked image, and the field is nulled so the recycled
        // object isn't used again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Codes 233 (from checkWriteStoragePermission) and 1 are handled the same way: when the
        // first result is a denial, a dialog offers to open settings through
        // MainSettingsDialogListener. An empty grantResults array shows nothing, and code 234 from
        // checkReadStoragePermission matches no case.
        switch (requestCode) {
            case 233: {
                if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    permissionDialogBuilder = new AlertDialog.Builder(this);
                    permissionDialogBuilder.setMessage("Open Settings and Enable Permissions").setTitle("Croppy needs storage permissions").setCancelable(true).setPositiveButton("Open Settings", new MainSettingsDialogListener(this));
                    permissionDialogBuilder.create().show();
                }
                return;
            }
            case 1: {
                if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    permissionDialogBuilder = new AlertDialog.Builder(this);
                    permissionDialogBuilder.setMessage("Open Settings and Enable Permissions").setTitle("Croppy needs storage permissions").setCancelable(true).setPositiveButton("Open Settings", new MainSettingsDialogListener(this));
                    permissionDialogBuilder.create().show();
                }
                return;
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //Restore the picked image Uri.
        imageUri = savedInstanceState.getParcelable("uri");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", imageUri);   //set the desired Uri to bundle.
    }

    /**
     * Returns true when reading is already allowed or the device is below API 23; otherwise it
     * starts a request with code 234 and returns false, so the caller has to act again after the
     * user answers.
     */
    public final boolean checkReadStoragePermission() {
        boolean flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 234);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Same pattern for writing, with request code 233, whose denial opens the settings dialog in
     * onRequestPermissionsResult.
     */
    public final boolean checkWriteStoragePermission() {
        boolean flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 233);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Deletes every direct entry of the cache folder and then the folder itself. An empty folder
     * is left in place, a subfolder with contents survives because File.delete fails on non-empty
     * directories, and a null listing throws inside the try and is ignored.
     */
    public final void clearCacheDirectory() {
        File dir;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {

            dir = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
        } else {
            dir = new File(MainActivity.this.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            try {
                if (children.length != 0) {
                    for (String child : children) {
                        new File(dir, child).delete();
                    }
                    dir.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Follows the same steps as clearCacheDirectory on the same path: entries one level deep are
     * deleted, then the folder, and failures pass silently.
     */
    public final void clearCacheFiles() {
        File cacheImageD;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            cacheImageD = new File(Environment.getExternalStorageDirectory() + "/Croppy/.cache");
        } else {
            cacheImageD = new File(MainActivity.this.getExternalFilesDir(null).getAbsolutePath() + "/Croppy");
        }
        if (cacheImageD.isDirectory()) {
            String[] children = cacheImageD.list();
            try {
                if (children.length != 0) {
                    for (String child : children) {
                        new File(cacheImageD, child).delete();
                    }
                    cacheImageD.delete();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares the package of the top activity in the most recent task with this app's package and
     * returns true only when they differ. An empty task list or any exception gives false, which
     * callers treat as this app being in front.
     */
    public final boolean isOtherAppForeground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
            if (!runningTaskInfo.isEmpty()) {
                String runningActivity = runningTaskInfo.get(0).topActivity.getPackageName();

                if (!runningActivity.equals(context.getPackageName())) {

                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Builds a native ad loader and starts one request; it is called from onCreate, from the gift
     * button and before an editor opens, and each call replaces adLoader. A configuration step
     * that throws RemoteException is logged and skipped, and a failed build falls back to an empty
     * loader so that loadAd still has a target.
     */
    public final void loadNativeAd() {
        VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();
        // Video ads start without sound.
        videoOptionsBuilder.startMuted = true;
        VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);

        // execute returns the builder client; the listener, the failure listener and the options
        // are set on it before build.
        AdLoaderBuilderClient adLoader = (AdLoaderBuilderClient) new LoaderBuilderTask(AdClientRegistry.instance.clientFactory, this, "ca-app-pub-0000000000000000/0000000000", new AdapterFactory()).execute(this, false);
        try {
            adLoader.addNativeAdListener(new NativeAdListenerWrapper((NativeAdData nativeAd) -> {
                // The ad is drawn only when the current loader is no longer loading. When it is
                // drawn, it replaces whatever is in frameLayout.
                if (!MainActivity.this.adLoader.isLoading()) {
                    // The asset views are registered on the ad view first and filled afterwards,
                    // and setNativeAd is called only after every view is set.
                    NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_native_front_layout, null);
                    MediaView mediaView = nativeAdView.findViewById(R.id.adMedia);
                    nativeAdView.setMediaView(mediaView);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.adHeadline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.adBody));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.adAction));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.adAppIcon));

                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

                    // A missing body or call to action hides its view with INVISIBLE, which keeps
                    // its space, while a missing icon uses GONE and collapses it.
                    if (nativeAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }

                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.icon == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing the frame first keeps at most one ad view in it.
                    binding.frameLayout.removeAllViews();
                    binding.frameLayout.addView(nativeAdView);
                }
            }));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        // Load failures go to AdLoadListener, which ignores them, so the frame keeps whatever ad
        // it already showed.
        AdLoadListener adLoadListener = new AdLoadListener();
        try {
            adLoader.setAdListener(new AdListenerWrapper(adLoadListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        try {
            adLoader.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                    new VideoOptionsParcel(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        NativeAdLoader builtLoader;
        try {
            builtLoader = new NativeAdLoader(this, adLoader.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            builtLoader = new NativeAdLoader(this, new EmptyAdLoaderClient(new EmptyAdLoaderStub()));
        }
        this.adLoader = builtLoader;
        // The request is built from a fresh builder with nothing set on it.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        builtLoader.loadAd(adRequest);
    }

}
