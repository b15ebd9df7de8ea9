package fcl.garnetec.overlay;

class VolumeAtPriceData {
    float left;
    float radius;
    float width;
    double upper;
    double bottom;
    double backspace;
    double right;
    final VolumeAtPriceChart other;
    
    VolumeAtPriceData(VolumeAtPriceChart volumeAtPriceChart) {
        this.other = volumeAtPriceChart;
    }
}
