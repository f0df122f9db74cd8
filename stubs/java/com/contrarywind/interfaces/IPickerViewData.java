// Stand-in for com.contrarywind.interfaces.IPickerViewData of the Android-PickerView wheelview module
// (with the project's getLeftBitmap(), drawn left of the text).
package com.contrarywind.interfaces;

import android.graphics.Bitmap;

/**
 * A wheel item that supplies its own text, and optionally a bitmap shown before it.
 */
public interface IPickerViewData {

    String getPickerViewText();

    Bitmap getLeftBitmap();
}
