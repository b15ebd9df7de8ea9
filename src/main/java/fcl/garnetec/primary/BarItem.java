/*
 * Per-bar drawing record holding a color, an x and four float y positions, tied to its BarChart.
 */
package fcl.garnetec.primary;

class BarItem {
    public int color;
    public float x;
    public float openY;
    public float highY;
    public float lowY;
    public float closeY;
    final BarChart owner;

    BarItem(BarChart owner) {
        this.owner = owner;
    }
}
