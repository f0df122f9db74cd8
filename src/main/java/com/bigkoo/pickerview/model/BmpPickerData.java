/*
 * Picker item carrying a text and two bitmaps; the wheel reads the text through getPickerViewText
 * and gets the selected bitmap as its left bitmap.
 */
package com.bigkoo.pickerview.model;

import android.graphics.Bitmap;

import com.contrarywind.interfaces.IPickerViewData;

public class BmpPickerData implements IPickerViewData {

    private Bitmap selectedBmp;
    private Bitmap unSelectBmp;
    private String text;

    public BmpPickerData(Bitmap selectedBmp, Bitmap unSelectBmp, String text) {
        this.selectedBmp = selectedBmp;
        this.unSelectBmp = unSelectBmp;
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }

    @Override
    public Bitmap getLeftBitmap() {
        return selectedBmp;
    }

}
