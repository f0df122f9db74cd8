/*
 * Options picker typed to BmpPickerData items; it only passes its options on to OptionsPickerView.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.BmpPickerData;

public class BmpPickerView extends OptionsPickerView<BmpPickerData>{
    public BmpPickerView(PickerOptions o) {
        super(o);
    }
}
