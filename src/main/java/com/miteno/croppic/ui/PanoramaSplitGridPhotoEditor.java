/*
 * Activity where the user picks a panorama split ratio for an image and crops or rotates it in a
 * CropImageView. onCreate binds the layout by hand, may show a launch interstitial, starts loading
 * the image named by the intent, preselects the 2:1 ratio and wires every button. Ratio buttons
 * keep three pieces of state in step: selectedCropKey, the crop view's mode and which button is
 * highlighted. A bottom sheet, opened by the home button or the first back press, holds two answer
 * buttons and a native ad slot for which loadNativeAd starts a request. onDestroy releases the
 * native ad and dismisses the sheet.
 */
package com.miteno.croppic.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import views.LayoutUtils;
import views.ViewLookup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miteno.croppic.R;
import com.miteno.croppic.gridMaker.CropImageView;

import base.BaseActivity;

import adsclient.AdLoaderBuilder;
import adsclient.AdListenerWrapper;
import adsclient.AdLoaderBuilderFactory;
import adsclient.FallbackNativeAd;
import adsclient.FallbackNativeAdBuilder;
import adsclient.MobileAdsHolder;
import adsclient.MobileAdsService;
import adsclient.NativeAdOptionsWrapper;

import adsinternal.AdLogger;
import adsinternal.AdRequestInfo;
import adsinternal.NativeAdLoadedWrapper;
import adsinternal.NativeAdOptionsParcel;

import java.util.List;

import databinding.PanoramaSplitGridBinding;

import app.listeners.PanelActionListener;
import app.listeners.RateSaveListener;
import app.listeners.GridDialogClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.PanoramaSettingsDialogListener;
import app.listeners.PanoramaAdLoadedListener;

import ads.AdRequest;
import ads.NativeAdLoader;
import ads.NativeAdOptions;

import adcallbacks.FullScreenCallback;
import ads.InterstitialAdLoader;
import nativeads.NativeAdHandle;
import tasks.LoadImageTask;
import tinting.TintUtils;

public class PanoramaSplitGridPhotoEditor extends BaseActivity {
    /**
     * Built by hand in onCreate. Every other method reads its views through this field, so none of
     * them may run before onCreate assigns it.
     */
    public PanoramaSplitGridBinding binding;
    /**
     * Created in onRequestPermissionsResult only when the first permission result is a denial.
     */
    public AlertDialog.Builder permissionDialogBuilder;
    public ProgressDialog progressDialog;
    /**
     * Image to crop, parsed in onCreate from the "user_image_URI" intent extra.
     */
    public Uri imageUri;
    /**
     * Ad slot inside the bottom sheet's layout. It is assigned before loadNativeAd runs.
     */
    public FrameLayout preAdLayout;
    /**
     * Screen width in pixels, read once in onCreate and passed to the scroll-offset calculation of
     * each ratio button.
     */
    public int screenWidth;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Set to true when the sheet is shown by the home button or the back key. onBackPressed checks
     * it, so the back key shows the sheet only once.
     */
    public boolean previousDialogShown = false;
    /**
     * Loader from the last loadNativeAd call: either the built loader or one that wraps a fallback
     * ad.
     */
    public NativeAdLoader adLoader;
    /**
     * Destroyed in onDestroy when non-null.
     */
    public NativeAdHandle nativeAd;
    /**
     * Key of the chosen split ratio, kept in step with the crop view's mode and the highlighted
     * button. The default matches the 2:1 mode and the panoramaSplit2 highlight that onCreate
     * sets. Each of buttons 1 to 9 writes its own key; for example, panoramaSplit3 writes
     * "panorama_grid_crop_3X1".
     */
    public String selectedCropKey = "panorama_grid_crop_2X1";
    public static final int DEFAULT_INDEX = 0;


    /**
     * Passed to the image load task, so the load runs with a callback that ignores both outcomes.
     */
    public final NoOpCropCallback noOpCallback = new NoOpCropCallback();

    public PanoramaSplitGridPhotoEditor() {
        Boolean.parseBoolean(null);
    }

    /**
     * Static so that the anonymous click handlers can call it with the activity. It paints both
     * header tabs black (the crop and rotate icons and their labels). After that, a handler
     * re-colors only the tab it opens.
     */
    public static void resetHeaderColors(PanoramaSplitGridPhotoEditor editor) {
        editor.binding.cropButton.setColorFilter(editor.getResources().getColor(R.color.black));
        editor.binding.cropTextView.setTextColor(editor.getResources().getColor(R.color.black));
        editor.binding.rotateButton.setColorFilter(editor.getResources().getColor(R.color.black));
        editor.binding.rotateTextView.setTextColor(editor.getResources().getColor(R.color.black));
    }

    /**
     * Order matters here. The window feature must be requested before setContentView, the binding
     * must exist before any view is touched, and the sheet's preAd slot must be looked up before
     * loadNativeAd.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature throws once content has been set, which is why it runs ahead of
        // setContentView further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Inflated without a parent. The root is later cast to RelativeLayout, so the layout's
        // root element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_panorama_split_grid_photo_editor, null, false);
        PanoramaSplitGridBinding inflated = null;
        // Holds the ID of the lookup in progress. After a break, it therefore names the first view
        // that was not found.
        int missingId;
        // Looks up every view of the layout in order; the first one missing is reported below.
        findViews:
        {
            missingId = R.id.adContainerView;
            FrameLayout adContainerView = ViewLookup.findById(root, missingId);
            if (adContainerView == null) break findViews;

            // adsCropLayout, headerLayer and menuLayout are only checked for presence; the binding
            // does not receive them.
            missingId = R.id.adsCropLayout;
            if (ViewLookup.findById(root, missingId) == null) break findViews;

            missingId = R.id.backToHome;
            AppCompatImageButton backToHome = ViewLookup.findById(root, missingId);
            if (backToHome == null) break findViews;

            missingId = R.id.code;
            View code = ViewLookup.findById(root, missingId);
            if (code == null) break findViews;

            missingId = R.id.crop;
            AppCompatImageButton crop = ViewLookup.findById(root, missingId);
            if (crop == null) break findViews;

            missingId = R.id.cropButton;
            AppCompatImageButton cropButton = ViewLookup.findById(root, missingId);
            if (cropButton == null) break findViews;

            missingId = R.id.cropLayer;
            CropImageView cropLayer = ViewLookup.findById(root, missingId);
            if (cropLayer == null) break findViews;

            missingId = R.id.cropTextView;
            AppCompatTextView cropTextView = ViewLookup.findById(root, missingId);
            if (cropTextView == null) break findViews;

            missingId = R.id.headerLayer;
            if (ViewLookup.findById(root, missingId) == null) break findViews;

            missingId = R.id.horizontalScrollViewPanoramaCrop;
            HorizontalScrollView horizontalScrollViewPanoramaCrop =
                    ViewLookup.findById(root, missingId);
            if (horizontalScrollViewPanoramaCrop == null) break findViews;

            missingId = R.id.left;
            AppCompatButton left = ViewLookup.findById(root, missingId);
            if (left == null) break findViews;

            missingId = R.id.menuLayout;
            if (ViewLookup.findById(root, missingId) == null) break findViews;

            missingId = R.id.panoramaCropListLayout;
            RelativeLayout panoramaCropListLayout = ViewLookup.findById(root, missingId);
            if (panoramaCropListLayout == null) break findViews;

            missingId = R.id.panoramaSplit1;
            AppCompatButton panoramaSplit1 = ViewLookup.findById(root, missingId);
            if (panoramaSplit1 == null) break findViews;

            missingId = R.id.panoramaSplit10;
            AppCompatButton panoramaSplit10 = ViewLookup.findById(root, missingId);
            if (panoramaSplit10 == null) break findViews;

            missingId = R.id.panoramaSplit2;
            AppCompatButton panoramaSplit2 = ViewLookup.findById(root, missingId);
            if (panoramaSplit2 == null) break findViews;

            missingId = R.id.panoramaSplit3;
            AppCompatButton panoramaSplit3 = ViewLookup.findById(root, missingId);
            if (panoramaSplit3 == null) break findViews;

            missingId = R.id.panoramaSplit4;
            AppCompatButton panoramaSplit4 = ViewLookup.findById(root, missingId);
            if (panoramaSplit4 == null) break findViews;

            missingId = R.id.panoramaSplit5;
            AppCompatButton panoramaSplit5 = ViewLookup.findById(root, missingId);
            if (panoramaSplit5 == null) break findViews;

            missingId = R.id.panoramaSplit6;
            AppCompatButton panoramaSplit6 = ViewLookup.findById(root, missingId);
            if (panoramaSplit6 == null) break findViews;

            missingId = R.id.panoramaSplit7;
            AppCompatButton panoramaSplit7 = ViewLookup.findById(root, missingId);
            if (panoramaSplit7 == null) break findViews;

            missingId = R.id.panoramaSplit8;
            AppCompatButton panoramaSplit8 = ViewLookup.findById(root, missingId);
            if (panoramaSplit8 == null) break findViews;

            missingId = R.id.panoramaSplit9;
            AppCompatButton panoramaSplit9 = ViewLookup.findById(root, missingId);
            if (panoramaSplit9 == null) break findViews;

            missingId = R.id.right;
            AppCompatButton right = ViewLookup.findById(root, missingId);
            if (right == null) break findViews;

            missingId = R.id.rotate;
            AppCompatImageButton rotate = ViewLookup.findById(root, missingId);
            if (rotate == null) break findViews;

            missingId = R.id.rotateButton;
            AppCompatImageButton rotateButton = ViewLookup.findById(root, missingId);
            if (rotateButton == null) break findViews;

            missingId = R.id.rotateListLayout;
            LinearLayout rotateListLayout = ViewLookup.findById(root, missingId);
            if (rotateListLayout == null) break findViews;

            missingId = R.id.rotateTextView;
            AppCompatTextView rotateTextView = ViewLookup.findById(root, missingId);
            if (rotateTextView == null) break findViews;

            missingId = R.id.saveCroppedImage;
            AppCompatButton saveCroppedImage = ViewLookup.findById(root, missingId);
            if (saveCroppedImage == null) break findViews;

            // Reached only when every lookup above succeeded, so inflated stays null after any
            // break.
            inflated = new PanoramaSplitGridBinding((RelativeLayout) root, adContainerView, backToHome, code,
                    crop, cropButton, cropLayer, cropTextView, horizontalScrollViewPanoramaCrop,
                    left, panoramaCropListLayout, panoramaSplit1, panoramaSplit10,
                    panoramaSplit2, panoramaSplit3, panoramaSplit4, panoramaSplit5,
                    panoramaSplit6, panoramaSplit7, panoramaSplit8, panoramaSplit9,
                    right, rotate, rotateButton, rotateListLayout,
                    rotateTextView, saveCroppedImage);
        }
        // A null binding means a break fired. For example, if R.id.cropLayer is absent, missingId
        // still holds it and the message names that resource.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(root);


        // The launch ad is skipped while another app's task is in front.
        Context applicationContext = getApplicationContext();
        boolean otherAppInFront;
        try {
            // Asks for at most one task, the one in front, and compares the package of its top
            // activity with this app's package.
            List<ActivityManager.RunningTaskInfo> runningTasks =
                    ((ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            // An empty task list counts as no other app being in front.
            otherAppInFront = !runningTasks.isEmpty()
                    && !runningTasks.get(0).topActivity.getPackageName().equals(applicationContext.getPackageName());
        } catch (Exception e) {
            // Any failure of the query is treated as this app being in front, so the ad logic
            // below still runs.
            otherAppInFront = false;
        }
        if (!otherAppInFront) {
            // If an interstitial is already held, it is shown and a new loader is created once it
            // is dismissed. With none ready, a loader is created straight away.
            if (InterstitialAdLoader.interstitialAd != null) {
                InterstitialAdLoader.interstitialAd.show(this);
                InterstitialAdLoader.interstitialAd.setCallback(new FullScreenCallback() {
                    @Override
                    public final void onDismissed() {
                        new InterstitialAdLoader(PanoramaSplitGridPhotoEditor.this);
                    }
                });
            } else {
                new InterstitialAdLoader(this);
            }
        }


        screenWidth = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // The image location comes from the launching intent's string extra.
        imageUri = Uri.parse(getIntent().getStringExtra("user_image_URI"));

        // When the URI is present, the load is handed to the crop view's executor, so it finishes
        // asynchronously after onCreate returns. The 2:1 mode set next matches the default
        // selectedCropKey.
        if (imageUri != null)
        {
            CropImageView cropLayer = binding.cropLayer;
            cropLayer.setInitialFrameScale(0.0f);
            cropLayer.executor.submit(new LoadImageTask(cropLayer, imageUri, noOpCallback));
            binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_2_1);
            binding.cropLayer.setCompressQuality(100);
        }


        // Clears every ratio button first, then highlights panoramaSplit2 with the selected
        // background and a white tint, matching the default 2:1 key.
        resetRatioBackgrounds();
        resetCropButtonColors();
        binding.panoramaSplit2.setBackgroundResource(R.drawable.rounded_selected);
        TintUtils.tint(this, R.color.white, binding.panoramaSplit2);

        // Initial header state: the crop tab shows as active in the selet color, while rotate and
        // home are black.
        binding.rotateButton.setColorFilter(getResources().getColor(R.color.black));
        binding.cropButton.setColorFilter(getResources().getColor(R.color.selet));
        binding.backToHome.setColorFilter(getResources().getColor(R.color.black));
        binding.cropTextView.setTextColor(getResources().getColor(R.color.selet));



        // Bottom sheet with the yes and no buttons and the preAd slot; the home button and the
        // back key show it.
        bottomSheetDialog = new BottomSheetDialog(this);
        View previousDialogView = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
        Button buttonYes = previousDialogView.findViewById(R.id.yesPrevious);
        Button buttonNo = previousDialogView.findViewById(R.id.no);
        preAdLayout = previousDialogView.findViewById(R.id.preAd);

        // Runs after preAdLayout is assigned, so that field is already set when the ad request
        // starts.
        loadNativeAd();

        buttonYes.setOnClickListener(new PanelActionListener(this, 3));
        buttonNo.setOnClickListener(new GridDialogClickListener(this, 1));

        // Not cancelable, so touching outside the sheet or pressing back does not close it; only
        // its buttons act on it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(previousDialogView);

        // The left and right buttons pass 4 and 1 to rotateImage. How those values map to a
        // rotation is decided inside CropImageView.
        binding.left.setOnClickListener(new View.OnClickListener() {
                @Override
                 public void onClick(View v) {
                    binding.cropLayer.rotateImage(4);
            }
        });

        binding.right.setOnClickListener(new View.OnClickListener() {
                @Override
                 public void onClick(View v) {
                    binding.cropLayer.rotateImage(1);
            }
        });

        // Crop tab toggle. Both tabs are reset and the rotate list is hidden. Then the crop list
        // either slides in and the crop tab is colored, or the list is hidden and both tabs stay
        // black.
        binding.crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetHeaderColors(PanoramaSplitGridPhotoEditor.this);
                binding.rotateListLayout.setVisibility(View.INVISIBLE);

                if (binding.panoramaCropListLayout.getVisibility() == View.INVISIBLE) {
                    // Starts the list one menu_layout height below its place and fully
                    // transparent, then animates it to its place and full opacity over 150 ms.
                    // setListener(null) drops any listener left on the view's reused animator.
                    binding.panoramaCropListLayout.setTranslationY(getResources().getDimensionPixelSize(R.dimen.menu_layout));
                    binding.panoramaCropListLayout.setAlpha(0f);
                    binding.panoramaCropListLayout.setVisibility(View.VISIBLE);
                    binding.panoramaCropListLayout.animate()
                            .setDuration(150)
                            .alpha(1f)
                            .translationY(0)
                            .setListener(null)
                            .start();
                    // Coloring comes after the reset at the top of the handler, so it overrides
                    // the black that resetHeaderColors applied.
                    binding.cropButton.setColorFilter(getResources().getColor(R.color.selet));
                    binding.cropTextView.setTextColor(getResources().getColor(R.color.selet));

                } else {
                    binding.panoramaCropListLayout.setVisibility(View.INVISIBLE);
                    resetHeaderColors(PanoramaSplitGridPhotoEditor.this);
                }

            }
        });

        // Each tap shows the sheet, even after the flag is set, unlike the back key.
        binding.backToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.show();
                previousDialogShown = true;
            }
        });

        // Rotate tab toggle, the mirror of the crop handler. The crop list is hidden, and the
        // rotate list slides in with the same 150 ms animation or is hidden.
        binding.rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetHeaderColors(PanoramaSplitGridPhotoEditor.this);
                        binding.panoramaCropListLayout.setVisibility(View.INVISIBLE);

                if (binding.rotateListLayout.getVisibility() == View.INVISIBLE) {
                    binding.rotateListLayout.setTranslationY(getResources().getDimensionPixelSize(R.dimen.menu_layout));
                    binding.rotateListLayout.setAlpha(0f);
                    binding.rotateListLayout.setVisibility(View.VISIBLE);
                    binding.rotateListLayout.animate()
                            .setDuration(150)
                            .alpha(1f)
                            .translationY(0)
                            .setListener(null)
                            .start();
                    binding.rotateButton.setColorFilter(getResources().getColor(R.color.selet));
                    binding.rotateTextView.setTextColor(getResources().getColor(R.color.selet));

                } else {
                    binding.rotateListLayout.setVisibility(View.INVISIBLE);
                    resetHeaderColors(PanoramaSplitGridPhotoEditor.this);
                }

                    }
        });



        // Buttons 1 to 9 each repeat the same steps: clear all backgrounds and tints, highlight
        // the tapped button, store its key, set the matching crop mode, then scroll the strip. The
        // reset must come first; otherwise the previously chosen button would keep its highlight.
        binding.panoramaSplit1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit1.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit1);
                selectedCropKey = "panorama_grid_crop_1X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_1_1);

                // The scroll target is the button's left edge minus the computed offset. For
                // example, a button at left 900 px with an offset of 400 px scrolls the strip to x
                // = 500. The top coordinate is passed along, but a HorizontalScrollView only
                // scrolls sideways.
                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit1, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit1.getLeft() - scrollOffset, binding.panoramaSplit1.getTop());

            }
        });

        binding.panoramaSplit2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit2.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit2);
                // Restores the same key and mode pair that onCreate sets by default.
                selectedCropKey = "panorama_grid_crop_2X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_2_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit2, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit2.getLeft() - scrollOffset, binding.panoramaSplit2.getTop());

            }
        });

        binding.panoramaSplit3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit3.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit3);
                selectedCropKey = "panorama_grid_crop_3X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_3_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit3, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit3.getLeft() - scrollOffset, binding.panoramaSplit3.getTop());
            }
        });


        binding.panoramaSplit4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit4.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit4);
                selectedCropKey = "panorama_grid_crop_4X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_4_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit4, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit4.getLeft() - scrollOffset, binding.panoramaSplit4.getTop());

            }
        });


        binding.panoramaSplit5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit5.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit5);
                selectedCropKey = "panorama_grid_crop_5X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_5_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit5, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit5.getLeft() - scrollOffset, binding.panoramaSplit5.getTop());


            }
        });


        binding.panoramaSplit6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit6.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit6);
                selectedCropKey = "panorama_grid_crop_6X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_6_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit6, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit6.getLeft() - scrollOffset, binding.panoramaSplit6.getTop());


            }
        });


        binding.panoramaSplit7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit7.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit7);
                selectedCropKey = "panorama_grid_crop_7X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_7_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit7, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit7.getLeft() - scrollOffset, binding.panoramaSplit7.getTop());


            }
        });


        binding.panoramaSplit8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit8.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit8);
                selectedCropKey = "panorama_grid_crop_8X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_8_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit8, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit8.getLeft() - scrollOffset, binding.panoramaSplit8.getTop());

            }
        });


        binding.panoramaSplit9.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                resetRatioBackgrounds();
                resetCropButtonColors();
                binding.panoramaSplit9.setBackgroundResource(R.drawable.rounded_selected);
                TintUtils.tint(PanoramaSplitGridPhotoEditor.this, R.color.white, binding.panoramaSplit9);
                selectedCropKey = "panorama_grid_crop_9X1";
                binding.cropLayer.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_9_1);

                int scrollOffset = LayoutUtils.centerOffset(binding.panoramaSplit9, screenWidth, 2);
                binding.horizontalScrollViewPanoramaCrop.smoothScrollTo(binding.panoramaSplit9.getLeft() - scrollOffset, binding.panoramaSplit9.getTop());

            }
        });

        // panoramaSplit10 does not follow the inline pattern. Its click goes to RateSaveListener,
        // and nothing here changes selectedCropKey or the crop mode for it.
        binding.panoramaSplit10.setOnClickListener(new RateSaveListener(this, 2));

        // Save is handed to MultiActionClickListener. It receives this activity, so it can read
        // the public binding and selectedCropKey fields.
        binding.saveCroppedImage.setOnClickListener(new MultiActionClickListener(this, 2));

    }


    /**
     * Builds and starts one native ad request. A builder step that throws RemoteException is
     * logged and skipped, so the remaining steps still run. Only a failed build swaps in a loader
     * around FallbackNativeAd, so adLoader is non-null after a normal return.
     */
    public final void loadNativeAd() {

        // The builder's enabled flag is set directly, before the options object is created from
        // it.
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.enabled = true;
        NativeAdOptions options = new NativeAdOptions(optionsBuilder);

        MobileAdsService adsService = MobileAdsHolder.instance.adsService;
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderFactory(adsService, this,
                "ca-app-pub-0000000000000000/0000000000", new AdRequestInfo()).create(this, false);

        // Loaded ads go to PanoramaAdLoadedListener, which receives this activity. Failures go to
        // NativeAdListener, whose onLoadFailed is empty.
        PanoramaAdLoadedListener loadedListener = new PanoramaAdLoadedListener(this);
        try {
            builder.addNativeAdListener(new NativeAdLoadedWrapper(loadedListener));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to add google native ad listener", e);
        }

        NativeAdListener adListener = new NativeAdListener();
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to set AdListener.", e);
        }

        try {
            // The options object built above travels inside this parcel together with the other
            // settings.
            builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                    new NativeAdOptionsWrapper(options), false, 0, 0, false));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to specify native ad options", e);
        }

        NativeAdLoader loader;
        try {
            // If build() throws RemoteException, the catch logs an error and substitutes a loader
            // built on FallbackNativeAd.
            loader = new NativeAdLoader(this, builder.build());
        } catch (RemoteException e) {
            AdLogger.error("Failed to build AdLoader.", e);
            loader = new NativeAdLoader(this, new FallbackNativeAd(new FallbackNativeAdBuilder()));
        }

        // Stored before loadAd, so the field already refers to this loader when the request
        // begins.
        adLoader = loader;
        loader.loadAd(new AdRequest(new AdRequest.Builder()));

    }


    /**
     * Tints all ten ratio buttons black. A click handler then tints only the chosen button white.
     */
    public final void resetCropButtonColors() {

        TintUtils.tint(this, R.color.black, binding.panoramaSplit1);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit2);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit3);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit4);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit5);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit6);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit7);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit8);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit9);

        TintUtils.tint(this, R.color.black, binding.panoramaSplit10);

    }

    /**
     * Puts the plain rounded background on all ten ratio buttons, removing any rounded_selected
     * highlight.
     */
    public final void resetRatioBackgrounds() {
        binding.panoramaSplit1.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit2.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit3.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit4.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit5.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit6.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit7.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit8.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit9.setBackgroundResource(R.drawable.rounded);
        binding.panoramaSplit10.setBackgroundResource(R.drawable.rounded);
    }

    /**
     * Does not call super, so the back key never finishes the activity here. The first press shows
     * the sheet; later presses do nothing.
     */
    @Override
    public final void onBackPressed() {
        if(!previousDialogShown)
        {
            bottomSheetDialog.show();
            previousDialogShown = true;
        }
    }


    @Override
    public final void onDestroy() {
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        // The ad handle is released and the sheet dismissed before super.onDestroy. A dialog still
        // showing when its activity is destroyed is reported as a leaked window.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        bottomSheetDialog.dismiss();

        super.onDestroy();
    }



    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                                 final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 233 and 1 are handled alike, and only the first result is checked.
        switch (requestCode)
        {
            case 233:
            case 1:
            {
                // An empty result array, which arrives when a request is interrupted, is ignored.
                if (grantResults.length != 0) {
                    // A nonzero value is not PERMISSION_GRANTED (which is 0), so any denial builds
                    // the dialog. For example, grantResults = {-1} shows it, while {0} does
                    // nothing.
                    if (grantResults[0] != 0) {

                        permissionDialogBuilder = new AlertDialog.Builder(this);
                        permissionDialogBuilder
                                .setMessage("Open Settings and Enable Permissions")
                                .setTitle("Croppy needs storage permissions")
                                .setCancelable(true)
                                .setPositiveButton("Open Settings", new PanoramaSettingsDialogListener(this));
                        // A new builder and dialog are made for each denied result, so every
                        // denial shows its own dialog, and its positive button goes to
                        // PanoramaSettingsDialogListener.
                        permissionDialogBuilder.create().show();
                    }
                }
            }
        }
    }


}
