/*
 * Applies a color chosen in the picker dialog to the color spinner with full alpha. It notifies
 * the spinner's change listener even when the color stayed the same.
 */
package fcl.garnetec.setting.view;

import yuku.ambilwarna.AmbilWarnaDialog;

class SpinnerColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // For example, a picked color of 0x00336699 becomes 0xFF336699.
        if (spinner.color != (0xFF000000 | color)) {
            spinner.setColor(0xFF000000 | color);
        }
        if (spinner.colorChangeListener != null) {
            spinner.colorChangeListener.onColorChange(spinner);
        }
    }

    final ColorSettingSpinner spinner;

    SpinnerColorListener(ColorSettingSpinner spinner) {
        this.spinner = spinner;
    }
}
