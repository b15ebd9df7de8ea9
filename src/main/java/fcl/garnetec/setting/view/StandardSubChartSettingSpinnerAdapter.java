/*
 * Feeds a Spinner with the mode names of one SettingInfo, taking each row's text from modeList by
 * position. The closed spinner and its dropdown use separate layouts that both hold a
 * list_item_text view, and recycled views are reused.
 */
package fcl.garnetec.setting.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fcl.garnetec.R;
import fcl.garnetec.setting.SettingInfo;

public class StandardSubChartSettingSpinnerAdapter extends BaseAdapter
{
    private Context context;
    private SettingInfo settingInfo;

    @Override
    public Object getItem(int position)
    {
        // No item objects are exposed; callers use the selected position, which SubSettingDialog
        // stores as modeIndex.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so entries are identified by position, not by id.
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
            convertView = View.inflate(context, R.layout.braterex_chart_list_spinner_dropdown, null);

        TextView text = (TextView) convertView.findViewById(R.id.list_item_text);
        text.setText(settingInfo.modeList[position]);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
            convertView = View.inflate(context, R.layout.braterex_chart_list_spinner, null);

        TextView text = (TextView) convertView.findViewById(R.id.list_item_text);
        text.setText(settingInfo.modeList[position]);

        return convertView;
    }

    @Override
    public int getCount()
    {
        // Valid positions run from 0 to modeList.length - 1, the range both views index into.
        return settingInfo.modeList.length;
    }

    public StandardSubChartSettingSpinnerAdapter(Context context, SettingInfo settingInfo)
    {
        this.context = context;
        this.settingInfo = settingInfo;
    }
}
