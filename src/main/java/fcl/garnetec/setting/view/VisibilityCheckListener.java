/*
 * Updates which sub-charts are visible when a checkbox row is clicked. The tag holds a position in
 * the flat list of primary, overlay and additional titles. Primary titles act as a single choice
 * stored in visiblePrimaryTitle, while overlay and additional titles are added to or removed from
 * their lists according to the checkbox state.
 */
package fcl.garnetec.setting.view;

import android.view.View;
import android.widget.CheckBox;

class VisibilityCheckListener implements View.OnClickListener
{
    final ChartSettingAdapter adapter;

    @Override
    public void onClick(View v)
    {
        CheckBox chk = (CheckBox) v;
        int position = (int) v.getTag();

        if (position < adapter.dialog.chartListInfo.primaryTitles.size())
        {
            String title = adapter.dialog.chartListInfo.primaryTitles.get(position);
            // The checkbox state is ignored, so clicking a primary row always selects it, and the
            // adapter refresh rebinds every row against the new choice.
            adapter.dialog.settingData.visiblePrimaryTitle = title;
            adapter.notifyDataSetChanged();
        }
        else if (position < adapter.dialog.chartListInfo.primaryTitles.size() + adapter.dialog.chartListInfo.overlayTitles.size())
        {
            String title = adapter.dialog.chartListInfo.overlayTitles.get(position - adapter.dialog.chartListInfo.primaryTitles.size());
            // The contains checks keep each title in the list at most once, so repeated clicks
            // change nothing.
            if (chk.isChecked() && !adapter.dialog.settingData.visibleOverlayTitles.contains(title))
                adapter.dialog.settingData.visibleOverlayTitles.add(title);
            else if (!chk.isChecked() && adapter.dialog.settingData.visibleOverlayTitles.contains(title))
                adapter.dialog.settingData.visibleOverlayTitles.remove(title);
        }
        else
        {
            // With 2 primary and 3 overlay titles the offset is 5, so position 7 is additional
            // index 2.
            int tempOffset = adapter.dialog.chartListInfo.primaryTitles.size() + adapter.dialog.chartListInfo.overlayTitles.size();
            int position2 = position - tempOffset;
            String title = adapter.dialog.chartListInfo.additionalTitles.get(position2);
            if (chk.isChecked() && !adapter.dialog.settingData.visibleAdditionalTitles.contains(title))
                adapter.dialog.settingData.visibleAdditionalTitles.add(title);
            else if (!chk.isChecked() && adapter.dialog.settingData.visibleAdditionalTitles.contains(title))
                adapter.dialog.settingData.visibleAdditionalTitles.remove(title);
        }
    }

    VisibilityCheckListener(ChartSettingAdapter adapter)
    {
        this.adapter = adapter;
    }
}
