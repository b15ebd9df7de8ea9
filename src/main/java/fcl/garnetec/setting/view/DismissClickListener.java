/*
 * Closes the given SubSettingDialog on click without collecting any of its edits.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final SubSettingDialog dialog;

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

    DismissClickListener(SubSettingDialog dialog)
    {
        this.dialog = dialog;
    }
}
