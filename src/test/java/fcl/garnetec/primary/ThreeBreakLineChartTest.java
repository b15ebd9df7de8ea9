/*
 * Tests how ThreeBreakLineChart turns raw bars into blocks. copyValues builds the block list from
 * the raw list, and appendLastValue updates it after the last raw bar changes or a new raw bar
 * arrives. By the tests' counts, a bar whose close equals its open adds no block. Both tests check
 * that a tick on the bar behind the last block keeps the number of blocks and leaves that same raw
 * object as the block.
 */
package fcl.garnetec.primary;

import static org.junit.Assert.*;

import android.app.Application;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreeBreakLineChartTest {
    /**
     * Only open, close and timeMs are set; the other fields of ValueInfo keep their defaults.
     */
    private static ValueInfo bar(double open, double close, long timeMs) {
        ValueInfo v = new ValueInfo();
        v.open = open;
        v.close = close;
        v.timeMs = timeMs;
        return v;
    }

    @Test
    public void tickOnTheLastBarRedrawsItsBlock() {
        ThreeBreakLineChart chart = new ThreeBreakLineChart(new ChartView(RuntimeEnvironment.getApplication(), null));
        ArrayList<ValueInfo> raw = new ArrayList<>(), blocks = new ArrayList<>();
        raw.add(bar(9, 10, 1));
        raw.add(bar(10, 10, 2)); // no change: no block
        raw.add(bar(10, 12, 3));
        // Worked: bars 1 and 3 change price and bar 2 does not, so 2 blocks.
        chart.copyValues(blocks, raw);
        assertEquals(2, blocks.size());
        raw.get(2).close = 13; // a tick merged into the last bar
        chart.appendLastValue(blocks, raw);
        assertEquals(2, blocks.size());
        // assertSame shows the block is the raw ValueInfo object itself, so the close of 13 is
        // seen through it without building a new block.
        assertSame(raw.get(2), blocks.get(1));
    }

    @Test
    public void ticksBeforeAnyBlockAndOnTheOnlyBlock() {
        ThreeBreakLineChart chart = new ThreeBreakLineChart(new ChartView(RuntimeEnvironment.getApplication(), null));
        ArrayList<ValueInfo> raw = new ArrayList<>(), blocks = new ArrayList<>();
        raw.add(bar(10, 10, 1)); // no change: no block yet
        // The only bar is flat, so the block list is still empty when the next bar arrives.
        chart.copyValues(blocks, raw);
        raw.add(bar(10, 11, 2)); // a new bar draws the first block
        chart.appendLastValue(blocks, raw);
        assertEquals(1, blocks.size());
        raw.get(1).close = 12; // a tick on the bar of the only block
        // The tick changes the close of the bar that made the only block, so the count stays at
        // one.
        chart.appendLastValue(blocks, raw);
        assertEquals(1, blocks.size());
        assertSame(raw.get(1), blocks.get(0));
    }
}
