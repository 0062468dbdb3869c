package com.miteno.croppic.gridMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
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
    private final boolean[] loaded = new boolean[2];
    private Bitmap cropped;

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
        Screens.drain(view.executor);
    }

    private void crop(Uri uri) throws Exception {
        view.executor.submit(new cropping.CropBitmapTask(view, uri, new cropcallback.CropCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                cropped = bitmap;
            }
        }));
        Screens.drain(view.executor);
    }

    @Test
    public void cropsTheCentredFrameAtTheModesRatio() throws Exception {
        Uri picture = Screens.picture(1000, 400);
        load(picture);
        assertTrue(loaded[0]);
        view.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_3_1);
        crop(picture);
        assertEquals(1000, cropped.getWidth());
        assertEquals(333, cropped.getHeight());
        // The frame skips the blue bands: its top and bottom rows are the picture's green middle.
        assertEquals(Color.GREEN, cropped.getPixel(500, 0));
        assertEquals(Color.GREEN, cropped.getPixel(500, 332));
        assertEquals(Color.RED, cropped.getPixel(10, 160));
    }

    @Test
    public void rotationTurnsThePictureAndTheCrop() throws Exception {
        Uri picture = Screens.picture(1000, 400);
        load(picture);
        view.rotateImage(1);
        assertEquals(400, view.getImageBitmap().getWidth());
        assertEquals(1000, view.getImageBitmap().getHeight());
        view.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_2_1);
        crop(picture);
        assertEquals(400, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        view.setCropMode(CropImageView.CropMode.RATIO_PANORAMA_1_1);
        view.rotateImage(4);
        assertEquals(1000, view.getImageBitmap().getWidth());
    }

    @Test
    public void anUnreadablePictureReportsAnError() throws Exception {
        load(Uri.fromFile(new File("/no/such/picture.png")));
        assertTrue(loaded[1]);
        assertFalse(loaded[0]);
        assertNull(view.getImageBitmap());
    }
}
