/*
 * A view that inflates the chart action buttons into itself and forwards each pressed button's
 * ButtonTag to the listener given at construction.
 */
package fcl.garnetec;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The chart's action bar (braterex_chart_layout_custom_action); each button hands its tag to the
 * listener.
 */
public class ChartCustomActionLayout extends LinearLayout {
    public enum ButtonTag {
        FIBONACCI_RETRACEMENT, ABC_WAVE, PYTHAGORAS_ANGLE, PYTHAGORAS_SUPPORT, ALARM, TEXT, PRICE_LINE,
        RANGE_SELECTION, RESET, ERASER, EDIT_SHAPE, ERASER_CLOSE
    }

    private final ButtonTagListener listener;

    public ChartCustomActionLayout(Context context, ButtonTagListener listener) {
        super(context);
        this.listener = listener;
        // inflate attaches the layout's views to this view.
        inflate(context, R.layout.braterex_chart_layout_custom_action, this);
    }

    /**
     * The tag goes straight to the listener with no filtering.
     */
    public void onButtonClicked(ButtonTag tag) {
        listener.onButtonTag(tag);
    }
}
