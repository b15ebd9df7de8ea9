/*
 * On confirm, gathers the sub-setting dialog's edited values first, so the target receives the
 * updated list with the dialog's title, then dismisses the dialog.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final SubSettingDialog dialog;

    ConfirmClickListener(SubSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.collectValues();
        dialog.target.onSettingsChanged(dialog.title, dialog.settings);
        dialog.dismiss();
    }
}
