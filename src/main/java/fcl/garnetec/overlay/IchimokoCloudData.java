/*
 * Carries per-item Ichimoku values and cloud coordinates as public fields, mixing float and double
 * types, and keeps a fixed reference to the IchimokoCloudChart that created it.
 */
package fcl.garnetec.overlay;

class IchimokoCloudData {
    public float chikouSpan;
    public double senkouSpanB;
    public float kijunSen;
    public double tenkanSen;
    public double senkouSpanA;
    public float cloudBottom;
    public float cloudTop;
    public double conversionValue;
    public float laggingValue;
    public float spanBValue;
    public double spanAValue;
    final IchimokoCloudChart parent;
    
    IchimokoCloudData(IchimokoCloudChart parent) {
        this.parent = parent;
    }
}
