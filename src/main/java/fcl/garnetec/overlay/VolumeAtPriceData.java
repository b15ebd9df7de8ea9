package fcl.garnetec.overlay;

class VolumeAtPriceData {
    float maxWidth;
    float priceStep;
    float barWidth;
    double totalVolume;
    double valueAreaHigh;
    double valueAreaLow;
    double pocPrice;
    final VolumeAtPriceChart other;
    
    VolumeAtPriceData(VolumeAtPriceChart volumeAtPriceChart) {
        this.other = volumeAtPriceChart;
    }
}
