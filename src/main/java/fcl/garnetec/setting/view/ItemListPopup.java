/*
 * Shows a vertical list of caller-supplied views in a dropdown popup window. Views added with
 * addItem share one click listener, which reports the tapped item's index to the registered
 * selection listener and dismisses the popup. The popup's size is computed at show time from the
 * item size and the item count. For that reason setItemSize and addItem should come before showAt.
 */
package fcl.garnetec.setting.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class ItemListPopup {
    private LinearLayout container;
    private int offsetX, offsetY;
    private int itemWidth, itemHeight;

    public void setItemSize(int w, int h) {
        itemWidth = w;
        itemHeight = h;
        // Only items already added get the new layout size; views added later keep their own
        // layout parameters.
        for (View v : items) {
            v.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        }
    }

    public void showAt(View v) {
        popupWindow.setWidth(itemWidth);
        // Height is one item height per item: 3 items at 40 px give 120 px. Without setItemSize,
        // both sizes stay zero.
        popupWindow.setHeight(itemHeight * items.size());
        popupWindow.showAsDropDown(v, offsetX, offsetY);
    }

    PopupWindow popupWindow;

    public ItemListPopup(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(0xFFDDDDDD);
        popupWindow = new PopupWindow(container);
        // A background drawable is set together with outside touchability, so touches outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end
    public static String xorDecode(String s) {
        char[] c = new char[s.length()];
        // Keys alternate backward from the last character. In a three-character string, indices 2
        // and 0 use 0x6A and index 1 uses 0x2A.
        for (int i = s.length() - 1; i >= 0; ) {
            c[i] = (char) (s.charAt(i--) ^ 0x6A);
            if (i < 0) break;
            c[i] = (char) (s.charAt(i--) ^ 0x2A);
        }
        return new String(c);
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    ArrayList<View> items = new ArrayList<>();

    public void addItem(View v) {
        v.setOnClickListener(clickListener);
        items.add(v);
        container.addView(v);
    }

    ItemSelectListener listener;
    private View.OnClickListener clickListener = new ItemClickListener(this);

    public void setOnItemSelectedListener(ItemSelectListener onItemSelectedListener) {
        this.listener = onItemSelectedListener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissCallback) {
        popupWindow.setOnDismissListener(onDismissCallback);
    }

}
