/*
 * Receives the popup and the zero-based index of the tapped item.
 */
package fcl.garnetec.setting.view;

public interface ItemSelectListener {
    void onItemSelected(ItemListPopup popup, int index);
}
