/*
 * Copies the color and width chosen in the owner's spinners into its drawing info, then closes the
 * dialog.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class ApplyLineStyleListener implements View.OnClickListener {
    final ToolSettingDialog owner;

    ApplyLineStyleListener(ToolSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.info.lineColor = owner.colorSpinner.getColor();
        owner.info.lineWidth = owner.widthSpinner.getLineWidth();
        owner.dismiss();
    }
}
