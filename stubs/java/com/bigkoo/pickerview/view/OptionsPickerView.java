// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView (one column).
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A dialog with one wheel over the list given to setPicker; submit hands the selected index to the
 * options listener (the absent second and third columns report 0).
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private final WheelView wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        initAnim();
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        initTopBar(this);
        wheel = (WheelView) findViewById(R.id.pickerview_options1);
        initWheel(wheel);
    }

    public void setPicker(final List<T> items) {
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(T o) {
                return items.indexOf(o);
            }
        });
        wheel.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
        dismiss();
    }
}
