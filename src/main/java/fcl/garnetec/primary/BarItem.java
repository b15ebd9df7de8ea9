package fcl.garnetec.primary;

class BarItem {
    public int index;
    public float center;
    public float height;
    public float top;
    public float bottom;
    public float left;
    final BarChart owner;

    BarItem(BarChart color) {
        this.owner = color;
    }
}
