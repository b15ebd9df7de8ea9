/*
 * Marks bars where the radar value rises or falls compared with the previous visible bar. It draws
 * a scaled arrow bitmap with the value as a label, and it shades columns whose trend is 2. Data is
 * copied from valueList into radarBars only while isAvailable holds, and any update rebuilds the
 * whole list. updateMaxMinValue pads the price range so arrows fit above and below the bars.
 * onCalcXY decides which bars show an arrow and where, and onDraw and onDrawBackground draw only
 * from those cached results.
 */
package fcl.garnetec.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.R;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;

public class TRadarChart extends OverlayChart {
    private static final int TEXT_SIZE = 24;
    private static final float RANGE_PADDING_RATIO = 0.20f;
    private static final int ARROW_OFFSET = 3;
    public final static String TITLE = SubChartBundle.decodeString("");

    /**
     * Holds one entry per bar of valueList while the chart is available. The list is empty
     * otherwise.
     */
    private ArrayList<RadarBar> radarBars = new ArrayList<>();
    /**
     * Decoded once in the constructor and reused by onDraw and the setting box.
     */
    private Bitmap upArrow, downArrow;
    /**
     * Reusable rectangles that are set again before each bitmap draw.
     */
    private Rect srcRect;
    private RectF dstRect;

    @Override
    public String getTitle() {
        return ValueInfo.xorDecode("");
    }

    public TRadarChart(ChartView chartView) {
        super(chartView);
        upArrow = BitmapFactory.decodeResource(chartView.getResources(), R.drawable.chart_arrow_up_big);
        downArrow = BitmapFactory.decodeResource(chartView.getResources(), R.drawable.chart_arrow_down_big);
        srcRect = new Rect();
        dstRect = new RectF();
    }

    @Override
    public void updateMaxMinValue(int sIndex, int eIndex) {
        super.updateMaxMinValue(sIndex, eIndex);
        // Uses each visible bar's full high and low so that arrows anchored at those prices stay
        // inside the range.
        for (int i = startIndex; i <= endIndex; i++) {
            maxValue = Math.max(maxValue, valueList.get(i).high);
            minValue = Math.min(minValue, valueList.get(i).low);
        }

        // Leave room above and below the bars for the arrows and labels
        double padding = ((maxValue - minValue) / 2.0f) * RANGE_PADDING_RATIO;
        // Example: a max of 200 and a min of 100 give padding (100 / 2) * 0.20 = 10, so the range
        // becomes 90 to 210.
        maxValue += padding;
        minValue -= padding;
    }

    @Override
    public boolean isAvailable() {
        return chartView.getChartType() == 1;
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        // Every realtime update rebuilds all bars from valueList, so no incremental state needs to
        // be kept.
        onProcessSnapshotData();
    }

    @Override
    public void onProcessSnapshotData() {
        radarBars.clear();
        // The list is cleared before the check, so an unavailable chart is left with no bars
        // instead of stale ones.
        if (!isAvailable()) return;
        for (int i = 0; i < valueList.size(); i++) {
            RadarBar radarBar = new RadarBar(this);
            radarBar.open = valueList.get(i).open;
            radarBar.high = valueList.get(i).high;
            radarBar.low = valueList.get(i).low;
            radarBar.close = valueList.get(i).close;
            radarBar.tradarValue = valueList.get(i).tradar;
            radarBar.trend = valueList.get(i).tradarTrend;
            radarBars.add(radarBar);
        }
    }

    @Override
    public void onCalcXY(RectF area) {
        super.onCalcXY(area);
        final int count = endIndex - startIndex + 1;
        RadarBar lastRadarBar = null;
        for (int i = 0; i < count; i++) {
            RadarBar radarBar = radarBars.get(startIndex + i);
            radarBar.x = chartRect.left + itemWidth * (i + 0.5f);
            // An arrow is shown only where the value changed from the previous bar
            if (lastRadarBar == null || radarBar.tradarValue == -1) {
                radarBar.visible = false;
            } else {
                // A rise anchors the arrow at the bar's low in the up color, and a fall anchors it
                // at the high in the down color. For example, values 3 then 5 give an up arrow
                // under the second bar's low. Equal values show nothing.
                if (lastRadarBar.tradarValue < radarBar.tradarValue) {
                    radarBar.y = getYPositionByValue(radarBar.low);
                    radarBar.color = chartView.getChartTheme().upColor;
                    radarBar.visible = true;
                } else if (lastRadarBar.tradarValue > radarBar.tradarValue) {
                    radarBar.y = getYPositionByValue(radarBar.high);
                    radarBar.color = chartView.getChartTheme().downColor;
                    radarBar.visible = true;
                } else {
                    radarBar.visible = false;
                }
            }
            // The reference moves to every bar, including hidden ones, so the next bar is compared
            // against a bar whose value is -1 as well.
            lastRadarBar = radarBar;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears any paint state left by earlier drawing, so that only the text settings below
        // apply.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(TEXT_SIZE);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = startIndex; i <= endIndex; i++) {
            RadarBar radarBar = radarBars.get(i);
            if (!radarBar.visible) continue;
            paint.setColor(radarBar.color);
            // The arrow direction is told apart by the color stored in onCalcXY.
            if (radarBar.color == chartView.getChartTheme().upColor) {
                srcRect.set(0, 0, upArrow.getWidth(), upArrow.getHeight());
                // The bitmap is scaled to the slot width with its aspect ratio kept. For example,
                // a 40x60 bitmap and an itemWidth of 20 give a 20x30 destination.
                dstRect.set(0, 0, itemWidth, upArrow.getHeight() * itemWidth / upArrow.getWidth());
                float transY = radarBar.y + ARROW_OFFSET;
                // The canvas is shifted so that the arrow is centred on x at transY, and the next
                // translate undoes the shift before the label is drawn.
                canvas.translate(radarBar.x - dstRect.right / 2, transY);
                canvas.drawBitmap(upArrow, srcRect, dstRect, paint);
                canvas.translate(-radarBar.x + dstRect.right / 2, -transY);
                // The label sits below the arrow. Subtracting the negative ascent moves the
                // baseline down by the text's height above it.
                canvas.drawText(new StringBuilder().insert(0, "").append(radarBar.tradarValue).toString(),
                        radarBar.x, transY + dstRect.bottom + ARROW_OFFSET - paint.ascent(), paint);
            } else {
                srcRect.set(0, 0, downArrow.getWidth(), downArrow.getHeight());
                dstRect.set(0, 0, itemWidth, downArrow.getHeight() * itemWidth / downArrow.getWidth());
                // The down arrow's top is placed so that the arrow ends ARROW_OFFSET above the
                // bar's high.
                float transY = radarBar.y - ARROW_OFFSET - dstRect.bottom;
                canvas.translate(radarBar.x - dstRect.right / 2, transY);
                canvas.drawBitmap(downArrow, srcRect, dstRect, paint);
                canvas.translate(-radarBar.x + dstRect.right / 2, -transY);
                // The label sits above the arrow, with its baseline raised by the descent so that
                // the text clears the bitmap.
                canvas.drawText(new StringBuilder().insert(0, "").append(radarBar.tradarValue).toString(),
                        radarBar.x, transY - ARROW_OFFSET - paint.descent(), paint);
            }
        }
    }

    @Override
    public void onDrawBackground(Canvas canvas, RectF clipRect) {
        paint.reset();
        paint.setColor(0xFFF2F2F2);
        // Bars with trend 2 get a light grey column across the whole height of clipRect, one slot
        // wide.
        for (int i = startIndex; i <= endIndex; i++) {
            RadarBar radarBar = radarBars.get(i);
            if (radarBar.trend == 2) {
                canvas.drawRect(radarBar.x - itemWidth / 2.0f, clipRect.top, radarBar.x + itemWidth / 2.0f, clipRect.bottom, paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        // Shows both arrow bitmaps followed by the title.
        settingBox.begin(canvas, x, y)
                .addBitmap(upArrow)
                .addBitmap(downArrow)
                .addText(getTitle())
                .end();
    }
}
