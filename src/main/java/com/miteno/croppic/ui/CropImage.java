/*
 * Loads the picture from the "user_image_URI" extra into the crop view on its executor, and fills
 * a row with one button per GRID_KEYS entry. It starts with the 3X3 grid selected. Each selection
 * writes the grid's columns and rows to AppState and sets the frame to that ratio, so the static
 * values always match the frame that Next crops. The first back press shows a non-cancelable exit
 * sheet with a native ad. When releasable has been set, it is destroyed along with the activity.
 */
package com.miteno.croppic.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import adinternal.NativeAdListenerWrapper;

import ads.NativeAdItem;
import ads.NativeAdLoader;

import app.listeners.CropResultCallback;
import app.listeners.PanelActionListener;
import app.listeners.PreviousNativeAdListener;
import app.listeners.RateCleanupListener;

import base.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miteno.croppic.R;
import com.miteno.croppic.gridMaker.CropImageView;

import cropping.CropBitmapTask;

import databinding.CropImageBinding;

import state.AppState;

import tasks.LoadImageTask;

import views.ViewLookup;

/**
 * Grid crop: the picked picture in the crop view, with the frame kept at the chosen grid's
 * columns:rows ratio. Next hands the crop to CropResultCallback, which opens the grid maker.
 */
public class CropImage extends BaseActivity {
    /** The grids the grid maker knows, as columns X rows. */
    public static final String[] GRID_KEYS = {"grid_crop_2X1", "grid_crop_2X2", "grid_crop_2X3", "grid_crop_3X1",
            "grid_crop_3X2", "grid_crop_3X3", "grid_crop_3X4", "grid_crop_3X5", "grid_crop_3X6", "grid_crop_3X7",
            "grid_crop_3X8", "grid_crop_3X9", "grid_crop_3X10"};

    public CropImageBinding binding;
    /**
     * Starts at 3X3; onCreate applies it through selectGrid once the buttons exist.
     */
    public String selectedGridType = "grid_crop_3X3";
    public Uri imageUri;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheetDialog;
    public boolean exitPromptShown = false;
    public NativeAdLoader adLoader;
    public FrameLayout preAdContainer;
    /**
     * This class only reads it, in onDestroy, and destroys it when it is non-null.
     */
    public NativeAdItem releasable;
    public final NoOpCropCallback noOpCallback = new NoOpCropCallback();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = getLayoutInflater().inflate(R.layout.activity_crop_image, null, false);
        AppCompatImageButton backButton = ViewLookup.findById(root, R.id.backButton);
        CropImageView cropImageView = ViewLookup.findById(root, R.id.cropImageView);
        LinearLayout gridList = ViewLookup.findById(root, R.id.gridList);
        AppCompatButton nextButton = ViewLookup.findById(root, R.id.nextButton);
        binding = new CropImageBinding((RelativeLayout) root, backButton, cropImageView, gridList, nextButton);
        setContentView(root);

        imageUri = Uri.parse(getIntent().getStringExtra("user_image_URI"));
        // 1.0 lies inside (0, 1], so the frame is the largest one of the grid's ratio that fits
        // the picture.
        binding.cropImageView.setInitialFrameScale(1.0f);
        binding.cropImageView.executor.submit(new LoadImageTask(binding.cropImageView, imageUri, noOpCallback));
        // Buttons are added in GRID_KEYS order, so child i of gridList belongs to key i;
        // "grid_crop_3X4" is labelled "3x4".
        for (String key : GRID_KEYS) {
            Button option = new Button(this);
            option.setText(key.substring("grid_crop_".length()).replace('X', 'x'));
            option.setOnClickListener(v -> selectGrid(key));
            binding.gridList.addView(option);
        }
        // Must come after the loop, because selectGrid restyles gridList children by index and
        // getChildAt would give null before they exist.
        selectGrid(selectedGridType);

        bottomSheetDialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
        preAdContainer = sheet.findViewById(R.id.preAd);
        loadNativeAd();
        sheet.findViewById(R.id.yesPrevious).setOnClickListener(new RateCleanupListener(this, 0));
        sheet.findViewById(R.id.no).setOnClickListener(new PanelActionListener(this, 0));
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(sheet);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.nextButton.setOnClickListener(v -> {
            // Made clickable again once the grid maker opens.
            binding.nextButton.setClickable(false);
            // Queued behind the picture load on the view's single-thread executor, so the crop
            // never runs on a picture that hasn't loaded yet.
            binding.cropImageView.executor.submit(
                    new CropBitmapTask(binding.cropImageView, imageUri, new CropResultCallback(this)));
        });
    }

    /** Keeps the frame at the grid's columns:rows ratio and marks its button alone. */
    public final void selectGrid(String key) {
        selectedGridType = key;
        // "grid_crop_3X4" gives ["3", "4"]: 3 columns and 4 rows, so the frame becomes 3:4, width
        // to height.
        String[] size = key.substring("grid_crop_".length()).split("X");
        // Written before the ratio is set, so the static columns and rows match the frame from
        // this call on.
        AppState.gridColumns = Integer.parseInt(size[0]);
        AppState.gridRows = Integer.parseInt(size[1]);
        binding.cropImageView.setCustomRatio(AppState.gridColumns, AppState.gridRows);
        // Needs gridList to hold exactly the GRID_KEYS buttons in order; only the button that
        // matches key gets the selected background, and every other one is reset.
        for (int i = 0; i < GRID_KEYS.length; i++) {
            binding.gridList.getChildAt(i).setBackgroundResource(
                    GRID_KEYS[i].equals(key) ? R.drawable.rounded_selected : R.drawable.rounded);
        }
    }

    public final void loadNativeAd() {
        adLoader = loadSheetAd(new NativeAdListenerWrapper(new PreviousNativeAdListener(this)), new NativeAdListener());
    }

    @Override
    public final void onBackPressed() {
        // Only the first press shows the sheet; the flag then keeps later presses from doing
        // anything.
        if (!exitPromptShown) {
            bottomSheetDialog.show();
            exitPromptShown = true;
        }
    }

    @Override
    public final void onDestroy() {
        if (releasable != null) {
            releasable.destroy();
        }
        super.onDestroy();
    }
}
