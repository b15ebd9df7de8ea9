/*
 * Builds and draws a three-line-break chart. copyValues rebuilds the block list from a full bar
 * series, and appendLastValue updates it for the newest bar. After the first block, both keep only
 * closes that extend the current run or break past the range of the last three blocks. Each
 * accepted bar goes into toValues together with one BreakLineBlock, so the two lists grow in step
 * and share indexes. updateMaxMinValue widens the value range over the visible blocks, and
 * onCalcXY turns each visible block into a colored rectangle one item wide. onDraw fills those
 * rectangles, so onCalcXY must run before it.
 */
package fcl.garnetec.primary;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.MultiPeriodAverage;

import java.util.ArrayList;

//三值转折
public class ThreeBreakLineChart extends PrimaryChart {
    public static final String TITLE = SubChart.decodeString("");
    private static final String EMPTY_TEXT = "";
    /**
     * Close of the newest input bar, whether or not that bar formed a block; onDrawSettingBox
     * displays it.
     */
    private double lastClose;
    /**
     * Holds one block per entry added to toValues, in the same order; an up block always has its
     * close above its base, and a down block has its close below its base.
     */
    private ArrayList<BreakLineBlock> blocks = new ArrayList<>();

    /**
     * Rebuilds both lists from scratch by clearing toValues and blocks, then walking fromValues in
     * order; a bar is kept only when it adds a block, so bars with an unchanged close or a
     * too-small reversal never reach toValues.
     */
    @Override
    public void copyValues(ArrayList<ValueInfo> toValues, ArrayList<ValueInfo> fromValues) {
        toValues.clear();
        this.blocks.clear();
        
        // Empty input leaves lastClose at its previous value.
        if (fromValues.size() > 0) {
            this.lastClose = fromValues.get(fromValues.size() - 1).close;
        }

        for (int i = 0; i < fromValues.size(); i++) {
            ValueInfo fromValue = fromValues.get(i);
            
            // Until a block exists, a bar whose open equals its close is skipped and the next bar
            // is tried as the first; otherwise open-to-close becomes the first block, marked up
            // when the close is higher.
            if (this.blocks.size() == 0) {
                //此为第一根，开盘收盘相等就不计算
                if (fromValue.open != fromValue.close) {
                    toValues.add(fromValue);

                    BreakLineBlock newBlock = new BreakLineBlock(this);
                    newBlock.base = fromValue.open;
                    newBlock.close = fromValue.close;
                    newBlock.up = newBlock.base < newBlock.close;
                    this.blocks.add(newBlock);
                }
            } else {
                //不是第一根
                double preClose = this.blocks.get(this.blocks.size() - 1).close;
                // A close equal to the last block's close neither extends nor reverses the run, so
                // the bar is dropped.
                if (preClose != fromValue.close) {
                    // Same direction as the last block: for example, a last up block from 13 to 14
                    // and a close of 15 give a new up block from 14 to 15, stacked on the previous
                    // close.
                    if ((fromValue.close > preClose) == this.blocks.get(this.blocks.size() - 1).up) {
                        toValues.add(fromValue);

                        BreakLineBlock newBlock = new BreakLineBlock(this);
                        newBlock.base = this.blocks.get(this.blocks.size() - 1).close;
                        newBlock.close = fromValue.close;
                        newBlock.up = this.blocks.get(this.blocks.size() - 1).up;
                        this.blocks.add(newBlock);
                    } else {
                        // Opposite direction: a reversal needs the close to pass the lowest (for
                        // an up run) or highest (for a down run) base or close among the last
                        // three blocks, or among fewer when fewer exist.
                        if (this.blocks.get(this.blocks.size() - 1).up) {
                            double min = Math.min(this.blocks.get(this.blocks.size() - 1).base,
                                    this.blocks.get(this.blocks.size() - 1).close);
                            if (this.blocks.size() >= 2) {
                                min = Math.min(min, this.blocks.get(this.blocks.size() - 2).base);
                                min = Math.min(min, this.blocks.get(this.blocks.size() - 2).close);
                            }
                            if (this.blocks.size() >= 3) {
                                min = Math.min(min, this.blocks.get(this.blocks.size() - 3).base);
                                min = Math.min(min, this.blocks.get(this.blocks.size() - 3).close);
                            }

                            // Example: up blocks 10-12, 12-13 and 13-14 give a min of 10, so a
                            // close of 11 is dropped, while a close of 9 adds a down block from 13
                            // (the last block's base) to 9.
                            if (min > fromValue.close) {
                                toValues.add(fromValue);

                                BreakLineBlock newBlock = new BreakLineBlock(this);
                                newBlock.base = this.blocks.get(this.blocks.size() - 1).base;
                                newBlock.close = fromValue.close;
                                newBlock.up = !this.blocks.get(this.blocks.size() - 1).up;
                                this.blocks.add(newBlock);
                            }
                        } else {
                            double max = Math.max(this.blocks.get(this.blocks.size() - 1).base,
                                    this.blocks.get(this.blocks.size() - 1).close);
                            if (this.blocks.size() >= 2) {
                                max = Math.max(max, this.blocks.get(this.blocks.size() - 2).base);
                                max = Math.max(max, this.blocks.get(this.blocks.size() - 2).close);
                            }
                            if (this.blocks.size() >= 3) {
                                max = Math.max(max, this.blocks.get(this.blocks.size() - 3).base);
                                max = Math.max(max, this.blocks.get(this.blocks.size() - 3).close);
                            }

                            // Mirror of the up case: the close must rise above the highest base or
                            // close of the last three blocks, and the new up block also starts at
                            // the last block's base.
                            if (max < fromValue.close) {
                                toValues.add(fromValue);

                                BreakLineBlock newBlock = new BreakLineBlock(this);
                                newBlock.base = this.blocks.get(this.blocks.size() - 1).base;
                                newBlock.close = fromValue.close;
                                newBlock.up = !this.blocks.get(this.blocks.size() - 1).up;
                                this.blocks.add(newBlock);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles only the last entry of fromValues and leaves earlier entries of toValues and blocks
     * untouched.
     */
    @Override
    public void appendLastValue(ArrayList<ValueInfo> toValues, ArrayList<ValueInfo> fromValues) {
        // When the newest bar shares its timeMs with the last kept entry, that entry and its block
        // are removed together so the bar is re-evaluated with its current close; removing both
        // keeps the two lists the same length.
        if (!toValues.isEmpty() && toValues.get(toValues.size() - 1).timeMs == fromValues.get(fromValues.size() - 1).timeMs) {
            //最后一根删除
            toValues.remove(toValues.size() - 1);
            this.blocks.remove(this.blocks.size() - 1);
        }
        //还没有块时，按第一根计算
        if (this.blocks.isEmpty()) {
            copyValues(toValues, fromValues);
            return;
        }

        ValueInfo fromValue = fromValues.get(fromValues.size() - 1);

        // Set before the equal-close check so the setting box shows the newest close even when no
        // block is added.
        this.lastClose = fromValue.close;

        // If a replaced bar's updated close now matches the previous block's close, the early
        // return below leaves that bar out of toValues entirely.
        double preClose = this.blocks.get(this.blocks.size() - 1).close;

        //收盘价与上一块相同就不计算
        if (preClose == fromValue.close) return;

        // The same-direction and reversal rules match those in copyValues, applied once to this
        // single bar.
        if ((fromValue.close > preClose) == this.blocks.get(this.blocks.size() - 1).up) {
            //同向
            toValues.add(fromValue);

            BreakLineBlock newBlock = new BreakLineBlock(this);
            newBlock.base = this.blocks.get(this.blocks.size() - 1).close;
            newBlock.close = fromValue.close;
            newBlock.up = this.blocks.get(this.blocks.size() - 1).up;
            this.blocks.add(newBlock);
        } else {
            //反向
            if (this.blocks.get(this.blocks.size() - 1).up) {
                // min spans the base and close of up to three trailing blocks; with only one block
                // it is just that block's own range.
                double min = Math.min(this.blocks.get(this.blocks.size() - 1).base,
                        this.blocks.get(this.blocks.size() - 1).close);

                if (this.blocks.size() >= 2) {
                    min = Math.min(min, this.blocks.get(this.blocks.size() - 2).base);
                    min = Math.min(min, this.blocks.get(this.blocks.size() - 2).close);
                }

                if (this.blocks.size() >= 3) {
                    min = Math.min(min, this.blocks.get(this.blocks.size() - 3).base);
                    min = Math.min(min, this.blocks.get(this.blocks.size() - 3).close);
                }

                if (min > fromValue.close) {
                    toValues.add(fromValue);

                    BreakLineBlock newBlock = new BreakLineBlock(this);
                    newBlock.base = this.blocks.get(this.blocks.size() - 1).base;
                    newBlock.close = fromValue.close;
                    newBlock.up = !this.blocks.get(this.blocks.size() - 1).up;
                    this.blocks.add(newBlock);
                }
            } else {
                double max = Math.max(this.blocks.get(this.blocks.size() - 1).base,
                        this.blocks.get(this.blocks.size() - 1).close);

                if (this.blocks.size() >= 2) {
                    max = Math.max(max, this.blocks.get(this.blocks.size() - 2).base);
                    max = Math.max(max, this.blocks.get(this.blocks.size() - 2).close);
                }

                if (this.blocks.size() >= 3) {
                    max = Math.max(max, this.blocks.get(this.blocks.size() - 3).base);
                    max = Math.max(max, this.blocks.get(this.blocks.size() - 3).close);
                }

                if (max < fromValue.close) {
                    toValues.add(fromValue);

                    BreakLineBlock newBlock = new BreakLineBlock(this);
                    newBlock.base = this.blocks.get(this.blocks.size() - 1).base;
                    newBlock.close = fromValue.close;
                    newBlock.up = !this.blocks.get(this.blocks.size() - 1).up;
                    this.blocks.add(newBlock);
                }
            }
        }
    }

    /**
     * After the inherited calculation, the loop widens maxValue and minValue so every block from
     * startIndex to endIndex fits, taking both the base and the close of each block.
     */
    @Override
    public void updateMaxMinValue(int fromInd, int endInd) {
        super.updateMaxMinValue(fromInd, endInd);

        for (int i = this.startIndex; i <= this.endIndex; i++) {
            this.maxValue = Math.max(this.maxValue, this.blocks.get(i).base);
            this.minValue = Math.min(this.minValue, this.blocks.get(i).base);
            this.maxValue = Math.max(this.maxValue, this.blocks.get(i).close);
            this.minValue = Math.min(this.minValue, this.blocks.get(i).close);
        }
    }

    public ThreeBreakLineChart(ChartView chartView) {
        super(chartView);
        // Inherited flag turned on for this chart, whose copyValues and appendLastValue filter
        // bars instead of copying all of them.
        this.usesOwnValues = true;
    }

    @Override
    public String getTitle() {
        return MultiPeriodAverage.decodeString("");
    }

    /**
     * No per-bar processing here; blocks are built only in copyValues and appendLastValue.
     */
    @Override
    public void onProcessSnapshotData() {
    }

    /**
     * Nothing to do for realtime data either, since appendLastValue already updates the blocks.
     */
    @Override
    public void onProcessRealtimeData(boolean fOldValue) {
    }

    /**
     * After the inherited layout, each visible block gets its theme up or down color, and its top
     * uses close for an up block and base for a down block, which is the larger value in each
     * case.
     */
    @Override
    public void onCalcXY(RectF frame) {
        super.onCalcXY(frame);

        for (int i = this.startIndex; i <= this.endIndex; i++) {
            BreakLineBlock block = this.blocks.get(i);

            if (block.up) {
                block.color = this.chartView.getChartTheme().upColor;
                block.top = getYPositionByValue(block.close);
                block.bottom = getYPositionByValue(block.base);
            } else {
                block.color = this.chartView.getChartTheme().downColor;
                block.bottom = getYPositionByValue(block.close);
                block.top = getYPositionByValue(block.base);
            }

            // Blocks sit edge to edge in columns of itemWidth counted from startIndex; with
            // itemWidth 10, startIndex 5 and i 7, left is frame.left + 20 and right is frame.left
            // + 30.
            block.left = frame.left + this.itemWidth * (i - this.startIndex);
            block.right = frame.left + this.itemWidth * ((i - this.startIndex) + 1);
        }
    }

    /**
     * Fills each visible block's rectangle using the color and edges set in onCalcXY, drawn after
     * the inherited content.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = this.startIndex; i <= this.endIndex; i++) {
            BreakLineBlock block = this.blocks.get(i);

            this.fillPaint.setColor(block.color);
            canvas.drawRect(block.left, block.top, block.right, block.bottom, this.fillPaint);
        }
    }

    /**
     * Shows the title followed by lastClose, formatted with the chart view's overlay
     * fraction-digit setting.
     */
    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float top) {
        super.onDrawSettingBox(canvas, left, top);

        String valueStr = ChartColors.formatValue(this.lastClose, this.chartView.getOverlayNumberFractionDigit());
        // Inserting at index 0 of a new, empty builder yields the same text as the concatenation
        // alone.
        valueStr = new StringBuilder().insert(0, getTitle() + SubChart.decodeString("") + valueStr + MultiPeriodAverage.decodeString("")).toString();

        this.settingBox.begin(canvas, left, top)
                .text(valueStr)
                .draw();
    }
}
