/*
 * Closes the ToolSettingDialog it was built with whenever the view it is attached to is clicked.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class ToolDismissClickListener implements View.OnClickListener {
    final ToolSettingDialog owner;

    ToolDismissClickListener(ToolSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
