// Stand-in for org.devio.takephoto.compress.CompressConfig of the TakePhoto library.
package org.devio.takephoto.compress;

import java.io.Serializable;

/**
 * Limits of a compressed picture: its longest side in pixels and its size in bytes.
 */
public class CompressConfig implements Serializable {

    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public CompressConfig create() {
            return config;
        }
    }
}
