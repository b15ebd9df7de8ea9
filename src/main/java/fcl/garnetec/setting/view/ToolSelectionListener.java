/*
 * Callback that receives the DrawTool the user picked.
 */
package fcl.garnetec.setting.view;

import fcl.garnetec.tool.DrawTool;

public interface ToolSelectionListener {
    void onToolSelected(DrawTool drawTool);
}
