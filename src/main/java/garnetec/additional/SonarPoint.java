package garnetec.additional;

class SonarPoint {
    public double ma;
    public double sonar;
    public double value;
    public float x;
    public float y;
    public float signalY;
}
