// Stand-in for com.tools.command.LabelCommand of the Gprinter SDK: builds TSPL label commands.
package com.tools.command;

import android.graphics.Bitmap;

import java.util.Vector;

/**
 * TSPL lines: SIZE, CLS, BITMAP (overwrite mode, a 0 bit prints a dot) and PRINT.
 */
public class LabelCommand {

    private final Vector<Byte> command = new Vector<>();

    /** Label width and height in mm. */
    public void addSize(int width, int height) {
        Raster.add(command, "SIZE " + width + " mm," + height + " mm\r\n");
    }

    public void addCls() {
        Raster.add(command, "CLS\r\n");
    }

    /** @param nWidth width in dots the bitmap is scaled to */
    public void addBitmap(int x, int y, int nWidth, Bitmap bitmap) {
        Raster raster = new Raster(bitmap, nWidth, false);
        Raster.add(command, "BITMAP " + x + "," + y + "," + raster.widthBytes + "," + raster.height + ",0,");
        Raster.add(command, raster.data);
        Raster.add(command, "\r\n");
    }

    public void addPrint(int copies) {
        Raster.add(command, "PRINT " + copies + "\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
