// Stand-in for com.bigkoo.pickerview.listener.CustomListener of the modified Android-PickerView
// (with the project's customHeadLayout).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the caller's own picker layout, and head layout, once they are inflated.
 */
public interface CustomListener {

    void customLayout(View v);

    void customHeadLayout(View v);
}
