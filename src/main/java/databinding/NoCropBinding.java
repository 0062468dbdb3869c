/*
 * Holds seven view references: the root, a back image button, a RecyclerView, a frame layout, two
 * image views and a start button. The constructor stores each argument in its final field.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one screen's layout, found once when the screen is created.
 */
public final class NoCropBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageButton backButton;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it. The
     * binding sets neither.
     */
    public final RecyclerView gradientList;
    public final FrameLayout previewLayer;
    public final ImageView pictureView;
    public final ImageView previewImage;
    public final AppCompatButton startButton;

    public NoCropBinding(RelativeLayout rootView, AppCompatImageButton backButton, RecyclerView gradientList, FrameLayout previewLayer, ImageView pictureView, ImageView previewImage, AppCompatButton startButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.gradientList = gradientList;
        this.previewLayer = previewLayer;
        this.pictureView = pictureView;
        this.previewImage = previewImage;
        this.startButton = startButton;
    }
}
