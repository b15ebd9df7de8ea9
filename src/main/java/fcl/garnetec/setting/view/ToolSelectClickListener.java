/*
 * Passes the tapped button's tool to the toolbox listener. It then dismisses the popup once and
 * clears the reference, so later clicks skip the dismissal.
 */
package fcl.garnetec.setting.view;

import android.view.View;

import fcl.garnetec.tool.DrawTool;

class ToolSelectClickListener implements View.OnClickListener {
    final ToolBoxPopup toolBox;

    ToolSelectClickListener(ToolBoxPopup toolBox) {
        this.toolBox = toolBox;
    }

    @Override
    public void onClick(View v) {
        DrawTool t = (DrawTool)v.getTag();
        toolBox.listener.onToolSelected(t);
        if (toolBox.popup != null) {
            toolBox.popup.dismiss();
            toolBox.popup = null;
        }
    }
}
