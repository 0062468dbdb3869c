package com.miteno.croppic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: pictures to pick, and the host's part of starting screens. */
public final class Screens {
    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /**
     * A width x height PNG file: green, with blue bands of a twentieth of the height at the top and
     * bottom, and a red left edge a tenth of the width wide.
     */
    public static Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GREEN);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // Each blue band is height / 20 high: 15 px on a 300 px picture, 20 px on a 400 px one.
        canvas.drawRect(0, 0, width, height / 20f, paint);
        canvas.drawRect(0, height - height / 20f, width, height, paint);
        paint.setColor(Color.RED);
        // Drawn last, so the red edge covers the left ends of both blue bands: 60 px wide on a 600
        // px picture.
        canvas.drawRect(0, 0, width / 10f, height, paint);
        // createTempFile picks a fresh name on every call, so pictures made in one run never
        // overwrite each other.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the colours read back exactly as
            // drawn.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the main looper's due work, then lets time pass. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the executor's queued work, then runs what it posted to the main looper. */
    public static void drain(ExecutorService executor) throws Exception {
        // The empty task finishes only after the work queued ahead of it, provided the executor
        // runs its queue in order. The 10 second bound turns a hang into a TimeoutException.
        executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Runs what the finished work posted to the main thread, such as result callbacks.
        idle(0);
    }

    /** The next activity started, as the host starts it. */
    public static <T extends Activity> T next(Class<T> type) {
        // Taking the intent removes it from the queue, so a second call sees the start after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means nothing was started; a different class means the wrong screen
        // opened.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup() takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Stands in for the media provider: the gallery that saves insert into, kept in files. */
    public static Gallery gallery() {
        // Registered under the "media" authority, so MediaStore URIs resolve to this provider
        // instead of the real one.
        return Robolectric.buildContentProvider(Gallery.class).create("media").get();
    }

    /**
     * Records every insert and keeps each item's bytes in a cache file. Only the calls a save
     * makes do anything.
     */
    public static final class Gallery extends ContentProvider {
        public final List<ContentValues> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            saved.add(values);
            // Ids count from 1 in insert order, so the first item saved is .../1 and its bytes go
            // to gallery_1.
            return ContentUris.withAppendedId(uri, saved.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Named after the URI's last segment, the id insert returned, so an item's bytes can
            // be found again by that id.
            File file = new File(getContext().getCacheDir(), "gallery_" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows are ever served; a reader gets null instead of a cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens a screen the way a pick hands it over: the URI goes into the extra as a string, not as
     * a Uri.
     */
    public static <T extends Activity> T start(Class<T> type, String extra, Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, uri.toString());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
