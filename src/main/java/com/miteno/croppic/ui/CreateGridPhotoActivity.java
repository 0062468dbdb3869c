/*
 * Takes the picture from the "user_image_URI" extra and loads it into the crop view, fixed at a
 * 1:1 frame. Loading and cropping share the crop view's single-thread executor, so a crop that
 * save submits waits behind the load. The exit sheet is built once in onCreate and holds a native
 * ad; the first back press shows it, and its yes button closes it and finishes. On save, the crop
 * callback either restores the button on cancel or writes the bitmap and posts the next step.
 */
package com.miteno.croppic.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import adinternal.NativeAdListenerWrapper;

import ads.NativeAdLoader;

import app.listeners.DismissActionListener;
import app.listeners.SheetAdLoadedListener;
import app.listeners.ShowResultRunnable;

import base.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miteno.croppic.R;
import com.miteno.croppic.gridMaker.CropImageView;

import cropping.CropBitmapTask;

import databinding.CreateGridPhotoBinding;

import gallery.GallerySaver;

import tasks.LoadImageTask;

import views.ViewLookup;

/**
 * Image crop: the picked picture in the crop view with a square frame. Save writes the crop to
 * the gallery and ShowResultRunnable opens the share screen.
 */
public class CreateGridPhotoActivity extends BaseActivity {
    public CreateGridPhotoBinding binding;
    public Uri imageUri;
    public ProgressDialog progressDialog;
    public Uri savedImageUri;
    public BottomSheetDialog previousDialog;
    /**
     * Set by the first back press that shows the sheet; while it stays true, later presses do
     * nothing.
     */
    public boolean exitDialogShown = false;
    public NativeAdLoader adLoader;
    public FrameLayout preAdLayout;
    public final NoOpCropCallback noOpCallback = new NoOpCropCallback();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = getLayoutInflater().inflate(R.layout.activity_create_grid_photo, null, false);
        AppCompatImageButton backButton = ViewLookup.findById(root, R.id.backButton);
        CropImageView cropImageView = ViewLookup.findById(root, R.id.cropImageView);
        AppCompatButton saveButton = ViewLookup.findById(root, R.id.saveButton);
        binding = new CreateGridPhotoBinding((RelativeLayout) root, backButton, cropImageView, saveButton);
        setContentView(root);

        imageUri = Uri.parse(getIntent().getStringExtra("user_image_URI"));
        binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_1_1);
        // Queued on the view's own single-thread executor, so a crop submitted later starts only
        // after this load has finished.
        binding.cropImageView.executor.submit(new LoadImageTask(binding.cropImageView, imageUri, noOpCallback));

        previousDialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
        // Must be set before loadNativeAd, because the ad listener is built around this container.
        preAdLayout = sheet.findViewById(R.id.preAd);
        loadNativeAd();
        sheet.findViewById(R.id.yesPrevious).setOnClickListener(v -> {
            previousDialog.dismiss();
            finish();
        });
        sheet.findViewById(R.id.no).setOnClickListener(new DismissActionListener(this, 0));
        // With cancel off, the sheet closes only through its own buttons, not by back or an
        // outside touch.
        previousDialog.setCancelable(false);
        previousDialog.setContentView(sheet);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.saveButton.setOnClickListener(v -> save());
    }

    /** Crops and saves once the storage or media permission is granted; a missing one is requested first. */
    public final void save() {
        if (!canSaveToGallery()) {
            return;
        }
        // Blocks repeat saves; onCancel turns it back on, while a successful crop leaves it off.
        binding.saveButton.setClickable(false);
        progressDialog = ProgressDialog.show(this, "Please Wait", "Image is Saving");
        binding.cropImageView.executor.submit(new CropBitmapTask(binding.cropImageView, imageUri,
                new cropcallback.CropCallback() {
                    @Override
                    public void onCancel() {
                        progressDialog.dismiss();
                        binding.saveButton.setClickable(true);
                    }

                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // Stored in a public field before the delayed runnable is posted, so it is
                        // already set when that runnable runs.
                        savedImageUri = GallerySaver.save(CreateGridPhotoActivity.this, bitmap);
                        // The no-argument Handler posts to the Looper of the thread this callback
                        // runs on, 500 ms later.
                        new Handler().postDelayed(new ShowResultRunnable(CreateGridPhotoActivity.this), 500);
                    }
                }));
    }

    public final void loadNativeAd() {
        // Each call replaces adLoader with a fresh loader whose ad goes into preAdLayout, where
        // the listener destroys the ad shown before.
        adLoader = loadSheetAd(new NativeAdListenerWrapper(new SheetAdLoadedListener(preAdLayout)), new NoopAdListener());
    }

    @Override
    public final void onBackPressed() {
        if (!exitDialogShown) {
            previousDialog.show();
            exitDialogShown = true;
        }
    }

    /**
     * The activity argument goes unused; the answer comes from isOtherAppInFront for the given
     * context.
     */
    public static boolean isAppInBackground(CreateGridPhotoActivity activity, Context context) {
        return isOtherAppInFront(context);
    }
}
