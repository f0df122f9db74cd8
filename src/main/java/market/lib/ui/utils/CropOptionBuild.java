package market.lib.ui.utils;

import org.devio.takephoto.model.CropOptions;

/**
 * Crop settings for TakePhoto's pick-and-crop calls, using TakePhoto's own crop screen.
 */
public class CropOptionBuild {
    private static CropOptionBuild instance;

    public static CropOptionBuild $() {
        if (instance == null) instance = new CropOptionBuild();
        return instance;
    }

    /**
     * A square crop of size x size pixels, for pictures shown in a circle.
     */
    public CropOptions buildCircleOpt(int size) {
        return new CropOptions.Builder()
                .setAspectX(1).setAspectY(1)
                .setOutputX(size).setOutputY(size)
                .setWithOwnCrop(true)
                .create();
    }

    /**
     * A width x height crop, in that aspect.
     */
    public CropOptions buildRectOpt(int width, int height) {
        return new CropOptions.Builder()
                .setAspectX(width).setAspectY(height)
                .setOutputX(width).setOutputY(height)
                .setWithOwnCrop(true)
                .create();
    }
}
