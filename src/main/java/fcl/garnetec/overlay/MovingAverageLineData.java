package fcl.garnetec.overlay;

class MovingAverageLineData {
    float position;
    final MovingAverageLine line;
    double[] value;
    float[] weight;

    MovingAverageLineData(MovingAverageLine line) {
        this.line = line;
        this.value = new double[8];
        this.weight = new float[8];
    }
}
