package market.lib.ui.widget.swipe;

/**
 * Told when a row starts being swiped; isLeft is true for a swipe to the left (opening).
 */
public interface OnItemSwipeListener {
    void onSwipe(boolean isLeft);
}
