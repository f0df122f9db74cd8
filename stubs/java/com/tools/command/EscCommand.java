// Stand-in for com.tools.command.EscCommand of the Gprinter SDK: builds ESC/POS receipt commands.
package com.tools.command;

import android.graphics.Bitmap;

import java.util.Vector;

/**
 * ESC/POS bytes: ESC @ initialises, GS v 0 prints a raster image, LF prints and feeds a line.
 */
public class EscCommand {

    private final Vector<Byte> command = new Vector<>();

    public void addInitializePrinter() {
        Raster.add(command, new byte[]{0x1B, 0x40});
    }

    /**
     * @param nWidth width in dots the bitmap is scaled to
     * @param nMode  0 normal, 1 double width, 2 double height, 3 both
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        Raster raster = new Raster(bitmap, nWidth, true);
        Raster.add(command, new byte[]{0x1D, 0x76, 0x30, (byte) nMode,
                (byte) raster.widthBytes, (byte) (raster.widthBytes >> 8),
                (byte) raster.height, (byte) (raster.height >> 8)});
        Raster.add(command, raster.data);
    }

    public void addPrintAndLineFeed() {
        command.add((byte) 0x0A);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
