/*
 * Records settings edited in a sub-dialog into the chart dialog's current settings, keyed by
 * target title. A later call for the same title replaces the earlier list.
 */
package fcl.garnetec.setting.view;

import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;

class CurrentSettingsCallback implements SettingsCallback{
    final ChartSettingAdapter adapter;

    CurrentSettingsCallback(ChartSettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSettingsChanged(String targetTitle, ArrayList<SettingInfo> newSettings) {
        adapter.dialog.settingData.currentSettings.put(targetTitle, newSettings);
    }
}
