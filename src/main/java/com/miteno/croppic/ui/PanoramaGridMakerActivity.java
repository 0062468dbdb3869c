/*
 * Shows a picture, passed in as a content Uri, cut into 1 to 10 equal-width vertical strips that
 * the user pages through, and saves the strips listed in selectedPieces as JPEG images to the
 * gallery. onCreate builds the view binding and checks that every required view exists. It then
 * decodes the picture and fits it to the screen into sourceBitmap, reads the grid name to set
 * gridType and gridCount, and sets up the pager, a banner ad, a native ad and two dialogs.
 * getGridPiece is the only cutting routine: the pager adapter calls it for each page it creates,
 * and SavePiecesTask calls it for each saved piece on a background thread. After saving, the task
 * dismisses progressDialog and shows either an interstitial or a toast, and onDestroy releases the
 * ads and the picture.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import actions.CancelClickAction;
import actions.ConfirmClickAction;
import actions.SaveClickAction;

import ads.InterstitialAdLoader;

import views.ViewLookup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miteno.croppic.R;

import databinding.ActivityPanoramaGridMakerBinding;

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

import handlers.HideClickHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.listeners.InstagramShareClickListener;
import app.listeners.ShareRateClickListener;

import ads.AdRequest;
import ads.InterstitialAd;
import ads.NativeAdLoader;
import ads.VideoSettings;

import nativead.LoadedNativeAd;
import nativeads.NativeAdHandle;

/**
 * Most state lives in public fields that onCreate, the nested adapter and SavePiecesTask read and
 * write directly rather than pass as arguments.
 */
public class PanoramaGridMakerActivity extends BaseActivity {
    public String defaultText = "Yeah";
    /**
     * Piece numbers, 1-based, in the order SavePiecesTask saves them; onCreate clears the list, so
     * entries must be added after the picture loads and before a save starts.
     */
    public ArrayList<Integer> selectedPieces = new ArrayList<>();
    /**
     * Grid name taken from the intent; it picks gridType and also names the save folder, for
     * example panorama_grid_crop_3X1_4821.
     */
    public String selectedGrid;
    /**
     * Strip count from 1 to 10 that picks the branch in getGridPiece; it stays 0 when the grid
     * name matches none of the known names, and getGridPiece then returns null for every piece.
     */
    public int gridType;
    public DisplayMetrics displayMetrics;
    /**
     * pagerHeight is set equal to screenWidth, so the pager is square.
     */
    public int screenWidth, screenHeight, pagerHeight;
    /**
     * Number of pager pages; in every case of the grid-name switch it is set equal to gridType,
     * and both stay 0 for an unknown name.
     */
    public int gridCount;
    /**
     * Built by hand in onCreate from the inflated root, and only after all required views have
     * been found.
     */
    public ActivityPanoramaGridMakerBinding binding;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public PanoramaGridMakerActivity() {
        Boolean.parseBoolean(null);
        // The back press shows the exit prompt only while this is false.
        exitPromptShown = false;
    }

    // Cuts the given 1-based piece out of the source bitmap split into equal vertical strips.
    public static Bitmap getGridPiece(PanoramaGridMakerActivity activity, Bitmap srcBmp, int piece) {
        // Piece n of k strips starts at width*(n-1)/k and is width/k wide, at full height. With
        // width 1000 and gridType 3, piece 2 starts at 333 and piece 3 at 666, each 333 wide, so
        // the strips span 999 of the 1000 columns. In every case except the single-strip one, a
        // piece number outside 1..k, including 0, gives null.
        Bitmap pieceBitmap;
        // The case index is gridType - 1. Case k cuts the bitmap into k+1 strips, and case 0
        // returns a full copy.
        switch (activity.gridType - 1) {
            // With a single strip the piece number is not checked, so any value, even 0, returns
            // the whole picture.
            case 0:
                return Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), null, false);
            case 1:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 2, 0, srcBmp.getWidth() / 2, srcBmp.getHeight(), null, false);
                    }
                    return null;
                }
                // Piece 1 is tested first but handled last in each if/else chain, and it always
                // starts at x = 0.
                return Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 2, srcBmp.getHeight(), null, false);
            case 2:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 3, 0, srcBmp.getWidth() / 3, srcBmp.getHeight(), null, false);
                    } else if (piece != 3) {
                        return null;
                    }
                    // The third strip starts at two thirds of the width; its width is still width/3.
                    return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 3, 0, srcBmp.getWidth() / 3, srcBmp.getHeight(), null, false);
                }
                return Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 3, srcBmp.getHeight(), null, false);
            case 3:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 4, 0, srcBmp.getWidth() / 4, srcBmp.getHeight(), null, false);
                    } else if (piece != 3) {
                        if (piece != 4) {
                            return null;
                        }
                        // The multiplication happens before the division, so with width 1002 the
                        // offset is 3006/4 = 751 rather than 3*(1002/4) = 750.
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 3 / 4, 0, srcBmp.getWidth() / 4, srcBmp.getHeight(), null, false);
                    }
                    return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 4, 0, srcBmp.getWidth() / 4, srcBmp.getHeight(), null, false);
                }
                return Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 4, srcBmp.getHeight(), null, false);
            case 4:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 5, 0, srcBmp.getWidth() / 5, srcBmp.getHeight(), null, false);
                    } else if (piece != 3) {
                        if (piece != 4) {
                            if (piece != 5) {
                                return null;
                            }
                            return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 4 / 5, 0, srcBmp.getWidth() / 5, srcBmp.getHeight(), null, false);
                        }
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 3 / 5, 0, srcBmp.getWidth() / 5, srcBmp.getHeight(), null, false);
                    }
                    return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 5, 0, srcBmp.getWidth() / 5, srcBmp.getHeight(), null, false);
                }
                return Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 5, srcBmp.getHeight(), null, false);
            case 5:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 6, 0, srcBmp.getWidth() / 6, srcBmp.getHeight(), null, false);
                    } else if (piece == 3) {
                        return Bitmap.createBitmap(srcBmp, (srcBmp.getWidth() * 2) / 6, 0, srcBmp.getWidth() / 6, srcBmp.getHeight(), null, false);
                    } else if (piece == 4) {
                        return Bitmap.createBitmap(srcBmp, (srcBmp.getWidth() * 3) / 6, 0, srcBmp.getWidth() / 6, srcBmp.getHeight(), null, false);
                    } else if (piece != 5) {
                        // Any piece number above 6 yields null.
                        return piece != 6 ? null : Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 5 / 6, 0, srcBmp.getWidth() / 6, srcBmp.getHeight(), null, false);
                    }
                    // Piece 5 falls out of the else-if chain to this line and shares the return
                    // below with piece 1.
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 4 / 6, 0, srcBmp.getWidth() / 6, srcBmp.getHeight(), null, false);
                } else {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 6, srcBmp.getHeight(), null, false);
                }
                return pieceBitmap;
            case 6:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 7, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                    } else if (piece == 3) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 7, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                    } else if (piece == 4) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 3 / 7, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                    } else if (piece == 5) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 4 / 7, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                    } else if (piece == 6) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 5 / 7, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                    } else if (piece != 7) {
                        return null;
                    }
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 6 / 7, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                } else {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 7, srcBmp.getHeight(), null, false);
                }
                return pieceBitmap;
            case 7:
                if (piece == 1) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 2) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 3) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 4) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 3 / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 5) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 4 / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 6) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 5 / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 7) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 6 / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else if (piece == 8) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 7 / 8, 0, srcBmp.getWidth() / 8, srcBmp.getHeight(), null, false);
                } else {
                    // Piece numbers above 8 or below 1 end here.
                    return null;
                }
                return pieceBitmap;
            case 8:
                if (piece != 1) {
                    if (piece == 2) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                    } else if (piece == 3) {
                        return Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                    } else if (piece != 4) {
                        if (piece == 5) {
                            pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 4 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                        } else if (piece == 6) {
                            pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 5 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                        } else if (piece == 7) {
                            pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 6 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                        } else if (piece == 8) {
                            pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 7 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                        } else if (piece != 9) {
                            return null;
                        } else {
                            pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 8 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                        }
                    } else {
                        // Piece 4 is handled in this else, after the tests for pieces 5 to 9 above
                        // have been skipped.
                        pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 3 / 9, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                    }
                } else {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 9, srcBmp.getHeight(), null, false);
                }
                return pieceBitmap;
            case 9:
                if (piece == 1) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 2) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 3) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 2 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 4) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 3 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 5) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 4 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 6) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 5 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 7) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 6 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 8) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 7 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 9) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 8 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else if (piece == 10) {
                    pieceBitmap = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() * 9 / 10, 0, srcBmp.getWidth() / 10, srcBmp.getHeight(), null, false);
                } else {
                    // This is the widest grid; any piece outside 1..10 returns null.
                    return null;
                }
                return pieceBitmap;
            default:
                // Reached for gridType 0, which an unmatched grid name leaves, or for any value
                // above 10, so every page then shows no image.
                return null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bitmap bitmap;
        super.onCreate(savedInstanceState);
        // This must come before setContentView further down, because requesting a window feature
        // after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The root is inflated without a parent, and setContentView attaches it once all required
        // views have been checked.
        View rootView = getLayoutInflater().inflate(R.layout.activity_panorama_grid_maker, null, false);
        // missingId always holds the ID of the view about to be checked, so when a lookup fails
        // the exception at the end of the method names that view.
        int missingId = R.id.adContainerView;
        FrameLayout adContainerView = ViewLookup.findById(rootView, R.id.adContainerView);
        if (adContainerView != null) {
            missingId = R.id.adsGridLayout;
            // Some views are only checked for presence and are not passed to the binding; the ones
            // the binding needs are kept in locals.
            if (ViewLookup.findById(rootView, R.id.adsGridLayout) != null) {
                missingId = R.id.backToCrop;
                AppCompatImageButton backToCrop = ViewLookup.findById(rootView, R.id.backToCrop);
                if (backToCrop != null) {
                    missingId = R.id.finalSave;
                    AppCompatImageButton finalSave = ViewLookup.findById(rootView, R.id.finalSave);
                    if (finalSave != null) {
                        missingId = R.id.none;
                        if (ViewLookup.findById(rootView, R.id.none) != null) {
                            missingId = R.id.pageIndicatorView;
                            if (ViewLookup.findById(rootView, R.id.pageIndicatorView) != null) {
                                missingId = R.id.panoramaPager;
                                ViewPager panoramaPager = ViewLookup.findById(rootView, R.id.panoramaPager);
                                if (panoramaPager != null) {
                                    missingId = R.id.panoramaPagerLayer;
                                    if (ViewLookup.findById(rootView, R.id.panoramaPagerLayer) != null) {
                                        missingId = R.id.panoramaPagerText;
                                        TextView panoramaPagerText = ViewLookup.findById(rootView, R.id.panoramaPagerText);
                                        if (panoramaPagerText != null) {
                                            missingId = R.id.saveLayout;
                                            if (ViewLookup.findById(rootView, R.id.saveLayout) != null) {
                                                missingId = R.id.topGrid;
                                                if (ViewLookup.findById(rootView, R.id.topGrid) != null) {
                                                    // The root is cast to RelativeLayout, so the
                                                    // layout's root element must be one.
                                                    this.binding = new ActivityPanoramaGridMakerBinding((RelativeLayout) rootView, adContainerView, backToCrop, finalSave, panoramaPager, panoramaPagerText);
                                                    setContentView(rootView);
                                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                                    this.displayMetrics = displayMetrics;
                                                    this.screenWidth = displayMetrics.widthPixels;
                                                    this.screenHeight = displayMetrics.heightPixels;
                                                    this.pagerHeight = this.screenWidth;
                                                    float density = getResources().getDisplayMetrics().density;
                                                    // This is null when the extra is missing, which
                                                    // makes the grid-name switch below throw.
                                                    this.selectedGrid = getIntent().getStringExtra("selectedGrid");
                                                    // If the "croppedBitmap" extra is missing, Uri.parse
                                                    // gets null. If opening the stream fails,
                                                    // decodedBitmap stays null.
                                                    Uri croppedUri = Uri.parse(getIntent().getStringExtra("croppedBitmap"));
                                                    Bitmap decodedBitmap = null;
                                                    // try-with-resources closes the stream.
                                                    // openInputStream's FileNotFoundException is an
                                                    // IOException and is caught here, and decodeStream
                                                    // returns null for data it cannot decode.
                                                    try (InputStream inputStream = getContentResolver().openInputStream(croppedUri)) {
                                                        decodedBitmap = BitmapFactory.decodeStream(inputStream);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Without a picture there are no strips to show or save.
                                                    if (decodedBitmap == null) {
                                                        Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                                                        finish();
                                                        return;
                                                    }
                                                    int targetWidth = this.screenWidth;
                                                    // Leaves 190 dp of the screen height for the rest of
                                                    // the layout; on a 2400 px tall screen at density
                                                    // 2.75 this is 2400 - 522.5, truncated to 1877.
                                                    int targetHeight = (int) (this.screenHeight - (this.displayMetrics.density * 190.0f));
                                                    try {
                                                        int width = decodedBitmap.getWidth();
                                                        int height = decodedBitmap.getHeight();
                                                        float scaledWidth = targetWidth;
                                                        float scaledHeight = targetHeight;
                                                        // A picture that is already exactly the target size
                                                        // keeps both target values, and createScaledBitmap
                                                        // is still called below.
                                                        if (width != targetWidth || height != targetHeight) {
                                                            float sourceWidth = width;
                                                            float scale = scaledWidth / sourceWidth;
                                                            float sourceHeight = height;
                                                            float heightScale = scaledHeight / sourceHeight;
                                                            // Keeps the smaller of the two ratios so the whole
                                                            // picture fits the target box with its aspect ratio
                                                            // kept. For example, a 4000x1000 picture fitted into
                                                            // 1080x1877 gives a width ratio of 0.27 and a height
                                                            // ratio of about 1.88, so it becomes 1080x270. The
                                                            // ratio can be above 1, so small pictures are
                                                            // enlarged.
                                                            if (!(scale < heightScale)) {
                                                                scale = heightScale;
                                                            }
                                                            scaledHeight = sourceHeight * scale;
                                                            scaledWidth = sourceWidth * scale;
                                                        }
                                                        // Float sizes are truncated, and createScaledBitmap
                                                        // throws when a size becomes 0. A 10000x3 picture
                                                        // scaled by 0.108 gets a height of 0.324, which
                                                        // truncates to 0, and the catch then keeps the
                                                        // unscaled picture.
                                                        bitmap = Bitmap.createScaledBitmap(decodedBitmap, (int) scaledWidth, (int) scaledHeight, true);
                                                    } catch (Exception ignored) {
                                                        bitmap = decodedBitmap;
                                                    }
                                                    // From here on, every strip, both on screen and
                                                    // saved, is cut from this scaled copy and not from
                                                    // the decoded original.
                                                    this.sourceBitmap = bitmap;
                                                    this.selectedPieces.clear();
                                                    this.binding.panoramaPager.getLayoutParams().height = this.pagerHeight;
                                                    AdView adView = new AdView(this);
                                                    this.adView = adView;
                                                    adView.setAdUnitId(getString(R.string.adaptive_banner));
                                                    this.binding.adContainerView.addView(this.adView);
                                                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                                    requestBuilder.settings.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                                    // The request is built only after the test device ID
                                                    // has been added to the builder's settings, so it
                                                    // carries that setting.
                                                    AdRequest adRequest = new AdRequest(requestBuilder);
                                                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                                                    DisplayMetrics windowMetrics = new DisplayMetrics();
                                                    defaultDisplay.getMetrics(windowMetrics);
                                                    // The adaptive banner width is given in dp: 1080 px
                                                    // at density 3.0 gives 360. The metrics are read
                                                    // again from the default display instead of reusing
                                                    // displayMetrics.
                                                    AdSize adSize = AdSize.adaptiveBanner(this, (int) (windowMetrics.widthPixels / windowMetrics.density));
                                                    this.adView.setAdSize(adSize);
                                                    // Both the unit ID and the size are set before
                                                    // loadAd, which the banner needs before it can load.
                                                    this.adView.loadAd(adRequest);
                                                    // Replaces the process VM policy with one built with
                                                    // no detections, which turns off any VM checks set
                                                    // earlier.
                                                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                                                    String gridName = this.selectedGrid;
                                                    // Switching on a null String throws
                                                    // NullPointerException, so a missing selectedGrid
                                                    // extra fails here. Names other than the ten listed
                                                    // leave gridType and gridCount at 0.
                                                    switch (gridName) {
                                                        case "panorama_grid_crop_1X1":
                                                            this.gridType = 1;
                                                            this.gridCount = 1;
                                                            break;
                                                        case "panorama_grid_crop_2X1":
                                                            this.gridType = 2;
                                                            this.gridCount = 2;
                                                            break;
                                                        case "panorama_grid_crop_3X1":
                                                            this.gridType = 3;
                                                            this.gridCount = 3;
                                                            break;
                                                        case "panorama_grid_crop_4X1":
                                                            this.gridType = 4;
                                                            this.gridCount = 4;
                                                            break;
                                                        case "panorama_grid_crop_5X1":
                                                            this.gridType = 5;
                                                            this.gridCount = 5;
                                                            break;
                                                        case "panorama_grid_crop_6X1":
                                                            this.gridType = 6;
                                                            this.gridCount = 6;
                                                            break;
                                                        case "panorama_grid_crop_7X1":
                                                            this.gridType = 7;
                                                            this.gridCount = 7;
                                                            break;
                                                        case "panorama_grid_crop_8X1":
                                                            this.gridType = 8;
                                                            this.gridCount = 8;
                                                            break;
                                                        case "panorama_grid_crop_9X1":
                                                            this.gridType = 9;
                                                            this.gridCount = 9;
                                                            break;
                                                        case "panorama_grid_crop_10X1":
                                                            this.gridType = 10;
                                                            this.gridCount = 10;
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    // The adapter's page count is fixed here from
                                                    // gridCount; with 0 the pager has no pages.
                                                    this.binding.panoramaPager.setAdapter(new GridPagerAdapter(this, this.gridCount));
                                                    // Starts at 1 because the pager opens on its first
                                                    // page; with gridCount 0 it still reads 1/0.
                                                    this.binding.panoramaPagerText.setText("1/" + this.gridCount);
                                                    ViewPager pager = this.binding.panoramaPager;
                                                    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                                                        @Override
                                                        public final void onPageSelected(int position) {
                                                            // Positions are 0-based, so the third of five pages
                                                            // shows 3/5.
                                                            PanoramaGridMakerActivity.this.binding.panoramaPagerText.setText((position + 1) + "/" + PanoramaGridMakerActivity.this.gridCount);
                                                        }

                                                        @Override
                                                        public final void onPageScrollStateChanged(int state) {
                                                        }

                                                        @Override
                                                        public final void onPageScrolled(int position, float offset, int offsetPixels) {
                                                        }
                                                    };
                                                    pager.addOnPageChangeListener(pageListener);
                                                    // Exit prompt shown from onBackPressed; because it
                                                    // is not cancelable, back and outside taps do not
                                                    // close it.
                                                    this.previousDialog = new BottomSheetDialog(this);
                                                    View previousView = getLayoutInflater().inflate(R.layout.layout_grid_maker_previous, null);
                                                    Button yesButton = (Button) previousView.findViewById(R.id.yesPrevious);
                                                    View noButton = previousView.findViewById(R.id.no);
                                                    // preAdLayout must be assigned before loadNativeAd
                                                    // runs, because the ad-loaded callback writes into
                                                    // it.
                                                    this.preAdLayout = (FrameLayout) previousView.findViewById(R.id.preAd);
                                                    loadNativeAd();
                                                    yesButton.setOnClickListener(new ConfirmClickAction(3, this));
                                                    noButton.setOnClickListener(new CancelClickAction(3, this));
                                                    this.previousDialog.setCancelable(false);
                                                    this.previousDialog.setContentView(previousView);
                                                    this.rateDialog = new Dialog(this);
                                                    View rateView = getLayoutInflater().inflate(R.layout.layout_grid_maker_rate_app, null);
                                                    // The window gets a transparent background and is
                                                    // sized to full width with wrap-content height; -1
                                                    // is MATCH_PARENT and -2 is WRAP_CONTENT.
                                                    this.rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                    this.rateDialog.getWindow().setLayout(-1, -2);
                                                    ImageButton hideButton = (ImageButton) rateView.findViewById(R.id.hideRate);
                                                    View rateButton = rateView.findViewById(R.id.rateOurApp);
                                                    // Tints the close icon opaque black, since -16777216
                                                    // is 0xFF000000.
                                                    hideButton.setColorFilter(-16777216);
                                                    rateButton.setOnClickListener(new ShareRateClickListener(this, 2));
                                                    hideButton.setOnClickListener(new HideClickHandler(this, 3));
                                                    // Unlike the exit prompt, this dialog can be
                                                    // dismissed with back.
                                                    this.rateDialog.setCancelable(true);
                                                    this.rateDialog.setContentView(rateView);
                                                    this.binding.backToCrop.setOnClickListener(new InstagramShareClickListener(this, 2));
                                                    this.binding.finalSave.setOnClickListener(new SaveClickAction(4, this));
                                                    // This is the normal exit; the throw below is
                                                    // reached only when a required view is missing.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view not found by its full resource name, such as
        // com.miteno.croppic:id/topGrid.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a native ad loader with muted video, a load listener and an ad listener, stores it in
     * adLoader and starts one load; the ad that arrives is drawn into preAdLayout. Each builder
     * step that throws RemoteException is logged and skipped, and the remaining steps still run.
     */
    public final void loadNativeAd() {
        VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);
        AdLoaderBuilderClient loaderBuilder = (AdLoaderBuilderClient) new LoaderBuilderTask(AdClientRegistry.instance.clientFactory, this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdapterFactory()).execute(this, false);
        LoadedNativeAd.LoadListener adLoadedListener = new LoadedNativeAd.LoadListener() {
            @Override
            public final void onAdLoaded(NativeAdData loadedAd) {
                // adLoader is read inside the callback, and it is assigned near the end of this
                // method before the load starts. While the loader reports it is still loading, the
                // container is hidden and the incoming ad is neither shown nor stored.
                if (PanoramaGridMakerActivity.this.adLoader.isLoading()) {
                    PanoramaGridMakerActivity.this.preAdLayout.setVisibility(View.GONE);
                    return;
                }
                PanoramaGridMakerActivity.this.preAdLayout.setVisibility(View.VISIBLE);
                // The ad shown before is destroyed first, so only the newest ad is held in
                // nativeAd.
                NativeAdHandle previousAd = PanoramaGridMakerActivity.this.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                PanoramaGridMakerActivity panoramaGridMakerActivity = PanoramaGridMakerActivity.this;
                panoramaGridMakerActivity.nativeAd = loadedAd;
                // A fresh ad view is inflated for each ad and has no parent until it is added to
                // preAdLayout.
                NativeAdView nativeAdView = (NativeAdView) panoramaGridMakerActivity.getLayoutInflater().inflate(R.layout.ad_native_previous_layout, null);
                // Each asset view is registered with the ad view here, before the ad itself is set
                // on it.
                nativeAdView.setMediaView(nativeAdView.findViewById(R.id.adMedia));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.adHeadline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.adBody));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.adAction));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.adAppIcon));
                ((TextView) nativeAdView.getHeadlineView()).setText(loadedAd.getHeadline());
                if (loadedAd.getBody() == null) {
                    // INVISIBLE keeps the body's space in the layout, while a missing icon below
                    // uses GONE and takes no space.
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(loadedAd.getBody());
                }
                if (loadedAd.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdView.getCallToActionView()).setText(loadedAd.getCallToAction());
                }
                if (loadedAd.icon == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(loadedAd.icon.drawable);
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                // Called after every asset view has been filled, which links the ad to the views
                // registered above.
                nativeAdView.setNativeAd(loadedAd);
                // Clears the previous ad view so the container holds only one.
                PanoramaGridMakerActivity.this.preAdLayout.removeAllViews();
                PanoramaGridMakerActivity.this.preAdLayout.addView(nativeAdView);
            }
        };
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(adLoadedListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        // Its failure callback is empty, so a failed load leaves preAdLayout as it was.
        PanoramaAdListener panoramaAdListener = new PanoramaAdListener();
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(panoramaAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        try {
            // If build fails, a loader over an empty client is used instead, so adLoader is never
            // null when loadAd runs.
            this.adLoader = new NativeAdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            this.adLoader = new NativeAdLoader(this, new EmptyAdLoaderClient(new EmptyAdLoaderStub()));
        }
        // Loads with a plain request that lacks the test device setting used for the banner.
        this.adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /**
     * Pages are plain ImageViews that each hold one strip of sourceBitmap; a new strip bitmap is
     * cut every time a page is created.
     */
    public final class GridPagerAdapter extends PagerAdapter {
        public Context context;
        public int count;

        public GridPagerAdapter(Context context, int count) {
            this.context = context;
            this.count = count;
        }

        @Override
        public int getCount() {
            // Fixed at construction, so a later change to gridCount does not change the page
            // count.
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity decides
            // the match.
            return view == object;
        }

        /** Page position shows strip position + 1, since strips are numbered from 1. */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(context);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A null strip, as with an unknown gridType, leaves the page blank.
            page.setImageBitmap(getGridPiece(PanoramaGridMakerActivity.this, sourceBitmap, position + 1));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }

    /**
     * Writes each strip listed in selectedPieces as a JPEG on a background thread. On Android 10
     * and above it goes through MediaStore with a relative path; below that it writes a file under
     * external storage and adds a gallery row. params[0] must be an Integer giving how many
     * entries of selectedPieces to save.
     */
    @SuppressLint({"StaticFieldLeak"})
    public final class SavePiecesTask extends AsyncTask {
        public final PanoramaGridMakerActivity activity = PanoramaGridMakerActivity.this;

        public SavePiecesTask() {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // params must really be an Integer[] array, because an Object[] that holds Integers
            // fails this cast.
            Integer[] counts = (Integer[]) params;
            // One folder suffix from 0 to 9999 is chosen per run, so all pieces of one save go
            // into the same folder.
            int folderSuffix = new Random().nextInt(10000);
            // The file number counts down from fileIndex in this local copy, and the field itself
            // is not changed. With fileIndex 5 and three pieces, the names begin Croppy_5_,
            // Croppy_4_ and Croppy_3_.
            int nameIndex = PanoramaGridMakerActivity.this.fileIndex;
            for (int piece = 1; piece <= counts[0].intValue(); piece++) {
                // selectedPieces must hold at least counts[0] entries, or get throws
                // IndexOutOfBoundsException; each entry is a piece number passed straight to
                // getGridPiece.
                Bitmap gridPiece = PanoramaGridMakerActivity.getGridPiece(PanoramaGridMakerActivity.this, PanoramaGridMakerActivity.this.sourceBitmap, PanoramaGridMakerActivity.this.selectedPieces.get(piece - 1).intValue());
                String gridName = PanoramaGridMakerActivity.this.selectedGrid;
                // A new suffix from 0 to 99999 is drawn for each piece, so two runs that reuse the
                // same file number are less likely to produce the same name.
                int fileSuffix = new Random().nextInt(100000);
                // API 29 (Q) and above write through MediaStore; older versions write the file
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = PanoramaGridMakerActivity.this.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // Gives a display name such as Croppy_5_73120.jpg; the older branch uses the
                    // same pattern for the file name.
                    contentValues.put("_display_name", "Croppy_" + nameIndex + "_" + fileSuffix + ".jpg");
                    contentValues.put("mime_type", "image/jpg");
                    // Gives a path such as Pictures/Croppy/panorama_grid_crop_3X1_4821.
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Croppy/" + gridName + "_" + folderSuffix);
                    Uri insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try {
                        // If insert returned null, this throws NullPointerException, which the
                        // IOException catch does not handle, so it leaves doInBackground.
                        Objects.requireNonNull(insertedUri);
                        FileOutputStream fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insertedUri);
                        gridPiece.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        Objects.requireNonNull(fileOutputStream);
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On older versions the folder sits at the root of external storage, for
                    // example Croppy/panorama_grid_crop_3X1_4821, and mkdirs creates any missing
                    // parents.
                    File folder = new File(Environment.getExternalStorageDirectory() + "/Croppy/" + gridName + "_" + folderSuffix);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File imageFile = new File(folder, "Croppy_" + nameIndex + "_" + fileSuffix + ".jpg");
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        gridPiece.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                        // Nothing was written, so nothing is registered in the gallery.
                        nameIndex--;
                        continue;
                    } catch (Throwable th) {
                        throw th;
                    }
                    // Adds the written file to the gallery by storing its absolute path in the
                    // _data column.
                    ContentValues galleryValues = new ContentValues(3);
                    galleryValues.put("title", "Croppy");
                    galleryValues.put("mime_type", "image/*");
                    galleryValues.put("_data", imageFile.getAbsolutePath());
                    Uri.fromFile(imageFile.getAbsoluteFile());
                    PanoramaGridMakerActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galleryValues);
                }
                // Counts down once per piece on either branch.
                nameIndex--;
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            // The progress dialog is dismissed in every case, even when the app is in the
            // background.
            Dialog dialog = PanoramaGridMakerActivity.this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            PanoramaGridMakerActivity panoramaGridMakerActivity = PanoramaGridMakerActivity.this;
            // When another app's activity is on top, neither the interstitial nor the toast is
            // shown.
            if (!PanoramaGridMakerActivity.isAppInBackground(panoramaGridMakerActivity, panoramaGridMakerActivity.getApplicationContext())) {
                InterstitialAd interstitialAd = InterstitialAdLoader.interstitialAd;
                // A loaded interstitial replaces the toast, and its callback is set right after
                // show.
                if (interstitialAd != null) {
                    interstitialAd.show(PanoramaGridMakerActivity.this);
                    InterstitialAdLoader.interstitialAd.setCallback(new PanoramaSaveCallback(this));
                    return;
                }
                Toast.makeText(PanoramaGridMakerActivity.this, "All Images Saved In Gallery", Toast.LENGTH_SHORT).show();
                new InterstitialAdLoader(PanoramaGridMakerActivity.this);
            }
        }
    }

    /**
     * Looks only at the topmost running task and returns true when its top activity belongs to
     * another package. An empty task list, or any exception, gives false, so the app then counts
     * as being in front.
     */
    public static boolean isAppInBackground(PanoramaGridMakerActivity activity, Context context) {
        boolean inBackground = false;
        try {
            List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1);
            if (!runningTasks.isEmpty() && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                inBackground = true;
            }
        } catch (Exception ignored) {
        }
        return inBackground;
    }

    /**
     * The scaled picture that every strip is cut from; the pager and the save task both read it,
     * and onDestroy may recycle it and set it to null.
     */
    public Bitmap sourceBitmap;
    public boolean exitPromptShown;
    public Dialog rateDialog;
    public AlertDialog.Builder permissionDialogBuilder;
    public FrameLayout preAdLayout;
    public AdView adView;
    public NativeAdHandle nativeAd;
    /**
     * Assigned at the end of loadNativeAd, where a failed build falls back to an empty client.
     */
    public NativeAdLoader adLoader;
    /**
     * The first file number that SavePiecesTask counts down from.
     */
    public int fileIndex;
    public BottomSheetDialog previousDialog;
    /**
     * SavePiecesTask dismisses this when it finishes, and onDestroy checks whether it is still
     * showing.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only for request codes 233 and 1, and only when the first permission was refused,
        // meaning any result other than 0 (PERMISSION_GRANTED). An empty result array, as when the
        // request is interrupted, shows nothing.
        if ((requestCode == 233 || requestCode == 1) && grantResults.length != 0 && grantResults[0] != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            this.permissionDialogBuilder = builder;
            // The builder is kept in a field, and each refusal builds and shows a new dialog.
            builder.setMessage("Open Settings and Enable Permissions").setTitle("Croppy needs storage permissions").setCancelable(true).setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Intent intent = new Intent();
                    // Opens this app's details page in system settings, with the app identified by
                    // the package: URI.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + PanoramaGridMakerActivity.this.getPackageName()));
                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back
                    // stack and out of the recents list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    PanoramaGridMakerActivity.this.startActivity(intent);
                }
            });
            this.permissionDialogBuilder.create().show();
        }
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so back alone never closes the activity: the first press shows
        // the prompt and later presses do nothing.
        if (!this.exitPromptShown) {
            this.previousDialog.show();
            this.exitPromptShown = true;
        }
    }

    @Override
    public final void onDestroy() {
        // Ads and the bitmap are released before super.onDestroy. sourceBitmap is set to null so
        // the recycled bitmap is not used again; while the save's progress dialog shows, the save
        // still cuts pieces from it, so it is left to the garbage collector.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        NativeAdHandle loadedAd = this.nativeAd;
        if (loadedAd != null) {
            loadedAd.destroy();
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null && (this.progressDialog == null || !this.progressDialog.isShowing())) {
            bitmap.recycle();
            this.sourceBitmap = null;
        }
        super.onDestroy();
    }
}
