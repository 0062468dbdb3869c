package com.miteno.croppic.gridMaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a picture with a crop frame kept at the chosen width:height ratio, centred and as large as
 * fits, and movable by dragging. The frame is held in fractions of the turned picture, so a crop
 * maps it onto the full-resolution picture whatever size the view has.
 */
public class CropImageView extends View {
    /** Frame ratios, width : height. */
    public enum CropMode {
        /**
         * The number is the width for a height of 1, so setCropMode always sets ratioHeight to 1.
         */
        RATIO_PANORAMA_1_1(1), RATIO_PANORAMA_2_1(2), RATIO_PANORAMA_3_1(3), RATIO_PANORAMA_4_1(4),
        RATIO_PANORAMA_5_1(5), RATIO_PANORAMA_6_1(6), RATIO_PANORAMA_7_1(7), RATIO_PANORAMA_8_1(8),
        RATIO_PANORAMA_9_1(9), RATIO_PANORAMA_10_1(10);

        public final int ratio;

        CropMode(int ratio) {
            this.ratio = ratio;
        }
    }

    /** Loading and cropping run here, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Size of a crop's result; 0 keeps the cropped region's own size. */
    public int outputWidth;
    public int outputHeight;
    public int compressQuality = 100;
    /** Quarter turns clockwise applied to the picture, 0 to 3. */
    public int quarterTurns;

    private Bitmap bitmap;
    private float ratioWidth = 1;
    private float ratioHeight = 1;
    private float initialFrameScale = 1;
    /** The frame in fractions of the turned picture. */
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The frame's size as a share of the largest that fits; values outside (0, 1] mean 1. */
    public void setInitialFrameScale(float scale) {
        // Example: 0.8 gives a frame 80% of the largest that fits along each side; 0 or 1.5 give
        // 1.
        initialFrameScale = scale > 0 && scale <= 1 ? scale : 1;
        fitFrame();
    }

    public void setCropMode(CropMode mode) {
        ratioWidth = mode.ratio;
        ratioHeight = 1;
        fitFrame();
    }

    /** Any width:height ratio, as a grid's columns:rows. */
    public void setCustomRatio(int ratioX, int ratioY) {
        ratioWidth = ratioX;
        ratioHeight = ratioY;
        fitFrame();
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    /** Code 4 turns the picture a quarter to the left; any other code that many quarters right. */
    public void rotateImage(int code) {
        // Code 4 becomes 3 right turns, the same as one left turn.
        int turns = code == 4 ? 3 : code;
        // Modulo 4 keeps the count in 0 to 3 for any non-negative code.
        quarterTurns = (quarterTurns + turns) % 4;
        if (bitmap != null) {
            // The held bitmap is turned as well, so fitFrame measures the turned size.
            bitmap = turn(bitmap, turns);
        }
        // Refitting recentres the frame, so any earlier drag is lost.
        fitFrame();
    }

    /** Shows a freshly loaded picture, not yet turned. */
    public void setImageBitmap(Bitmap picture) {
        quarterTurns = 0;
        bitmap = picture;
        fitFrame();
    }

    /** The frame as a region of a picture of the given (turned) size. */
    public RectF frameIn(int width, int height) {
        // Example: a frame from 0.25 to 0.75 across a picture 400 wide gives 100 to 300.
        return new RectF(frame.left * width, frame.top * height, frame.right * width, frame.bottom * height);
    }

    /** The picture turned the given number of quarters clockwise. */
    public static Bitmap turn(Bitmap source, int turns) {
        // Whole turns return the same bitmap without making a new one.
        if (turns % 4 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90 * turns);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Centres the largest frame at the ratio that fits, shrunk by initialFrameScale. Example: a
     * 1000×600 picture at 2:1 gives 1000×500, so w = 1 and h ≈ 0.833.
     */
    private void fitFrame() {
        if (bitmap != null) {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float frameWidth = width;
            float frameHeight = width * ratioHeight / ratioWidth;
            // When the frame is taller than the picture, the height becomes the limit. Example:
            // 1:1 on 1000×600 gives 600×600.
            if (frameHeight > height) {
                frameHeight = height;
                frameWidth = height * ratioWidth / ratioHeight;
            }
            float w = frameWidth * initialFrameScale / width;
            float h = frameHeight * initialFrameScale / height;
            frame.set((1 - w) / 2, (1 - h) / 2, (1 + w) / 2, (1 + h) / 2);
        }
        // The view is redrawn even with no picture.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no picture or no layout size there is nothing to fit.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The whole picture fits inside the view with its proportions kept.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        canvas.drawBitmap(bitmap, null, imageRect, paint);
        // The frame in view coordinates.
        RectF shown = new RectF(imageRect.left + frame.left * width, imageRect.top + frame.top * height,
                imageRect.left + frame.right * width, imageRect.top + frame.bottom * height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // These four bands shade the picture outside the frame without overlapping.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, shown.top, paint);
        canvas.drawRect(imageRect.left, shown.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, shown.top, shown.left, shown.bottom, paint);
        canvas.drawRect(shown.right, shown.top, imageRect.right, shown.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of 3 dp.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(shown, paint);
    }

    /** Dragging moves the frame, which stays on the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a first draw imageRect is empty, so touches are not taken.
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The move is turned into fractions of the shown picture, the same units as the frame.
            float dx = (event.getX() - lastX) / imageRect.width();
            float dy = (event.getY() - lastY) / imageRect.height();
            // The clamp keeps the frame within 0 to 1. Example: with left at 0.1, a move of -0.3
            // moves it only by -0.1.
            dx = Math.max(-frame.left, Math.min(1 - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(1 - frame.bottom, dy));
            frame.offset(dx, dy);
            invalidate();
        }
        // Every event, down included, updates the last point, so a drag starts where the finger
        // went down.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps the following touch events coming.
        return true;
    }
}
