/*
 * Receives the tag of the chart action button that was pressed.
 */
package fcl.garnetec;

public interface ButtonTagListener {
    void onButtonTag(ChartCustomActionLayout.ButtonTag buttonTag);
}
