// Stand-in for org.devio.takephoto.model.TResult of the TakePhoto library.
package org.devio.takephoto.model;

/**
 * What TakePhoto hands its listener: the picture taken, or null on a failure.
 */
public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
