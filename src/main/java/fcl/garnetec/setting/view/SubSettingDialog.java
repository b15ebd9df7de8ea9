/*
 * Edits one sub-chart's settings in a popup that builds one row per setting. buildRows inflates a
 * layout for each entry of settingList according to its type, refreshRows copies values from
 * settings into those rows, and collectValues reads the widgets back into settings. Rows and
 * settings are matched by index, so settingList and the working copies must list the same settings
 * in the same order. The cancel, OK and reset buttons go to listeners that receive this dialog and
 * work on its package-visible fields.
 */
package fcl.garnetec.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fcl.garnetec.R;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SettingInfo.Type;

import java.util.ArrayList;
import java.util.List;

public class SubSettingDialog extends Dialog {
    String title;
    /**
     * Entries that decide which rows exist and in what order; only their type is read here.
     */
    List<SettingInfo> settingList;
    /**
     * Working copies of the current values; widgets are filled from these and written back to
     * them, not to the caller's list.
     */
    ArrayList<SettingInfo> settings;
    SettingsCallback target;
    /**
     * Row views in the order they were built, parallel to settings by index.
     */
    private ArrayList<LinearLayout> rows = new ArrayList<>();
    private LinearLayout contentLayout;

    private View.OnClickListener cancelListener = new DismissClickListener(this);
    private View.OnClickListener okListener = new ConfirmClickListener(this);
    private View.OnClickListener resetListener = new CopySettingsClickListener(this);

    private static final int MAX_VALUE = 99999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.braterex_chart_dialog_setting_sub_popup);

        // Set Title
        TextView tv = (TextView) findViewById(R.id.chart_setting_sub_title);
        tv.setText(title);

        contentLayout = (LinearLayout) findViewById(R.id.chart_setting_sub_content_view);

        // buildRows must run first, because refreshRows looks up rows by index.
        buildRows();
        refreshRows();

        tv = (TextView) findViewById(R.id.chart_setting_sub_btn_negative);
        tv.setOnClickListener(cancelListener);

        tv = (TextView) findViewById(R.id.chart_setting_sub_btn_positive);
        tv.setOnClickListener(okListener);

        tv = (TextView) findViewById(R.id.chart_setting_sub_btn_reset);
        tv.setOnClickListener(resetListener);
    }

    /**
     * Writes each working copy into its row. One setting can match several blocks: VALUE_LINE sets
     * the title, integer text, color and width, and LINE_CHECK sets color, width and the checkbox.
     * It can be run again after settings change to reset the widgets.
     */
    final void refreshRows() {
        for (int i = 0; i < settings.size(); i++) {
            SettingInfo setting = settings.get(i);
            LinearLayout row = rows.get(i);

            if (setting.type == Type.VALUE || setting.type == Type.VALUE_LINE
                    || setting.type == Type.LINE || setting.type == Type.MODE
                    || setting.type == Type.VALUE_FLOAT) {
                TextView tvTitle = (TextView) row
                        .findViewById(R.id.chart_setting_sub_item_title);
                tvTitle.setText(setting.title);
            }

            // Integer types drop the fraction, so a value of 12.7 shows as "12".
            if (setting.type == Type.VALUE || setting.type == Type.VALUE_LINE) {
                EditText etValue = (EditText) row
                        .findViewById(R.id.chart_setting_sub_item_value);
                etValue.setText(new StringBuilder().insert(0, "")
                        .append((int) setting.value).toString());
            }

            if (setting.type == Type.VALUE_FLOAT) {
                EditText etValue = (EditText) row
                        .findViewById(R.id.chart_setting_sub_item_value);
                // Float types keep the fraction, so 12.7 shows as "12.7".
                etValue.setText(new StringBuilder().insert(0, "")
                        .append(setting.value).toString());
            }

            if (setting.type == Type.LINE || setting.type == Type.LINE_CHECK
                    || setting.type == Type.VALUE_LINE) {
                ColorSettingSpinner linen = (ColorSettingSpinner) row
                        .findViewById(R.id.chart_setting_sub_item_color);
                linen.setColor(setting.color);
                LineWidthSettingSpinner widthn = (LineWidthSettingSpinner) row
                        .findViewById(R.id.chart_setting_sub_item_width);
                // The width is truncated before the spinner maps it to a preset index, so 2.5
                // becomes 2.
                widthn.setLineWidth((int) setting.width);
            }

            if (setting.type == Type.CHECK || setting.type == Type.LINE_CHECK) {
                ((CheckBox) row.findViewById(R.id.chart_setting_sub_item_check))
                        .setText(setting.title);

                ((CheckBox) row.findViewById(R.id.chart_setting_sub_item_check))
                        .setChecked(setting.checked);
            }

            // A fresh adapter is set on every refresh, and then the selected position is restored
            // from modeIndex.
            if (setting.type == Type.MODE) {
                ((Spinner) row.findViewById(R.id.chart_setting_sub_item_mode))
                        .setAdapter(new StandardSubChartSettingSpinnerAdapter(
                                getContext(), setting));
                ((Spinner) row.findViewById(R.id.chart_setting_sub_item_mode))
                        .setSelection(setting.modeIndex);
            }
        }
    }

    public SubSettingDialog(Context context, String title,
                            List<SettingInfo> settingList,
                            List<SettingInfo> currentSettings, SettingsCallback target) {
        super(context);
        this.title = title;
        this.settingList = settingList;
        // currentSettings must be non-null and in the same order as settingList; each entry goes
        // through the SettingInfo copy constructor.
        this.settings = new ArrayList<>();
        for (SettingInfo settingInfo : currentSettings) {
            this.settings.add(new SettingInfo(settingInfo));
        }
        this.target = target;
    }

    /**
     * Reverses refreshRows by reading every row's widgets into the matching working copy. Only
     * settings changes; nothing is saved or passed to target here.
     */
    final void collectValues() {
        for (int i = 0; i < settings.size(); i++) {
            SettingInfo setting = settings.get(i);
            LinearLayout row = rows.get(i);

            if (setting.type == Type.VALUE || setting.type == Type.VALUE_LINE
                    || setting.type == Type.VALUE_FLOAT) {
                EditText etValue = (EditText) row
                        .findViewById(R.id.chart_setting_sub_item_value);
                // Empty or unparsable text stores 0; VALUE rows also accept decimals here even
                // though they display as integers.
                if (etValue.getText().length() == 0)
                    setting.value = 0;
                else {
                    try {
                        setting.value = Float.parseFloat(etValue.getText()
                                .toString());
                    } catch (Exception e) {
                        setting.value = 0;
                    }
                }
            }

            if (setting.type == Type.LINE || setting.type == Type.LINE_CHECK
                    || setting.type == Type.VALUE_LINE) {
                ColorSettingSpinner linen = (ColorSettingSpinner) row
                        .findViewById(R.id.chart_setting_sub_item_color);
                LineWidthSettingSpinner widthn = (LineWidthSettingSpinner) row
                        .findViewById(R.id.chart_setting_sub_item_width);
                // Forces full opacity, so a picked 0x00FF0000 is stored as 0xFFFF0000.
                setting.color = 0xFF000000 | linen.getColor();
                setting.width = widthn.getLineWidth();
            }

            if (setting.type == Type.CHECK || setting.type == Type.LINE_CHECK) {
                setting.checked = ((CheckBox) row
                        .findViewById(R.id.chart_setting_sub_item_check))
                        .isChecked();
            }

            if (setting.type == Type.MODE) {
                // Stores the spinner position, which is an index into modeList.
                setting.modeIndex = ((Spinner) row
                        .findViewById(R.id.chart_setting_sub_item_mode))
                        .getSelectedItemPosition();
            }
        }
    }

    /**
     * Inflates a layout for each setting type, adds it to contentLayout and records it in rows.
     * Any type without a case leaves row null and is skipped, so every type in settingList needs a
     * case here for the index match with settings to hold.
     */
    private void buildRows() {
        for (SettingInfo setting : settingList) {
            LinearLayout row = null;
            switch (setting.type) {
                case VALUE:
                    // Inflated with no parent and attached by addView below.
                    row = (LinearLayout) getLayoutInflater().inflate(
                            R.layout.braterex_chart_dialog_setting_sub_value,
                            null);
                    break;

                case VALUE_LINE:
                    row = (LinearLayout) getLayoutInflater()
                            .inflate(
                                    R.layout.braterex_chart_dialog_setting_sub_value_line,
                                    null);
                    break;
                case LINE_CHECK:
                    row = (LinearLayout) getLayoutInflater()
                            .inflate(
                                    R.layout.braterex_chart_dialog_setting_sub_line_check,
                                    null);
                    break;
                case LINE:
                    row = (LinearLayout) getLayoutInflater()
                            .inflate(
                                    R.layout.braterex_chart_dialog_setting_sub_line,
                                    null);
                    break;
                case CHECK:
                    row = (LinearLayout) getLayoutInflater()
                            .inflate(
                                    R.layout.braterex_chart_dialog_setting_sub_check,
                                    null);
                    break;
                case MODE:
                    row = (LinearLayout) getLayoutInflater()
                            .inflate(
                                    R.layout.braterex_chart_dialog_setting_sub_mode,
                                    null);
                    break;
                case VALUE_FLOAT:
                    row = (LinearLayout) getLayoutInflater()
                            .inflate(
                                    R.layout.braterex_chart_dialog_setting_sub_value_float,
                                    null);
                    break;
            }

            if (row == null)
                continue;

            contentLayout.addView(row);
            rows.add(row);

            if (setting.type == Type.VALUE || setting.type == Type.VALUE_LINE
                    || setting.type == Type.VALUE_FLOAT) {
                EditText etValue = (EditText) row
                        .findViewById(R.id.chart_setting_sub_item_value);
                // The watcher is attached before refreshRows sets the text, so the initial values
                // also pass through it.
                etValue.addTextChangedListener(new ValueLimitTextWatcher(this,
                        etValue));
            }
        }
    }
}
