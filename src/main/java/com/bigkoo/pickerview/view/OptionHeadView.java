/*
 * Plain holder for a head icon and a text view, both public and null until assigned.
 */
package com.bigkoo.pickerview.view;

import android.widget.ImageView;
import android.widget.TextView;

public class OptionHeadView {

    public ImageView icon;
    public TextView dec;
}
