/*
 * Replaces the dialog's working settings with fresh SettingInfo objects built from its setting
 * list, then redraws the rows so they show the copied values.
 */
package fcl.garnetec.setting.view;

import android.view.View;

import fcl.garnetec.setting.SettingInfo;

class CopySettingsClickListener implements View.OnClickListener {
    final SubSettingDialog dialog;

    CopySettingsClickListener(SubSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.dialog.settings.clear();

        for (SettingInfo si : this.dialog.settingList) {
            this.dialog.settings.add(new SettingInfo(si));
        }

        this.dialog.refreshRows();
    }
}
