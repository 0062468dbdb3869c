package base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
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

import java.util.List;

import state.AppState;

/**
 * The app's activity base. Every screen is one, so the shared click listeners can take any screen
 * and cast it to the one their action names.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * True when saving to the gallery may go ahead: the media permission from API 33 on, write
     * storage before. A missing one is requested (code 1 or 233) and the save waits for the next
     * click.
     */
    public final boolean canSaveToGallery() {
        // From API 33 the media image permission decides; before it, write storage does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 on API 33 and up; the permissions asked for come from AppState.
                ActivityCompat.requestPermissions(this, AppState.mediaPermissions(), 1);
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 233 tells this request apart from the API 33 one.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 233);
            return false;
        }
        return true;
    }

    /** Loads one native ad for an exit sheet, delivered to the given listener. */
    public final NativeAdLoader loadSheetAd(NativeAdListenerWrapper nativeListener, Object adListener) {
        AdLoaderBuilderClient builder = (AdLoaderBuilderClient) new LoaderBuilderTask(AdClientRegistry.instance.clientFactory,
                this, "ca-app-pub-0000000000000000/0000000000", new AdapterFactory()).execute(this, false);
        NativeAdLoader loader;
        try {
            builder.addNativeAdListener(nativeListener);
            builder.setAdListener(new AdListenerWrapper(adListener));
            loader = new NativeAdLoader(this, builder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            loader = new NativeAdLoader(this, new EmptyAdLoaderClient(new EmptyAdLoaderStub()));
        }
        // The load starts here, and results reach nativeListener.
        loader.loadAd(new AdRequest(new AdRequest.Builder()));
        return loader;
    }

    /** True only when the top task's top activity belongs to another package. */
    public static boolean isOtherAppInFront(Context context) {
        try {
            // Only the topmost task is asked for.
            List<ActivityManager.RunningTaskInfo> tasks =
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            // An empty task list gives false.
            return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }
}
