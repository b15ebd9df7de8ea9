/*
 * Lists a chart type's sub-charts in a ListView and commits the choices with an OK button. The
 * constructor resolves the chart list for the type, and onStart loads settingData from the
 * ChartView's delegate each time the dialog starts. delegate, settingData, chartListInfo and
 * changeListener are package-visible so ChartSettingAdapter and the click listeners can read and
 * change them while the dialog is open.
 */
package fcl.garnetec.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import fcl.garnetec.ChartView;
import fcl.garnetec.R;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.ChartSettingDelegate;
import fcl.garnetec.setting.SubChartBundle;
import fcl.garnetec.setting.SubChartBundle.ChartListInfo;

public class StandardChartSettingDialog extends Dialog
{
    private ChartView chartView;
    ChartSettingDelegate delegate;
    /**
     * Null until onStart, so nothing may read it before the dialog is shown.
     */
    ChartSettingData settingData;
    ChartListInfo chartListInfo;

    private ChartSettingAdapter listAdapter;

    private View.OnClickListener okListener = new SettingConfirmClickListener(this);
    ChartSettingChangeListener changeListener;

    public StandardChartSettingDialog(Context context, ChartView chartView, int chartType, ChartSettingChangeListener listener)
    {
        super(context);
        this.chartView = chartView;
        chartListInfo = SubChartBundle.getChartListInfo(chartType);
        this.changeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window means only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.braterex_chart_layout_setting);

        ListView settingListView = (ListView) findViewById(R.id.popup_chart_setting_listview);
        listAdapter = new ChartSettingAdapter(this);
        settingListView.setAdapter(listAdapter);

        TextView tv = (TextView) findViewById(R.id.popup_chart_setting_ok);
        tv.setOnClickListener(okListener);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Reloaded on every start, so the list shows what loadSetting returns rather than an
        // object kept from an earlier showing.
        delegate = chartView.getChartSettingDelegate();
        settingData = delegate.loadSetting();

        // onCreate runs before the first onStart, so listAdapter already exists here; the refresh
        // rebinds the rows to the newly loaded data.
        listAdapter.notifyDataSetChanged();
    }

    public interface ChartSettingChangeListener
    {
        void onChartSettingChanged();
    }
}
