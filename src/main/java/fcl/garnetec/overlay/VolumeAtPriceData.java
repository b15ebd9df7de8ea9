/*
 * Describes one price band for the volume-at-price chart: its y span, price range, volume, share
 * and bar length.
 */
package fcl.garnetec.overlay;

class VolumeAtPriceData {
    float length;
    float topY;
    float bottomY;
    double topPrice;
    double bottomPrice;
    double volume;
    double share;
    final VolumeAtPriceChart owner;
    
    VolumeAtPriceData(VolumeAtPriceChart volumeAtPriceChart) {
        this.owner = volumeAtPriceChart;
    }
}
