/*
 * Mutable record for one block: its base-to-close price range, direction flag, color and screen
 * rectangle, all filled in by ThreeBreakLineChart.
 */
package fcl.garnetec.primary;

//三值转折图中的一个方块
class BreakLineBlock {
    final ThreeBreakLineChart owner;
    public double close;
    public float top;
    public double base;
    public float right;
    public float bottom;
    public int color;
    public float left;
    public boolean up;

    BreakLineBlock(ThreeBreakLineChart chart) {
        this.owner = chart;
    }
}
