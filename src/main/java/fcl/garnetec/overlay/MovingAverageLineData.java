package fcl.garnetec.overlay;

class MovingAverageLineData {
    float lineWidth;
    final MovingAverageLine line;
    double[] values;
    float[] weights;

    MovingAverageLineData(MovingAverageLine line) {
        this.line = line;
        this.values = new double[8];
        this.weights = new float[8];
    }
}
