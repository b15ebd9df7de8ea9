/*
 * Puts the default tool color and line width back into the dialog's spinners only. The drawing
 * info changes only when the apply listener later copies the spinner values.
 */
package fcl.garnetec.setting.view;

import android.view.View;

import fcl.garnetec.tool.ToolDrawInfo;

class DefaultStyleClickListener implements View.OnClickListener {
    final ToolSettingDialog owner;

    DefaultStyleClickListener(ToolSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.colorSpinner.setColor(ToolDrawInfo.DEFAULT_TOOL_COLOR);
        owner.widthSpinner.setLineWidth(ToolDrawInfo.DEFAULT_TOOL_LINE_WIDTH);
    }
}
