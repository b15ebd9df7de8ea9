/*
 * Shows a line width as a black line on a white rounded box and steps through four preset widths
 * on click. lineWidth, widthIndex and changeListener are package-visible so LineWidthClickListener
 * can advance them. setLineWidth maps any width to the nearest lower preset index but keeps the
 * exact width for drawing.
 */
package fcl.garnetec.setting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LineWidthSettingSpinner extends LinearLayout
{
    OnLineWidthChangeListener changeListener;
    float lineWidth;
    /**
     * Index into LINE_WIDTHS that the next click advances from; it is -1 after setLineWidth with a
     * width below 2.
     */
    int widthIndex;
    private Paint paint = new Paint();
    private RectF rect = new RectF();
    private int radius;
    private int padding;

    /**
     * Presets in ascending order, which the search in setLineWidth relies on.
     */
    static final float[] LINE_WIDTHS = new float[]{2f, 3f, 5f, 8f};

    private View.OnClickListener clickListener = new LineWidthClickListener(this);

    public float getLineWidth()
    {
        return lineWidth;
    }

    public void setLineWidth(float w)
    {
        this.lineWidth = w;
        // Finds the last preset not above w: 4f stops at 5f and gives index 1, 8f or 10f leave
        // index 3, and 1f stops at index 0 and gives -1, so the next click selects 2f.
        widthIndex = LINE_WIDTHS.length - 1;
        for (int i = 0; i < LINE_WIDTHS.length; i++)
        {
            if (LINE_WIDTHS[i] > lineWidth)
            {
                widthIndex = i - 1;
                break;
            }
        }
        invalidate();
    }

    public LineWidthSettingSpinner(Context context)
    {
        super(context);
        setupView();
    }

    public LineWidthSettingSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setupView();
    }

    private void setupView()
    {
        setWillNotDraw(false);
        setOnClickListener(clickListener);
        radius = Math.round(5f * getResources().getDisplayMetrics().density);
        padding = Math.round(7f * getResources().getDisplayMetrics().density);
        // Default drawn width until setLineWidth is called; widthIndex stays 0 to match it.
        lineWidth = LINE_WIDTHS[0];
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(Color.BLACK);
        // The stroke width is applied in raw pixels and is not scaled by density.
        paint.setStrokeWidth(lineWidth);
        // Horizontal line through the vertical center, inset by padding on both sides.
        canvas.drawLine(padding, rect.centerY(), rect.right - padding, rect.centerY(), paint);
    }

    public void setOnLineWidthChangeListener(OnLineWidthChangeListener onLineWidthChangeListener)
    {
        this.changeListener = onLineWidthChangeListener;
    }

    public interface OnLineWidthChangeListener
    {
        void onLineWidthChange(LineWidthSettingSpinner spinner);
    }
}
