/*
 * Decodes the picture from the "gal_image_URI" extra; picture stays null if that fails. The
 * picture goes into the preview layer, and GRADIENT_COUNT gradient swatches go in a horizontal
 * list. Save checks the gallery permission, composes a square as large as the picture's longer
 * side, writes it with GallerySaver and posts NoCropNavigateRunnable half a second later. Gradient
 * drawables are found by the name "gradient_" plus the 1-based position, both in the adapter and
 * when composing. The first back press shows a non-cancelable sheet with a native ad. A denied
 * storage or media request brings up a dialog that points to Settings.
 */
package com.miteno.croppic.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adinternal.NativeAdListenerWrapper;

import ads.NativeAdLoader;

import app.listeners.MultiActionClickListener;
import app.listeners.NavigateClickListener;
import app.listeners.NoCropNavigateRunnable;
import app.listeners.NoCropSettingsDialogListener;
import app.listeners.SheetAdLoadedListener;

import base.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miteno.croppic.R;

import databinding.NoCropBinding;

import gallery.GallerySaver;

import java.io.InputStream;

import views.ViewLookup;

/**
 * No-crop: the whole picture, uncropped, on a square whose background is the picture itself or a
 * gradient the user picks. Save writes the square to the gallery and opens the share screen.
 */
public class NoCrop extends BaseActivity {
    public static int defaultIndex = 0;
    /**
     * Number of swatches; positions 0 to 5 look up drawables gradient_1 to gradient_6 by name.
     */
    public static final int GRADIENT_COUNT = 6;

    public NoCropBinding binding;
    public Bitmap picture;
    /** "color_enbled" once a gradient is picked; the picture fills the background until then. */
    public String gradientMode = "image";
    public GradientAdapter gradientAdapter;
    public BottomSheetDialog optionsSheet;
    public boolean sheetShown = false;
    public ProgressDialog progressDialog;
    public Uri savedImageUri;
    public NativeAdLoader adLoader;
    public FrameLayout preAdLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = getLayoutInflater().inflate(R.layout.activity_no_crop, null, false);
        AppCompatImageButton backButton = ViewLookup.findById(root, R.id.backButton);
        RecyclerView gradientList = ViewLookup.findById(root, R.id.gradientList);
        FrameLayout previewLayer = ViewLookup.findById(root, R.id.previewLayer);
        ImageView pictureView = ViewLookup.findById(root, R.id.pictureView);
        ImageView previewImage = ViewLookup.findById(root, R.id.previewImage);
        AppCompatButton startButton = ViewLookup.findById(root, R.id.startButton);
        binding = new NoCropBinding((RelativeLayout) root, backButton, gradientList, previewLayer, pictureView,
                previewImage, startButton);
        setContentView(root);

        // Sets the preview layer's height to the display width in pixels.
        int side = getResources().getDisplayMetrics().widthPixels;
        binding.previewLayer.getLayoutParams().height = side;
        // try-with-resources closes the stream, and any exception, including one from a null extra
        // or an unreadable URI, leaves picture null.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("gal_image_URI")))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            picture = null;
        }
        binding.pictureView.setImageBitmap(picture);
        binding.previewImage.setImageBitmap(picture);

        // The same activity serves as context and as the NoCrop that the adapter inflates its
        // items with.
        gradientAdapter = new GradientAdapter(this, this);
        binding.gradientList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.gradientList.setAdapter(gradientAdapter);

        optionsSheet = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
        preAdLayout = sheet.findViewById(R.id.preAd);
        // Called after preAdLayout is set, because the listener captures that container.
        loadNativeAd();
        sheet.findViewById(R.id.yesPrevious).setOnClickListener(new MultiActionClickListener(this, 1));
        sheet.findViewById(R.id.no).setOnClickListener(new NavigateClickListener(this, 1));
        optionsSheet.setCancelable(false);
        optionsSheet.setContentView(sheet);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.startButton.setOnClickListener(v -> save());
    }

    /** Saves once the storage or media permission is granted; a missing one is requested first. */
    public final void save() {
        if (!canSaveToGallery()) {
            return;
        }
        // Stays off for the rest of this screen; nothing in this class turns it back on.
        binding.startButton.setClickable(false);
        progressDialog = ProgressDialog.show(this, "Please Wait", "Image is Saving");
        // The square is composed and written on the calling thread before the delayed navigation
        // is posted.
        savedImageUri = GallerySaver.save(this, composeSquare());
        new Handler().postDelayed(new NoCropNavigateRunnable(this), 500);
    }

    /** The picture whole and centred on a square of its longer side, over the chosen background. */
    public final Bitmap composeSquare() {
        // A 400x300 picture gives a 400x400 square.
        int side = Math.max(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        // The constant goes first, so a null gradientMode takes the picture branch.
        if ("color_enbled".equals(gradientMode)) {
            // The 0-based selected position maps to a 1-based drawable name; position 2 uses
            // gradient_3.
            Drawable background = ContextCompat.getDrawable(this, getResources().getIdentifier(
                    "gradient_" + (gradientAdapter.selectedPosition + 1), "drawable", getPackageName()));
            background.setBounds(0, 0, side, side);
            background.draw(canvas);
        } else {
            // The centred square of the shorter side is stretched to cover the square; for
            // 400x300, inset is 300, x 50 and y 0, so the source (50,0)-(350,300) fills
            // (0,0)-(400,400).
            int inset = Math.min(picture.getWidth(), picture.getHeight());
            int x = (picture.getWidth() - inset) / 2;
            int y = (picture.getHeight() - inset) / 2;
            canvas.drawBitmap(picture, new Rect(x, y, x + inset, y + inset), new Rect(0, 0, side, side), null);
        }
        // The whole picture is drawn on top at its own size, centred; 400x300 lands at (0, 50),
        // leaving 50-pixel bands above and below where the background shows.
        canvas.drawBitmap(picture, (side - picture.getWidth()) / 2f, (side - picture.getHeight()) / 2f, null);
        return square;
    }

    public final void loadNativeAd() {
        // Replaces adLoader with a fresh loader whose ad goes into preAdLayout.
        adLoader = loadSheetAd(new NativeAdListenerWrapper(new SheetAdLoadedListener(preAdLayout)), new NativeAdListener());
    }

    @Override
    public final void onBackPressed() {
        // Only the first press shows the sheet; the flag then keeps later presses from showing it
        // again.
        if (!sheetShown) {
            optionsSheet.show();
            sheetShown = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 233 and 1 are the codes canSaveToGallery requests with; a first result other than 0,
        // which is PERMISSION_GRANTED, means denied, and an empty result shows nothing.
        if ((requestCode == 233 || requestCode == 1) && grantResults.length != 0 && grantResults[0] != 0) {
            new AlertDialog.Builder(this).setMessage("Open Settings and Enable Permissions")
                    .setTitle("Croppy needs storage permissions").setCancelable(true)
                    .setPositiveButton("Open Settings", new NoCropSettingsDialogListener(this)).create().show();
        }
    }

    /**
     * Checks the given context, not this activity, through isOtherAppInFront.
     */
    public final boolean isOtherAppOnTop(Context context) {
        return isOtherAppInFront(context);
    }

    /**
     * The gradient backgrounds; the selected one's overlay animates in, the others' out.
     */
    public static final class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.PatternViewHolder> {
        /**
         * -1 means no swatch is selected yet, so every overlay binds with the fade-out animation.
         */
        public int selectedPosition = -1;
        public final Context context;
        public final NoCrop noCrop;

        public GradientAdapter(Context context, NoCrop noCrop) {
            this.context = context;
            this.noCrop = noCrop;
        }

        @Override
        public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so RecyclerView can attach it itself.
            return new PatternViewHolder(noCrop.getLayoutInflater().inflate(R.layout.item_gradient, parent, false));
        }

        @Override
        public void onBindViewHolder(PatternViewHolder holder, int position) {
            // Position 0 shows gradient_1 and so on, the same mapping composeSquare uses.
            holder.swatch.setImageResource(context.getResources().getIdentifier(
                    "gradient_" + (position + 1), "drawable", context.getPackageName()));
            // Each bind sets a new listener that carries this adapter and the bound position.
            holder.itemView.setOnClickListener(new GradientClickListener(this, position));
            // The selected swatch's overlay fades to full alpha and every other overlay fades to
            // zero; each animation listener gets the holder.
            if (position == selectedPosition) {
                holder.selectedOverlay.animate().alpha(1f).setListener(new ShowViewListener(holder)).start();
            } else {
                holder.selectedOverlay.animate().alpha(0f).setListener(new HideViewListener(holder)).start();
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at GRADIENT_COUNT; no list backs the adapter.
            return GRADIENT_COUNT;
        }

        public void notifySelectionChanged() {
            // Rebinds every item, so each overlay animates toward the state that selectedPosition
            // now gives it.
            notifyDataSetChanged();
        }

        /**
         * Holds the swatch image and the overlay that marks the selected swatch.
         */
        public static final class PatternViewHolder extends RecyclerView.ViewHolder {
            public final ImageView swatch;
            public final View selectedOverlay;

            public PatternViewHolder(View itemView) {
                super(itemView);
                swatch = itemView.findViewById(R.id.swatch);
                selectedOverlay = itemView.findViewById(R.id.selectedOverlay);
            }
        }
    }
}
