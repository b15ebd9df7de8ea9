/*
 * Holds one x coordinate plus eight-slot value and y-position arrays, bound to its
 * MovingAverageLine.
 */
package fcl.garnetec.overlay;

class MovingAverageLineData {
    float x;
    final MovingAverageLine line;
    double[] values;
    float[] yPositions;

    MovingAverageLineData(MovingAverageLine line) {
        this.line = line;
        this.values = new double[8];
        this.yPositions = new float[8];
    }
}
