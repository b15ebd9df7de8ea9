/*
 * Builds a horizontal popup bar with one image button per recognised drawing tool and shows it
 * anchored to a view. Each tool's title selects its button drawable; a tool whose title matches
 * none of the known names gets no button. Every button carries its DrawTool as a tag and has its
 * own ToolSelectClickListener. That listener passes the tool to the selection listener and
 * dismisses the popup.
 */
package fcl.garnetec.setting.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import fcl.garnetec.R;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.PathData;
import fcl.garnetec.tool.DrawTool;

import java.util.List;

public class ToolBoxPopup {
    private LinearLayout toolBar;
    PopupWindow popup;
    ToolSelectionListener listener;

    public ToolBoxPopup(Context context, List<DrawTool> tools, ToolSelectionListener listener) {
        this.listener = listener;
        // Five density-independent pixels of padding: at density 2.0 this rounds to 10 px.
        int px = Math.round(5 * context.getResources().getDisplayMetrics().density);
        toolBar = new LinearLayout(context);
        toolBar.setOrientation(LinearLayout.HORIZONTAL);
        toolBar.setBackgroundResource(R.drawable.chart_tool_box_layout_bg);
        for (int i = 0; i < tools.size(); ++i) {
            int id = 0;
            if (tools.get(i).getToolTitle().equals(PathData.decodeString(""))) {
                id = R.drawable.btn_tool_d01_selectable;
            } else if (tools.get(i).getToolTitle().equals(ValueInfo.xorDecode(""))) {
                id = R.drawable.btn_tool_d02_selectable;
            } else if (tools.get(i).getToolTitle().equals(PathData.decodeString(""))) {
                id = R.drawable.btn_tool_d06_selectable;
            } else if (tools.get(i).getToolTitle().equals(ValueInfo.xorDecode(""))) {
                id = R.drawable.btn_tool_d07_selectable;
            } else if (tools.get(i).getToolTitle().equals(PathData.decodeString(""))) {
                id = R.drawable.btn_tool_d08_selectable;
            } else {
                continue;
            }
            ImageView iv = new ImageView(context);
            iv.setImageResource(id);
            // Only the button for the final tool index gets right padding. If that tool was
            // skipped, no button gets right padding.
            iv.setPadding(px, px, (i == tools.size() - 1) ? px : 0, px);
            iv.setTag(tools.get(i));
            iv.setOnClickListener(new ToolSelectClickListener(this));
            toolBar.addView(iv);
        }
        // Measuring here makes the bar's width available to showAt.
        toolBar.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup = new PopupWindow(toolBar);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end
    public static String xorDecode(String toDecode) {
        char[] c = new char[toDecode.length()];
        // Uses the same backward alternating scheme as the other decoder, with 0x79 for the last
        // character and 0x12 for the one before it.
        for (int i = toDecode.length() - 1; i >= 0; ) {
            c[i] = (char) (toDecode.charAt(i--) ^ 0x79);
            if (i < 0) break;
            c[i] = (char) (toDecode.charAt(i--) ^ 0x12);
        }
        return new String(c);
    }

    public void showAt(View parent, int x, int y) {
        // Subtracting the measured width puts the bar's right edge at x: an x of 600 with a 250 px
        // bar gives an offset of 350.
        popup.showAsDropDown(parent, x - toolBar.getMeasuredWidth(), y);
    }
}
