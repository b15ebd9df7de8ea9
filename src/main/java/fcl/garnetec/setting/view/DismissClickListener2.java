package fcl.garnetec.setting.view;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final ToolSettingDialog owner;

    DismissClickListener2(ToolSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
