package callbacks;

/**
 * Told whether the crop view's picture loaded.
 */
public interface CropCallback {
    /**
     * onSuccess means the picture loaded; onError means it did not.
     */
    void onSuccess();

    void onError();
}
