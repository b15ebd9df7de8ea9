/*
 * Holds the two anchor points of a chart drawing in screen coordinates and converts them to and
 * from the chart values and times stored in a ToolDrawInfo. A drawing begins with start and is
 * shaped by onTouch while active. Commit then turns the points into values and times and clears
 * the active flag. Calling load and then restore rebuilds the points from saved info. Subclasses
 * supply the title and the drawing, and the multiTouch, moving, selectable, lockedToSubChart and
 * processedTouch flags change how touches move the points.
 */
package fcl.garnetec.tool;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;

/**
 * Base class for chart drawing tools: tracks the two anchor points
 * and stores their position in a ToolDrawInfo
 */
public abstract class DrawTool {
    /**
     * HANDLE_RATIO sets how far a two-finger drawing's end point starts from its start point;
     * INSET_RATIO shrinks the selection box.
     */
    private static final float HANDLE_RATIO = 0.2f;
    private static final float INSET_RATIO = 0.25f;

    protected ChartView chartView;
    protected final PointF startPoint = new PointF();
    protected final PointF endPoint = new PointF();
    protected SubChart subChart;

    protected ToolDrawInfo info = new ToolDrawInfo();

    public final boolean isCompleted() {
        return completed;
    }

    /**
     * Once this is set, commit returns true without saving the points again.
     */
    protected boolean completed;
    private boolean touchDown;
    private boolean selecting;

    protected boolean active;
    protected boolean lockedToSubChart;
    protected boolean moving;
    protected boolean selectable;
    protected boolean processedTouch;
    protected boolean multiTouch;

    private final PointF lastTouch = new PointF();

    public DrawTool(ChartView chartView) {
        this.chartView = chartView;
    }


    abstract public String getToolTitle();

    public final void reset() {
        active = false;
        touchDown = false;
    }

    /**
     * Must come before restore, which reads positions from this sub chart.
     */
    public final void load(SubChart subChart, ToolDrawInfo info) {
        this.subChart = subChart;
        this.info = info;
    }

    public final void restore() {
        // Stored times are converted to data indices and then made relative to the first visible
        // candle before becoming x positions. Stored values become y positions on the sub chart.
        int chartBegin = chartView.getCurrentStartIndex();
        int bi = chartView.getValueInfoIndexByTime(info.beginPrintTime, info.beginBaseTime);
        int ei = chartView.getValueInfoIndexByTime(info.endPrintTime, info.endBaseTime);

        float bex = chartView.getCandleXPositionByIndex(bi - chartBegin);
        float eex = chartView.getCandleXPositionByIndex(ei - chartBegin);
        float bey = subChart.getYPositionByValue(info.beginValue);
        float eey = subChart.getYPositionByValue(info.endValue);

        startPoint.x = bex;
        startPoint.y = bey;
        endPoint.x = eex;
        endPoint.y = eey;
        // A restored drawing is active but waits for a fresh touch down before it moves.
        active = true;
        touchDown = false;
        selecting = false;
    }

    /**
     * Start the drawing at the given point and set the active flag
     */
    public final void start(PointF point) {

        // Only x is converted by the chart view; y stays the raw touch position.
        startPoint.x = chartView.getCandleXPositionByTouchX(point.x);
        startPoint.y = point.y;

        subChart = chartView.getSubChartByYPosition(point.y);

        // With two fingers, the end point starts 20 percent of the chart size away from the start
        // point, toward the chart centre. For example, a width of 500 with centre 250 and a start
        // x of 100 gives an end x of 200. With one finger, both points start together.
        if (multiTouch && subChart != null) {
            RectF chartRect = subChart.getChartRect();
            if (startPoint.x < chartRect.centerX()) {
                endPoint.x = startPoint.x + chartRect.width() * HANDLE_RATIO;
            } else {
                endPoint.x = startPoint.x - chartRect.width() * HANDLE_RATIO;
            }
            if (startPoint.y < chartRect.centerY()) {
                endPoint.y = startPoint.y + chartRect.height() * HANDLE_RATIO;
            } else {
                endPoint.y = startPoint.y - chartRect.height() * HANDLE_RATIO;
            }
        } else {
            endPoint.x = startPoint.x;
            endPoint.y = startPoint.y;
        }

        info.toolTitle = this.getToolTitle();
        info.chartType = chartView.getChartType();

        active = true;
    }

    /**
     * Update the tool points from a touch event
     */
    public final void onTouch(MotionEvent me) {

        if (!active) return;

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
            if (me.getPointerCount() == 1) {
                touchDown = false;
                selecting = false;
            }
        }
        // Points change only between a touch down and the final up.
        if (!touchDown) return;

        float startX = startPoint.x, startY = startPoint.y, endX = endPoint.x, endY = endPoint.y;
        // Pointer id 0 drives the end point and id 1 drives the start point, whatever index they
        // have in the event.
        int pid = me.getPointerId(0);
        if (pid == 0) {
            if (processedTouch) {
                endX = chartView.getProcessedTouchX(me.getX(0));
                endY = chartView.getProcessedTouchY(me.getY(0));
            } else {
                endX = me.getX(0);
                endY = me.getY(0);
            }
        } else if (pid == 1) {
            if (processedTouch) {
                startX = chartView.getProcessedTouchX(me.getX(0));
                startY = chartView.getProcessedTouchY(me.getY(0));
            } else {
                startX = me.getX(0);
                startY = me.getY(0);
            }
        }
        if (multiTouch && me.getPointerCount() >= 2) {
            pid = me.getPointerId(1);
            if (pid == 0) {
                if (processedTouch) {
                    endX = chartView.getProcessedTouchX(me.getX(1));
                    endY = chartView.getProcessedTouchY(me.getY(1));
                } else {
                    endX = me.getX(1);
                    endY = me.getY(1);
                }
            } else if (pid == 1) {
                if (processedTouch) {
                    startX = chartView.getProcessedTouchX(me.getX(1));
                    startY = chartView.getProcessedTouchY(me.getY(1));
                } else {
                    startX = me.getX(1);
                    startY = me.getY(1);
                }
            }
        }
        // A single-finger down inside the inner half of the drawing's box selects the drawing for
        // dragging. For example, a box from (0,0) to (200,100) shrinks by 50 and 25 on each side
        // to (50,25)-(150,75).
        if (selectable && me.getAction() == MotionEvent.ACTION_DOWN && me.getPointerCount() == 1) {
            RectF b = new RectF(Math.min(startPoint.x, endPoint.x), Math.min(startPoint.y, endPoint.y), Math.max(startPoint.x, endPoint.x), Math.max(startPoint.y, endPoint.y));
            b.inset(b.width() * INSET_RATIO, b.height() * INSET_RATIO);
            if (b.contains(me.getX(), me.getY())) {
                selecting = true;
            } else {
                selecting = false;
            }
        }
        // While dragging, a down keeps both points in place, and a move shifts both by the
        // finger's travel since the last event. For example, a last touch of (100,50) and a
        // current touch of (110,45) move each point by (+10,-5).
        if (moving || selecting) {
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                startX = startPoint.x;
                startY = startPoint.y;
                endX = endPoint.x;
                endY = endPoint.y;
            } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
                startX = startPoint.x + me.getX() - lastTouch.x;
                startY = startPoint.y + me.getY() - lastTouch.y;
                endX = endPoint.x + me.getX() - lastTouch.x;
                endY = endPoint.y + me.getY() - lastTouch.y;
            }
        }
        // The last touch is saved before the checks below, so a move that is refused is not added
        // to the next one.
        lastTouch.x = me.getX();
        lastTouch.y = me.getY();

        SubChart bsc = chartView.getSubChartByYPosition(startY);
        SubChart esc = chartView.getSubChartByYPosition(endY);
        // A locked drawing ignores moves that would put either point in another sub chart.
        if (lockedToSubChart) {
            if (bsc != subChart || esc != subChart) return;
        }
        subChart = esc;
        // Vertical changes are kept even when the check below fails. The x values change only
        // while both x positions map to a ValueInfo.
        startPoint.y = startY;
        endPoint.y = endY;

        ValueInfo bvi = chartView.getValueInfoByXPosition(startX);
        ValueInfo evi = chartView.getValueInfoByXPosition(endX);
        if (bvi == null || evi == null) return;
        startPoint.x = startX;
        endPoint.x = endX;
    }

    /**
     * Draw the tool shape
     */
    public abstract void draw(Canvas canvas);

    private final static long dashPeriodMs = 10;
    private final static float[] DASH_PATTERN = new float[]{12, 8};
    /**
     * One effect is made for each phase offset, 20 in all from the 12 on, 8 off pattern.
     */
    private final static android.graphics.DashPathEffect[] dashEffects = new android.graphics.DashPathEffect[(int) (DASH_PATTERN[0] + DASH_PATTERN[1])];

    static {
        for (int i = 0; i < dashEffects.length; ++i) {
            dashEffects[i] = new android.graphics.DashPathEffect(DASH_PATTERN, i);
        }
    }

    protected final android.graphics.DashPathEffect currentDashEffect() {
        // The phase steps every 10 ms and cycles every 200 ms, so successive draws show moving
        // dashes.
        return dashEffects[(int) ((System.currentTimeMillis() / dashPeriodMs) % dashEffects.length)];
    }

    public RectF getBounds() {
        // Returns null here, so callers must handle a drawing without bounds.
        return null;
    }

    /**
     * Save the drawing info to object
     */
    public final boolean commit() {
        // Checks run in order. An inactive tool fails, and a completed one succeeds without
        // saving. A missing sub chart, a zero-length two-finger drawing, or an x position with no
        // ValueInfo then fails and leaves the tool active.
        if (!active) {
            return false;
        }
        if (completed) {
            return true;
        }
        if (subChart == null) {
            return false;
        }
        if (multiTouch && startPoint.equals(endPoint)) return false;
        ValueInfo bvi = chartView.getValueInfoByXPosition(startPoint.x);
        ValueInfo evi = chartView.getValueInfoByXPosition(endPoint.x);
        if (bvi == null || evi == null) return false;
        // Values come from the y positions on the sub chart, and times come from the data under
        // each x position.
        info.parentTitle = subChart.getTitle();
        info.beginValue = subChart.getValueByYPosition(startPoint.y);
        info.endValue = subChart.getValueByYPosition(endPoint.y);
        info.beginPrintTime = bvi.printTime;
        info.beginBaseTime = bvi.baseTime;
        info.endPrintTime = evi.printTime;
        info.endBaseTime = evi.baseTime;
        active = false;
        touchDown = false;
        return true;
    }

    public final ToolDrawInfo getInfo() {
        return info;
    }
}
