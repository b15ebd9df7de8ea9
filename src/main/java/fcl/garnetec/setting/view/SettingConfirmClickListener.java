/*
 * Commits a StandardChartSettingDialog: it zeroes mainChartHeightRate, saves settingData through
 * the dialog's delegate, tells the change listener if one is set, and closes the dialog.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class SettingConfirmClickListener implements View.OnClickListener
{
    final StandardChartSettingDialog dialog;

    @Override
    public void onClick(View v)
    {
        dialog.settingData.mainChartHeightRate = 0f; // reset heights
        // The save runs before the listener is called, so the listener runs only after saveSetting
        // has returned.
        dialog.delegate.saveSetting(dialog.settingData);
        if(dialog.changeListener != null)
            dialog.changeListener.onChartSettingChanged();
        dialog.dismiss();
    }

    SettingConfirmClickListener(StandardChartSettingDialog dialog)
    {
        this.dialog = dialog;
    }
}
