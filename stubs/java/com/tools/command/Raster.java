// Helper of the stand-ins for the Gprinter SDK command builders (com.tools.command): a bitmap as
// printer dots, and byte appending.
package com.tools.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * A bitmap scaled to a width in dots, one bit a dot, eight dots a byte from the left (high bit
 * first), rows padded to whole bytes with blank dots. A dot is ink when its pixel is opaque and dark.
 */
final class Raster {

    final int widthBytes;
    final int height;
    final byte[] data;

    Raster(Bitmap bitmap, int width, boolean inkIsOne) {
        height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        widthBytes = (width + 7) / 8;
        data = new byte[widthBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < widthBytes * 8; x++) {
                int p = x < width ? pixels[y * width + x] : Color.WHITE;
                boolean ink = Color.alpha(p) >= 128
                        && Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114 < 128 * 1000;
                if (ink == inkIsOne) data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
    }

    static void add(Vector<Byte> command, byte[] bytes) {
        for (byte b : bytes) command.add(b);
    }

    static void add(Vector<Byte> command, String text) {
        add(command, text.getBytes(Charset.forName("US-ASCII")));
    }
}
