// Stand-in for com.tools.command.CpclCommand of the Gprinter SDK: builds CPCL commands.
package com.tools.command;

import android.graphics.Bitmap;

import java.util.Vector;

/**
 * CPCL lines: the "! offset dpi dpi height qty" header, CG (binary graphics, a 1 bit prints a dot)
 * and PRINT.
 */
public class CpclCommand {

    private final Vector<Byte> command = new Vector<>();

    /** @param height label height in dots, @param qty copies */
    public void addInitializePrinter(int height, int qty) {
        Raster.add(command, "! 0 200 200 " + height + " " + qty + "\r\n");
    }

    /** @param nWidth width in dots the bitmap is scaled to */
    public void addCGraphics(int x, int y, int nWidth, Bitmap bitmap) {
        Raster raster = new Raster(bitmap, nWidth, true);
        Raster.add(command, "CG " + raster.widthBytes + " " + raster.height + " " + x + " " + y + " ");
        Raster.add(command, raster.data);
        Raster.add(command, "\r\n");
    }

    public void addPrint() {
        Raster.add(command, "PRINT\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
