/*
 * Edits the line color and width of one drawing tool described by a ToolDrawInfo. onCreate shows
 * the tool's title and seeds a ColorSettingSpinner and a LineWidthSettingSpinner from info. The
 * negative, positive and reset buttons go to listeners that get this dialog, so they can reach the
 * spinners and info through its package-visible fields.
 */
package fcl.garnetec.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import fcl.garnetec.R;
import fcl.garnetec.tool.ToolDrawInfo;

public class ToolSettingDialog extends Dialog
{
    ToolDrawInfo info;
    /**
     * Assigned in onCreate, so null until the dialog is first shown.
     */
    ColorSettingSpinner colorSpinner;
    LineWidthSettingSpinner widthSpinner;

    private View.OnClickListener negativeListener = new ToolDismissClickListener(this);
    private View.OnClickListener positiveListener = new ApplyLineStyleListener(this);
    private View.OnClickListener resetListener = new DefaultStyleClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.braterex_chart_dialog_setting_tool_popup);

        // Set Title
        TextView tv = (TextView) findViewById(R.id.chart_setting_tool_title);
        tv.setText(info.toolTitle);

        colorSpinner = (ColorSettingSpinner) findViewById(R.id.chart_setting_tool_item_color);
        colorSpinner.setColor(info.lineColor);
        widthSpinner = (LineWidthSettingSpinner) findViewById(R.id.chart_setting_tool_item_width);
        // The spinner keeps this exact width for drawing and picks the preset index that its
        // clicks advance from.
        widthSpinner.setLineWidth(info.lineWidth);

        tv = (TextView) findViewById(R.id.chart_setting_tool_btn_negative);
        tv.setOnClickListener(negativeListener);

        tv = (TextView) findViewById(R.id.chart_setting_tool_btn_positive);
        tv.setOnClickListener(positiveListener);

        tv = (TextView) findViewById(R.id.chart_setting_tool_btn_reset);
        tv.setOnClickListener(resetListener);

    }

    public ToolSettingDialog(Context context, ToolDrawInfo info)
    {
        super(context);
        this.info = info;
    }

}
