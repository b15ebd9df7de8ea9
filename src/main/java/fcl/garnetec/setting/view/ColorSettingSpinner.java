/*
 * Shows a color as a filled rounded box and, when tapped, opens an AmbilWarnaDialog seeded with
 * the current color. The color lives in the package-visible color field, which setColor updates
 * and onDraw paints. The picker's listener, SpinnerColorListener, is built around this view, and a
 * registered OnColorChangeListener is held beside it.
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

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorSettingSpinner extends LinearLayout implements View.OnClickListener
{
    OnColorChangeListener colorChangeListener;
    /**
     * Starts as opaque white until changed.
     */
    int color = Color.WHITE;
    private Paint paint = new Paint();
    private RectF rect = new RectF();
    private int cornerRadius;

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = color;
        // Only repaints; no listener is called from here.
        invalidate();
    }

    public ColorSettingSpinner(Context context)
    {
        super(context);
        setupView();
    }

    public ColorSettingSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setupView();
    }

    private void setupView()
    {
        // LinearLayout skips onDraw by default, so without this flag the color box would never be
        // painted.
        setWillNotDraw(false);
        // 5dp converted to pixels, e.g. a density of 2.0 gives 10 px.
        cornerRadius = Math.round(5f * getResources().getDisplayMetrics().density);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        new AmbilWarnaDialog(getContext(), color, new SpinnerColorListener(this)).show();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(color);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener)
    {
        this.colorChangeListener = onColorChangeListener;
    }

    public interface OnColorChangeListener
    {
        void onColorChange(ColorSettingSpinner spinner);
    }

}
