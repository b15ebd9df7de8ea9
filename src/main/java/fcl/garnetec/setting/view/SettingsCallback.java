/*
 * Receives a title and its new settings list after editing.
 */
package fcl.garnetec.setting.view;

import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;

public interface SettingsCallback {
    void onSettingsChanged(String targetTitle, ArrayList<SettingInfo> newSettings);
}
