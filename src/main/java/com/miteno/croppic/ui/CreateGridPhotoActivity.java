package com.miteno.croppic.ui;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adclient.AdClientRegistry;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderClient;
import adclient.EmptyAdLoaderClient;
import adclient.EmptyAdLoaderStub;
import adclient.LoaderBuilderTask;
import adinternal.AdLog;
import adinternal.AdapterFactory;
import adinternal.NativeAdListenerWrapper;

import ads.AdRequest;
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

import java.util.List;

import state.AppState;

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
        binding.cropImageView.executor.submit(new LoadImageTask(binding.cropImageView, imageUri, noOpCallback));

        previousDialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
        preAdLayout = sheet.findViewById(R.id.preAd);
        loadNativeAd();
        sheet.findViewById(R.id.yesPrevious).setOnClickListener(v -> {
            previousDialog.dismiss();
            finish();
        });
        sheet.findViewById(R.id.no).setOnClickListener(new DismissActionListener(this, 0));
        previousDialog.setCancelable(false);
        previousDialog.setContentView(sheet);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.saveButton.setOnClickListener(v -> save());
    }

    /** Crops and saves once the storage or media permission is granted; a missing one is requested first. */
    public final void save() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
                ActivityCompat.requestPermissions(this, AppState.mediaPermissions(), 1);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 233);
            return;
        }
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
                        savedImageUri = GallerySaver.save(CreateGridPhotoActivity.this, bitmap);
                        new Handler().postDelayed(new ShowResultRunnable(CreateGridPhotoActivity.this), 500);
                    }
                }));
    }

    public final void loadNativeAd() {
        AdLoaderBuilderClient builder = (AdLoaderBuilderClient) new LoaderBuilderTask(AdClientRegistry.instance.clientFactory,
                this, "ca-app-pub-0000000000000000/0000000000", new AdapterFactory()).execute(this, false);
        NativeAdLoader loader;
        try {
            builder.addNativeAdListener(new NativeAdListenerWrapper(new SheetAdLoadedListener(preAdLayout)));
            builder.setAdListener(new AdListenerWrapper(new NoopAdListener()));
            loader = new NativeAdLoader(this, builder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            loader = new NativeAdLoader(this, new EmptyAdLoaderClient(new EmptyAdLoaderStub()));
        }
        adLoader = loader;
        loader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public final void onBackPressed() {
        if (!exitDialogShown) {
            previousDialog.show();
            exitDialogShown = true;
        }
    }

    /** True only when the top task's top activity belongs to another package. */
    public static boolean isAppInBackground(CreateGridPhotoActivity activity, Context context) {
        try {
            List<ActivityManager.RunningTaskInfo> tasks =
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }
}
