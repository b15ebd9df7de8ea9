/*
 * Opens the chart setting dialog on a fresh view with no saved settings, then opens the sub dialog
 * of the first overlay row and edits one value. The edit lands in the main dialog's working
 * settings, keyed by the chart title, while untouched entries keep their defaults.
 */
package fcl.garnetec.setting.view;

import static org.junit.Assert.*;

import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import fcl.garnetec.ChartView;
import fcl.garnetec.R;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.StandardChartSettingDelegate;
import fcl.garnetec.setting.SubChartBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandardChartSettingDialogTest {
    @Test
    public void subSettingEditedFromTheDefaults() {
        ChartView view = new ChartView(RuntimeEnvironment.getApplication(), null);
        SubChartBundle bundle = new SubChartBundle(view, 0);
        view.setChartSettingDelegate(new StandardChartSettingDelegate(RuntimeEnvironment.getApplication(),
                new StandardChartSettingDelegate.ChartSettingKey("V", "T", "S")));
        view.showSettingDialog();
        StandardChartSettingDialog dialog = (StandardChartSettingDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.popup_chart_setting_listview);
        // Row 5: the first overlay (moving averages); nothing is saved, so its defaults are edited.
        int row = dialog.chartListInfo.primaryTitles.size();
        // The row view is made straight from the adapter, so no list layout pass is needed before
        // clicking its setting button.
        list.getAdapter().getView(row, null, list).findViewById(R.id.list_chart_setting_btn).performClick();
        SubSettingDialog sub = (SubSettingDialog) ShadowDialog.getLatestDialog();
        LinearLayout content = sub.findViewById(R.id.chart_setting_sub_content_view);
        assertEquals(9, content.getChildCount());
        ((EditText) content.getChildAt(1).findViewById(R.id.chart_setting_sub_item_value)).setText("7");
        // The positive button writes the edited values back into the main dialog's settingData
        // under the overlay's title.
        sub.findViewById(R.id.chart_setting_sub_btn_positive).performClick();
        List<SettingInfo> edited = dialog.settingData.currentSettings.get(bundle.movingAverage.getTitle());
        assertEquals(7, edited.get(1).value, 0);
        // Entry 2 was not touched and still holds its default of 10.
        assertEquals(10, edited.get(2).value, 0);
    }
}
