package fcl.garnetec.overlay;

class IchimokoCloudData {
    public float left;
    public double right;
    public float conversion;
    public double base;
    public double span;
    public float spanA;
    public float spanB;
    public double conversionValue;
    public float baseValue;
    public float spanValue;
    public double cloudValue;
    final IchimokoCloudChart parent;
    
    IchimokoCloudData(IchimokoCloudChart parent) {
        this.parent = parent;
    }
}
