/*
 * Lists the dialog's chart titles in one flat position range: primary titles first, then overlay
 * titles, then additional titles. Each row's checkbox shows whether that title is visible in the
 * dialog's setting data. Each row's settings button appears only when the title has default
 * settings. Both views carry their position as a tag, so the shared click listeners can map a
 * click back to its row.
 */
package fcl.garnetec.setting.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import fcl.garnetec.R;
import fcl.garnetec.setting.SettingInfo;

import java.util.List;

class ChartSettingAdapter extends BaseAdapter {
    private View.OnClickListener checkListener = new VisibilityCheckListener(this);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    final StandardChartSettingDialog dialog;

    ChartSettingAdapter(StandardChartSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A missing chart list gives an empty list, so no rows are requested while it is null.
        if (dialog.chartListInfo == null) return 0;
        return dialog.chartListInfo.primaryTitles.size() + dialog.chartListInfo.overlayTitles.size() + dialog.chartListInfo.additionalTitles.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(dialog.getContext(), R.layout.braterex_chart_list_checkbox, null);
        }
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.list_chart_checkBox);
        TextView btn = (TextView) convertView.findViewById(R.id.list_chart_setting_btn);

        String title = null;
        List<SettingInfo> defaultSettingList = null;
        // Position is split across the three lists by subtracting the sizes of the earlier lists.
        // With 3 primary, 2 overlay and 4 additional titles, position 4 is overlay index 1 and
        // position 6 is additional index 1. At most one primary title is checked, because it is
        // compared against a single visible title.
        if (position < dialog.chartListInfo.primaryTitles.size()) {
            title = dialog.chartListInfo.primaryTitles.get(position);
            defaultSettingList = dialog.chartListInfo.primaryDefaultSettings.get(position);
            cb.setChecked(dialog.settingData.visiblePrimaryTitle.equals(title));
        } else if (position < dialog.chartListInfo.primaryTitles.size() + dialog.chartListInfo.overlayTitles.size()) {
            title = dialog.chartListInfo.overlayTitles.get(position - dialog.chartListInfo.primaryTitles.size());
            defaultSettingList = dialog.chartListInfo.overlayDefaultSettings.get(position - dialog.chartListInfo.primaryTitles.size());
            cb.setChecked(dialog.settingData.visibleOverlayTitles.contains(title));
        } else {
            title = dialog.chartListInfo.additionalTitles.get(position - dialog.chartListInfo.primaryTitles.size() - dialog.chartListInfo.overlayTitles.size());
            defaultSettingList = dialog.chartListInfo.additionalDefaultSettings.get(position - dialog.chartListInfo.primaryTitles.size() - dialog.chartListInfo.overlayTitles.size());
            cb.setChecked(dialog.settingData.visibleAdditionalTitles.contains(title));
        }


        cb.setText(title);
        cb.setTag(position);
        cb.setOnClickListener(checkListener);
        btn.setTag(position);
        // Visibility is set on every call because recycled rows keep the previous row's state.
        if (defaultSettingList.size() > 0) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(buttonListener);
        } else {
            btn.setVisibility(View.GONE);
        }
        return convertView;
    }

    private View.OnClickListener buttonListener = new SubChartItemClickListener(this);

    /**
     * Stores settings edited for a title into the dialog's current settings.
     */
    SettingsCallback callback = new CurrentSettingsCallback(this);
}
