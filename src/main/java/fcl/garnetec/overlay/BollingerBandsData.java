/*
 * Holds float coordinates and double values for one Bollinger band point, with a fixed reference
 * to its BollingerBandsChart.
 */
package fcl.garnetec.overlay;

class BollingerBandsData {
    public float top;
    public float bottom;
    public float middle;
    public float left;
    public double topValue;
    public double bottomValue;
    public double middleValue;
    final BollingerBandsChart parent;
    
    BollingerBandsData(BollingerBandsChart parent) {
        this.parent = parent;
    }
}
