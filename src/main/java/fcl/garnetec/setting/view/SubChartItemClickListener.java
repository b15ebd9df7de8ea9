/*
 * Opens a SubSettingDialog for the sub-chart row that was tapped. The row's tag is a position in
 * one flat list made of primary titles, then overlay titles, then additional titles. That position
 * picks the title and its default settings from the owning dialog's chartListInfo, and the new
 * dialog edits the current values with the adapter's callback as its target.
 */
package fcl.garnetec.setting.view;

import android.view.View;

import fcl.garnetec.setting.SettingInfo;

import java.util.List;

class SubChartItemClickListener implements View.OnClickListener
{
    final ChartSettingAdapter adapter;

    @Override
    public void onClick(View v)
    {
        // The tag must hold an Integer set when the row was bound; unboxing fails otherwise.
        int position = (int) v.getTag();

        String title = "";
        List<SettingInfo> defaultSetting = null;
        if (position < adapter.dialog.chartListInfo.primaryTitles.size())
        {
            title = adapter.dialog.chartListInfo.primaryTitles.get(position);
            defaultSetting = adapter.dialog.chartListInfo.primaryDefaultSettings.get(position);
        }
        else if (position < adapter.dialog.chartListInfo.primaryTitles.size() + adapter.dialog.chartListInfo.overlayTitles.size())
        {
            // With 2 primary and 3 overlay titles, position 4 maps to overlay index 2.
            title = adapter.dialog.chartListInfo.overlayTitles.get(position - adapter.dialog.chartListInfo.primaryTitles.size());
            defaultSetting = adapter.dialog.chartListInfo.overlayDefaultSettings.get(position - adapter.dialog.chartListInfo.primaryTitles.size());
        }
        else
        {
            // Past both groups the offset is their combined size: with 2 primary and 3 overlay
            // titles, position 6 is additional index 1.
            title = adapter.dialog.chartListInfo.additionalTitles.get(position -
                    adapter.dialog.chartListInfo.primaryTitles.size() - adapter.dialog.chartListInfo.overlayTitles.size());
            defaultSetting = adapter.dialog.chartListInfo.additionalDefaultSettings.get(position -
                    adapter.dialog.chartListInfo.primaryTitles.size() - adapter.dialog.chartListInfo.overlayTitles.size());
        }

        // Current values are looked up by title, else the defaults. SubSettingDialog copies each entry, so edits stay
        // local until it confirms.
        List<SettingInfo> settings = adapter.dialog.settingData.currentSettings.get(title);
        if (settings == null) settings = defaultSetting;
        // defaultSetting becomes the dialog's settingList, which decides the rows it builds, while
        // settings supplies their values.
        SubSettingDialog dialog = new SubSettingDialog(adapter.dialog.getContext(), title, defaultSetting, settings,
                adapter.callback);

        dialog.show();
    }

    SubChartItemClickListener(ChartSettingAdapter adapter)
    {
        this.adapter = adapter;
    }
}
