/*
 * Shows the screen reached with a cropped image, whose URI arrives as the "cropped_to_save" string
 * extra and is used by the share buttons. onCreate runs in a fixed order: it checks and binds the
 * required views, starts a native ad load into the hidden ad area, shows or preloads the
 * interstitial, offers a rate dialog when online and not yet rated, then attaches click listeners.
 * isOtherAppInForeground gates both the interstitial and the Facebook share. adView, when set, is
 * released in onDestroy.
 */
package com.miteno.croppic.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import actions.MultiActionClickListener;
import actions.OtherShareClickListener;

import base.BaseActivity;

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

import ads.AdRequestSpec;
import ads.NativeAdLoader;
import ads.VideoSettings;

import callbacks.ContentCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miteno.croppic.R;

import databinding.ActivityFinalBinding;

import ads.InterstitialAdLoader;

import app.listeners.ShareRateClickListener;
import app.listeners.FinalAdLoadedListener;
import app.listeners.FinishClickListener;
import app.listeners.HideAdOnFailureCallback;
import app.listeners.InstagramShareClickListener;
import app.listeners.NavigateClickListener;
import app.listeners.RateSaveListener;

import nativead.LoadedNativeAd;

import share.WhatsAppShareClickListener;

import views.ViewLookup;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FinalActivity extends BaseActivity {
    
    /**
     * Filled only when every required view is found in onCreate. Otherwise it stays null, and that
     * null triggers the missing-view exception.
     */
    public ActivityFinalBinding binding;
    public static final int UNSET_FLAG = 0;
    
    /**
     * Released in onDestroy if non-null.
     */
    public LoadedNativeAd adView;

    /**
     * Assigned in onCreate from either the built client or the empty fallback.
     */
    public NativeAdLoader adLoader;
    /**
     * Created on every onCreate but shown only when the network and rating check passes.
     */
    public Dialog rateDialog;
    /**
     * Compared with the "rated" string in the "YeahRate" preferences. An equal stored value
     * suppresses the rate dialog, while a missing (null) value does not.
     */
    public String ratedMarker = "Yeah";
    

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Inflated without a parent so it can become the content view directly. Its root must be a
    // RelativeLayout for the cast when the binding is built.
    View view = getLayoutInflater().inflate(R.layout.activity_final, null, false);
    // Set just before each lookup so that, after a break, it names the first view that was not
    // found.
    int missingId;
    // Labeled block: any null lookup breaks out early and skips the binding constructor, so
    // binding keeps its null default.
    findViews:
    {
      missingId = R.id.adLayout;
      RelativeLayout adLayout = ViewLookup.findById(view, R.id.adLayout);
      if (adLayout == null) break findViews;
      missingId = R.id.backActivity;
      AppCompatImageButton backActivity = ViewLookup.findById(view, R.id.backActivity);
      if (backActivity == null) break findViews;
      missingId = R.id.email;
      FloatingActionButton email = ViewLookup.findById(view, R.id.email);
      if (email == null) break findViews;
      missingId = R.id.facebook;
      FloatingActionButton facebook = ViewLookup.findById(view, R.id.facebook);
      if (facebook == null) break findViews;
      missingId = R.id.frameLayout;
      FrameLayout frameLayout = ViewLookup.findById(view, R.id.frameLayout);
      if (frameLayout == null) break findViews;
      missingId = R.id.insta;
      FloatingActionButton insta = ViewLookup.findById(view, R.id.insta);
      if (insta == null) break findViews;
      missingId = R.id.line;
      View line = ViewLookup.findById(view, R.id.line);
      if (line == null) break findViews;
      // This ID and the savedLayer, savedbe and shareLayer IDs must exist, but they are only
      // checked for presence and are not passed to the binding.
      missingId = R.id.mostPopular;
      if (ViewLookup.findById(view, R.id.mostPopular) == null) break findViews;
      missingId = R.id.mostPopularApps;
      AppCompatImageButton mostPopularApps = ViewLookup.findById(view, R.id.mostPopularApps);
      if (mostPopularApps == null) break findViews;
      missingId = R.id.otherShare;
      FloatingActionButton otherShare = ViewLookup.findById(view, R.id.otherShare);
      if (otherShare == null) break findViews;
      missingId = R.id.returnBack;
      AppCompatImageButton returnBack = ViewLookup.findById(view, R.id.returnBack);
      if (returnBack == null) break findViews;
      missingId = R.id.savedLayer;
      if (ViewLookup.findById(view, R.id.savedLayer) == null) break findViews;
      missingId = R.id.savedbe;
      if (ViewLookup.findById(view, R.id.savedbe) == null) break findViews;
      missingId = R.id.shareLayer;
      if (ViewLookup.findById(view, R.id.shareLayer) == null) break findViews;
      missingId = R.id.whatsapp;
      FloatingActionButton whatsapp = ViewLookup.findById(view, R.id.whatsapp);
      if (whatsapp == null) break findViews;
      binding = new ActivityFinalBinding((RelativeLayout) view, adLayout, backActivity, email, facebook,
              frameLayout, insta, line, mostPopularApps, otherShare, returnBack, whatsapp);
    }
    // Example: if R.id.email is absent, the break happens with missingId set to it, and the
    // message ends with that resource's full name.
    if (binding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    setContentView(view);
    // INVISIBLE rather than GONE, so the ad area keeps its layout space while the ad loads.
    binding.adLayout.setVisibility(View.INVISIBLE);
    
     // AD LOADER CODE BLOCK
    
            VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();
            // Video in native ads starts with sound off.
            videoOptionsBuilder.startMuted = true;
            VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);
            AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
            AdapterFactory adapterFactory = new AdapterFactory();

            // Builds the loader-builder client for this ad unit with this activity as context. The
            // task result is cast to the client type.
            AdLoaderBuilderClient builderClient = (AdLoaderBuilderClient) new LoaderBuilderTask(clientFactory, this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adapterFactory).execute(this, false);

                            // Each setup call has its own try, so a RemoteException only logs a
                            // warning and the remaining registrations still run.
                            try {
                            // The loaded-ad listener and the failure callback are both constructed
                            // with this activity.
                            builderClient.addNativeAdListener(new NativeAdListenerWrapper(new FinalAdLoadedListener(this)));
                            } catch (RemoteException e) {
                                    AdLog.warn("Failed to add google native ad listener", e);
                                        }

                            try {
                            builderClient.setAdListener(new AdListenerWrapper(new HideAdOnFailureCallback(this)));
                            } catch (RemoteException e) {
                                    AdLog.warn("Failed to set AdListener.", e);
                                        }
                            try {
                            // The native ad options wrap the muted video settings built above.
                            builderClient.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions),false, 0, 0, false));
                            } catch (RemoteException e) {
                                    AdLog.warn("Failed to specify native ad options", e);
                                        }
                            NativeAdLoader loader;
                            // If build() throws, an empty-stub client takes its place. adLoader is
                            // then non-null on both paths, and the loadAd call below still runs.
                            try {
                                loader = new NativeAdLoader(this, builderClient.build());
                            } catch (RemoteException e) {
                                AdLog.error("Failed to build AdLoader.", e);
                                loader = new NativeAdLoader(this, new EmptyAdLoaderClient(new EmptyAdLoaderStub()));
                            }
                            adLoader = loader;
                            // Request built from a default builder with no extra settings.
                            loader.loadAd(new AdRequestSpec(new AdRequestSpec.Builder()));

    // Installs a VM policy with no checks enabled, replacing any process-wide VM policy set
    // earlier.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    // The else below pairs with the inner null check. When another app is on top, neither branch
    // runs and no ad is shown or loaded. Otherwise a cached interstitial is shown, or an
    // InterstitialAdLoader is built when none is cached.
    if (!isOtherAppInForeground(getApplicationContext()))
       if(InterstitialAdLoader.interstitialAd!=null){
                InterstitialAdLoader.interstitialAd.show(this);
                
                // On dismissal a new InterstitialAdLoader is built from this activity, the same as
                // the else branch does when no ad is cached.
                InterstitialAdLoader.interstitialAd.setCallback(new ContentCallback() {
                    @Override
                    public final void onDismissed() {
                        new InterstitialAdLoader(FinalActivity.this);
                    }
                });
            } else new InterstitialAdLoader(FinalActivity.this);
            binding.backActivity.setColorFilter(Color.BLACK);
            binding.returnBack.setColorFilter(Color.BLACK);
            rateDialog = new Dialog(this);
            // True if any network reported by the ConnectivityManager is in the CONNECTED state. A
            // missing manager or a null array gives false.
            boolean connected;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            connected = false;
            if (netInfo != null) {
                // Stops at the first connected network, since one is enough.
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        } else {
            connected = false;
        }
            // Equivalent to testing connected. Example: online with no stored "rated" value gives
            // null, which does not equal "Yeah", so the dialog shows; once "Yeah" is stored, it is
            // skipped from then on.
            if (Boolean.valueOf(connected).equals(true)
                    && !ratedMarker.equals(getSharedPreferences("YeahRate", Context.MODE_PRIVATE).getString("rated", null)))
            {
                View rateView = getLayoutInflater().inflate(R.layout.layout_grid_maker_rate_app, null);
                // Transparent window background so only the inflated layout is drawn. Width fills
                // the screen and height wraps the content.
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ImageButton hideRate = rateView.findViewById(R.id.hideRate);
                Button rateOurApp = rateView.findViewById(R.id.rateOurApp);
                hideRate.setColorFilter(Color.BLACK);
                // Both dialog buttons get listeners built from this activity with argument 0.
                rateOurApp.setOnClickListener(new RateSaveListener(this, 0));
                hideRate.setOnClickListener(new app.listeners.MultiActionClickListener(this, 0));
                // Cancelable, so the back key can dismiss the dialog without using either button.
                rateDialog.setCancelable(true);
                rateDialog.setContentView(rateView);
                rateDialog.show();
            }

            binding.returnBack.setOnClickListener(new NavigateClickListener(this, 0));

            binding.backActivity.setOnClickListener(new FinishClickListener(this));

            // The "cropped_to_save" extra must be present, because Uri.parse throws on null. The
            // same string is parsed again for the Facebook share.
            Uri imageUri = Uri.parse(getIntent().getStringExtra("cropped_to_save"));
            // A missing file only logs.
            try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                // The decoded bitmap is discarded, so this only reads the stream.
                BitmapFactory.decodeStream(imageStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // The remaining share buttons get listeners constructed with this activity, and
            // Facebook's listener is defined inline below.
            binding.mostPopularApps.setOnClickListener(new MultiActionClickListener(1, this));
            binding.otherShare.setOnClickListener(new OtherShareClickListener(1, this));
            binding.email.setOnClickListener(new ShareRateClickListener(this, 0));
            binding.whatsapp.setOnClickListener(new WhatsAppShareClickListener(this, 1));
            // Shares only while this app is on top. It first targets the Facebook app by package,
            // and if startActivity throws, for example when no matching activity exists, it opens
            // the web sharer instead. The outer catch prints any failure from the fallback as
            // well.
            binding.facebook.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(final View view) {
                      try {
                          if (!isOtherAppInForeground(FinalActivity.this))

                              try {
                                  Intent shareIntent = new Intent();
                                  shareIntent.setPackage("com.facebook.katana");
                                  shareIntent.setAction(Intent.ACTION_SEND);
                                  shareIntent.setType("text/plain");
                                  shareIntent.putExtra(Intent.EXTRA_TITLE, "Croppy");
                                  shareIntent.putExtra(Intent.EXTRA_TEXT, "You may like this App. Download Croppy on Google Play " + "https://play.google.com/store/apps/details?id=com.miteno.croppic");
                                  shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Made by Croppy");
                                  // Replaces the text/plain type set above, so the intent goes out
                                  // as image/png with the image as its stream.
                                  shareIntent.setType("image/png");
                                  shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(getIntent().getStringExtra("cropped_to_save")));
                                  // setFlags clears any other flags while setting read permission,
                                  // and write permission is then added, so the receiving app can
                                  // open the image URI.
                                  shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                  shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                  startActivity(shareIntent);
                              } catch (Exception ex) {
                                  // Fallback: a VIEW intent on the web sharer URL, carrying the
                                  // same extras and URI grants.
                                  Intent shareIntent = new Intent(Intent.ACTION_VIEW,
                                          Uri.parse("https://www.facebook.com/sharer/sharer.php?u="));
                                  shareIntent.putExtra(Intent.EXTRA_TITLE, "Croppy");
                                  shareIntent.putExtra(Intent.EXTRA_TEXT, "You may like this App. Download Croppy on Google Play " + "https://play.google.com/store/apps/details?id=com.miteno.croppic");
                                  shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Made by Croppy");
                                  shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(getIntent().getStringExtra("cropped_to_save")));
                                  shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                  shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                  startActivity(shareIntent);
                              }
                      } catch (Exception e) {
                              e.printStackTrace();
                          }
                  }
              });

            binding.insta.setOnClickListener(new InstagramShareClickListener(this, 0));
  }
  

  @Override
  public final void onBackPressed() {
    // Back finishes this screen directly instead of using the superclass handling.
    finish();
  }

  @Override
  public final void onDestroy() {
    // Releases the native ad before the superclass teardown.
    if (adView != null)
      adView.destroy();
    super.onDestroy();
  }

  /**
   * Returns true only when the top activity of the first running task belongs to another package.
   * An empty task list gives false, and so does any exception, such as a null manager or
   * topActivity. Example: own package on top gives false; another package on top gives true.
   */
  public final boolean isOtherAppInForeground(Context context) {
    try {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
      if (!taskInfo.isEmpty()) {
        if (!taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName()))
          return true;
      }
    } catch (Exception e) {
    }
    return false;
  }
  
}
