/*
 * Advances a LineWidthSettingSpinner to the next preset width on each click, wrapping after the
 * last one, then notifies its listener and repaints.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class LineWidthClickListener implements View.OnClickListener
{
    final LineWidthSettingSpinner spinner;

    @Override
    public void onClick(View v)
    {
        spinner.widthIndex++;
        // Wrap case: from index 3 (8f) the next click gives 4, which resets to 0, so the width
        // returns to 2f.
        if (spinner.widthIndex >= LineWidthSettingSpinner.LINE_WIDTHS.length)
            spinner.widthIndex = 0;
        spinner.lineWidth = LineWidthSettingSpinner.LINE_WIDTHS[spinner.widthIndex];
        // The listener reads the new lineWidth before the repaint is requested.
        if (spinner.changeListener != null) spinner.changeListener.onLineWidthChange(spinner);
        spinner.invalidate();
    }

    LineWidthClickListener(LineWidthSettingSpinner spinner)
    {
        this.spinner = spinner;
    }
}
