/*
 * Finds the clicked view's index in the popup's item list by identity and reports it to the
 * selection listener. It then closes the popup in every case, even when no listener is set.
 */
package fcl.garnetec.setting.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemListPopup owner;

    ItemClickListener(ItemListPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            for (int i = 0; i < owner.items.size(); i++) {
                if (v == owner.items.get(i)) {
                    owner.listener.onItemSelected(owner, i);
                }
            }
        }
        owner.popupWindow.dismiss();
    }
}
