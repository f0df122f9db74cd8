// Stand-in for org.devio.takephoto.model.TImage of the TakePhoto library.
package org.devio.takephoto.model;

/**
 * A picture that TakePhoto produced: the path of the cropped (and compressed) file.
 */
public class TImage {

    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
