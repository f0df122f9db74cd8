// Stand-in for com.contrarywind.view.WheelView of the Android-PickerView wheelview module.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel over its adapter's items. It keeps the selected index, draws the selected item
 * between two dividers with its neighbours above and below, and moves the selection when the user
 * drags or flings it (telling the listener when the finger lifts) or when setCurrentItem is called
 * (without telling the listener).
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    /**
     * Seven rows always show and the count cannot be changed here, whereas the library's WheelView
     * shows 11 rows by default.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int selected;
    private int downSelected;
    /** Drag distance past the selected item, kept within half an item. */
    private float offset;
    private boolean cyclic;
    private boolean centerLabel = true;
    private String label;
    private int textXOffset;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOut.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOut.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(18);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downSelected = selected;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(distanceY);
                return true;
            }

            // A fling moves the selection at once, with no animation, whereas the library's
            // WheelView scrolls smoothly and tells the listener once the wheel comes to rest.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling carries on for a quarter of a second at its speed.
                scrollBy(-velocityY / 4);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selected = Math.max(0, Math.min(selected, count() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        selected = Math.max(0, Math.min(index, count() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    /** In sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            // Multiplies by scaledDensity, so the system font scale applies, whereas the library's
            // setTextSize multiplies by density.
            float px = size * getResources().getDisplayMetrics().scaledDensity;
            paintOut.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        paintOut.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        if (type != null) dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Any positive multiplier is kept here, whereas the library's WheelView limits it to
        // between 1.0 and 4.0.
        if (multiplier > 0) lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setTextXOffset(int x) {
        textXOffset = x;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** true: only the selected item carries the label; false: every item does. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** Unit text after each number, e.g. 年 (used by TimePickerView). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    private String textOf(int index, boolean withLabel) {
        Object item = adapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return withLabel && label != null ? text + label : text;
    }

    private void scrollBy(float dy) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        offset += dy;
        while (offset > h / 2) {
            if (!cyclic && selected == count - 1) { offset = 0; break; }
            selected = (selected + 1) % count;
            offset -= h;
        }
        while (offset < -h / 2) {
            if (!cyclic && selected == 0) { offset = 0; break; }
            selected = (selected - 1 + count) % count;
            offset += h;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A tap without a drag never changes the selection here, whereas in the library's
        // WheelView a tap on a row above or below the centre scrolls to that row.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            offset = 0;
            invalidate();
            if (selected != downSelected && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selected);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f + textXOffset;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (cyclic) index = (index % count + count) % count;
            else if (index < 0 || index >= count) continue;
            Paint paint = i == 0 ? paintCenter : paintOut;
            String text = textOf(index, i == 0 || !centerLabel);
            // Rows are drawn flat and at full size, whereas the library draws them on a drum,
            // squashing rows more the further they are from the centre.
            float y = centerY + i * h - offset;
            canvas.drawText(text, cx, y - (paint.descent() + paint.ascent()) / 2, paint);
            Object item = adapter.getItem(index);
            Bitmap bitmap = item instanceof IPickerViewData ? ((IPickerViewData) item).getLeftBitmap() : null;
            if (bitmap != null) {
                float size = paint.getTextSize();
                float right = cx - paint.measureText(text) / 2 - size / 2;
                canvas.drawBitmap(bitmap, null, new RectF(right - size, y - size / 2, right, y + size / 2), null);
            }
        }
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float half = paintCenter.measureText(textOf(selected, true)) / 2 + paintCenter.getTextSize() / 2;
            left = cx - half;
            right = cx + half;
        }
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paintDivider);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paintDivider);
    }
}
