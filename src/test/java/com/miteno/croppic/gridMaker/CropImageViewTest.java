/*
 * Checks that loading a Uri with no file behind it into the crop view ends in the error callback
 * and never the success one.
 */
package com.miteno.croppic.gridMaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.miteno.croppic.Screens;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tasks.LoadImageTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {
    private CropImageView view;
    /**
     * Slot 0 is set by onSuccess and slot 1 by onError, so a test can tell which callback ran.
     */
    private final boolean[] loaded = new boolean[2];

    @Before
    public void setUp() {
        view = new CropImageView(RuntimeEnvironment.getApplication(), null);
    }

    private void load(Uri uri) throws Exception {
        view.executor.submit(new LoadImageTask(view, uri, new callbacks.CropCallback() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onError() {
                loaded[1] = true;
            }
        }));
        // Waits for the task on the view's executor, then runs the callback it posted to the main
        // looper; before this step both flags are still false.
        Screens.drain(view.executor);
    }

    @Test
    public void anUnreadablePictureReportsAnError() throws Exception {
        load(Uri.fromFile(new File("/no/such/picture.png")));
        assertTrue(loaded[1]);
        assertFalse(loaded[0]);
    }
}
