/*
 * Turns the root view of an inflated layout into its typed binding object for the layouts of this
 * package, and converts between layout tags, layout resource ids and bindable property names. A
 * layout resource id enters getDataBinder and INTERNAL_LAYOUT_ID_LOOKUP turns it into a small
 * local number. A switch on that number then checks the view's tag against known tag strings to
 * choose the portrait or landscape binding class. getLayoutId goes the other way, from a tag
 * string back to the resource id through InnerLayoutIdLookup, and convertBrIdToString reads
 * property names from InnerBrLookup. All tables are static, filled once when their class is
 * initialized and only read afterwards, so instances carry no state of their own.
 */
package kr.co.braterex.twice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.braterex.twice.databinding.ActivityTwiceVodBindingImpl;
import kr.co.braterex.twice.databinding.ActivityTwiceVodBindingLandImpl;
import kr.co.braterex.twice.databinding.DialogAnnounceImageBindingImpl;
import kr.co.braterex.twice.databinding.DialogAnnounceTextBindingImpl;
import kr.co.braterex.twice.databinding.DialogTwiceChatActionBindingImpl;
import kr.co.braterex.twice.databinding.DialogTwiceChatBlockBindingImpl;
import kr.co.braterex.twice.databinding.DialogTwiceChatReportBindingImpl;
import kr.co.braterex.twice.databinding.FragmentLiveChatTabBindingImpl;
import kr.co.braterex.twice.databinding.ItemChatMacroBindingImpl;
import kr.co.braterex.twice.databinding.ItemTwiceCurrentVodBindingImpl;
import kr.co.braterex.twice.databinding.ItemTwiceVodBindingImpl;
import kr.co.braterex.twice.databinding.LiveChatFragmentBindingImpl;
import kr.co.braterex.twice.databinding.LiveChatFragmentBindingLandImpl;
import kr.co.braterex.twice.databinding.LivePlayerFragmentBindingImpl;
import kr.co.braterex.twice.databinding.TwiceActivityLiveBindingImpl;
import kr.co.braterex.twice.databinding.TwiceActivityLiveBindingLandImpl;
import kr.co.braterex.twice.databinding.TwiceActivityLiveControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceHideControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemChatBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemChatBindingLandImpl;
import kr.co.braterex.twice.databinding.TwiceItemChatLinkButtonBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemEmojiButtonBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemEmojiChatBindingImpl;
import kr.co.braterex.twice.databinding.TwiceLiveControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceLiveControllerBindingLandImpl;
import kr.co.braterex.twice.databinding.TwiceOldVodControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceVodControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedBindingImpl;
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedItemBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowLiveBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowLiveControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowVodBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowVodControllerBindingImpl;
import kr.co.braterex.twice.databinding.VodPlayerFragmentBindingImpl;

/**
 * Adding a layout takes four matching edits: a new local constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and one InnerLayoutIdLookup
 * entry per tag string. If the tag strings in the switch and in InnerLayoutIdLookup differ, one
 * direction of the lookup breaks while the other still works.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 29 with no gaps. None is 0, because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYTWICEVOD = 1;

  private static final int LAYOUT_DIALOGANNOUNCEIMAGE = 2;

  private static final int LAYOUT_DIALOGANNOUNCETEXT = 3;

  private static final int LAYOUT_DIALOGTWICECHATACTION = 4;

  private static final int LAYOUT_DIALOGTWICECHATBLOCK = 5;

  private static final int LAYOUT_DIALOGTWICECHATREPORT = 6;

  private static final int LAYOUT_FRAGMENTLIVECHATTAB = 7;

  private static final int LAYOUT_ITEMCHATMACRO = 8;

  private static final int LAYOUT_ITEMTWICECURRENTVOD = 9;

  private static final int LAYOUT_ITEMTWICEVOD = 10;

  private static final int LAYOUT_LIVECHATFRAGMENT = 11;

  private static final int LAYOUT_LIVEPLAYERFRAGMENT = 12;

  private static final int LAYOUT_TWICEACTIVITYLIVE = 13;

  private static final int LAYOUT_TWICEACTIVITYLIVECONTROLLER = 14;

  private static final int LAYOUT_TWICEHIDECONTROLLER = 15;

  private static final int LAYOUT_TWICEITEMCHAT = 16;

  private static final int LAYOUT_TWICEITEMCHATLINKBUTTON = 17;

  private static final int LAYOUT_TWICEITEMEMOJIBUTTON = 18;

  private static final int LAYOUT_TWICEITEMEMOJICHAT = 19;

  private static final int LAYOUT_TWICELIVECONTROLLER = 20;

  private static final int LAYOUT_TWICEOLDVODCONTROLLER = 21;

  private static final int LAYOUT_TWICEVODCONTROLLER = 22;

  private static final int LAYOUT_TWICEVODSETTINGSPEED = 23;

  private static final int LAYOUT_TWICEVODSETTINGSPEEDITEM = 24;

  private static final int LAYOUT_TWICEWINDOWLIVE = 25;

  private static final int LAYOUT_TWICEWINDOWLIVECONTROLLER = 26;

  private static final int LAYOUT_TWICEWINDOWVOD = 27;

  private static final int LAYOUT_TWICEWINDOWVODCONTROLLER = 28;

  private static final int LAYOUT_VODPLAYERFRAGMENT = 29;

  /**
   * Maps each R.layout resource id to its local number. The initial capacity of 29 equals the
   * number of entries, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each resource id is put once. A second put with the same R.layout key would overwrite the
    // first, leaving one local number unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twice_vod, LAYOUT_ACTIVITYTWICEVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announce_image, LAYOUT_DIALOGANNOUNCEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announce_text, LAYOUT_DIALOGANNOUNCETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_twice_chat_action, LAYOUT_DIALOGTWICECHATACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_twice_chat_block, LAYOUT_DIALOGTWICECHATBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_twice_chat_report, LAYOUT_DIALOGTWICECHATREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_chat_tab, LAYOUT_FRAGMENTLIVECHATTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_macro, LAYOUT_ITEMCHATMACRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twice_current_vod, LAYOUT_ITEMTWICECURRENTVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twice_vod, LAYOUT_ITEMTWICEVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_chat_fragment, LAYOUT_LIVECHATFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_player_fragment, LAYOUT_LIVEPLAYERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_activity_live, LAYOUT_TWICEACTIVITYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_activity_live_controller, LAYOUT_TWICEACTIVITYLIVECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_hide_controller, LAYOUT_TWICEHIDECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_chat, LAYOUT_TWICEITEMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_chat_link_button, LAYOUT_TWICEITEMCHATLINKBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_emoji_button, LAYOUT_TWICEITEMEMOJIBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_emoji_chat, LAYOUT_TWICEITEMEMOJICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_live_controller, LAYOUT_TWICELIVECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_old_vod_controller, LAYOUT_TWICEOLDVODCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_vod_controller, LAYOUT_TWICEVODCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_vod_setting_speed, LAYOUT_TWICEVODSETTINGSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_vod_setting_speed_item, LAYOUT_TWICEVODSETTINGSPEEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_live, LAYOUT_TWICEWINDOWLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_live_controller, LAYOUT_TWICEWINDOWLIVECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_vod, LAYOUT_TWICEWINDOWVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_vod_controller, LAYOUT_TWICEWINDOWVODCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_player_fragment, LAYOUT_VODPLAYERFRAGMENT);
  }

  /**
   * Looks up the layout's local number, reads the view's tag, and creates the binding class that
   * matches both. For example, a root view from R.layout.activity_twice_vod tagged
   * "layout-land/activity_twice_vod_0" gets an ActivityTwiceVodBindingLandImpl, while the tag
   * "layout/activity_twice_vod_0" gets an ActivityTwiceVodBindingImpl. A known layout with an
   * unknown tag throws, and an unknown layout id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0, fails the positive check, and goes straight
    // to the final return null without touching the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views of other
      // layouts never need a tag for this method. A registered layout whose view has a null tag
      // stops with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTWICEVOD: {
          // Layouts with a landscape variant test two tag strings. The tags are distinct strings,
          // so the order of the two checks does not change the result. Here landscape is tested
          // first, but twice_item_chat and twice_live_controller test portrait first.
          if ("layout-land/activity_twice_vod_0".equals(tag)) {
            return new ActivityTwiceVodBindingLandImpl(component, view);
          }
          if ("layout/activity_twice_vod_0".equals(tag)) {
            return new ActivityTwiceVodBindingImpl(component, view);
          }
          // Reached when the layout id matched but the tag is neither known variant. The message
          // names the layout and includes the received tag, which helps find a tag that disagrees
          // with InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for activity_twice_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANNOUNCEIMAGE: {
          if ("layout/dialog_announce_image_0".equals(tag)) {
            return new DialogAnnounceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_announce_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANNOUNCETEXT: {
          if ("layout/dialog_announce_text_0".equals(tag)) {
            return new DialogAnnounceTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_announce_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWICECHATACTION: {
          if ("layout/dialog_twice_chat_action_0".equals(tag)) {
            return new DialogTwiceChatActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_twice_chat_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWICECHATBLOCK: {
          if ("layout/dialog_twice_chat_block_0".equals(tag)) {
            return new DialogTwiceChatBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_twice_chat_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWICECHATREPORT: {
          if ("layout/dialog_twice_chat_report_0".equals(tag)) {
            return new DialogTwiceChatReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_twice_chat_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECHATTAB: {
          if ("layout/fragment_live_chat_tab_0".equals(tag)) {
            return new FragmentLiveChatTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_chat_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMACRO: {
          if ("layout/item_chat_macro_0".equals(tag)) {
            return new ItemChatMacroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_macro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWICECURRENTVOD: {
          if ("layout/item_twice_current_vod_0".equals(tag)) {
            return new ItemTwiceCurrentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twice_current_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWICEVOD: {
          if ("layout/item_twice_vod_0".equals(tag)) {
            return new ItemTwiceVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twice_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECHATFRAGMENT: {
          // live_chat_fragment is one of the five layouts with two bindings: the landscape tag
          // selects LiveChatFragmentBindingLandImpl and the plain layout tag selects
          // LiveChatFragmentBindingImpl.
          if ("layout-land/live_chat_fragment_0".equals(tag)) {
            return new LiveChatFragmentBindingLandImpl(component, view);
          }
          if ("layout/live_chat_fragment_0".equals(tag)) {
            return new LiveChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYERFRAGMENT: {
          if ("layout/live_player_fragment_0".equals(tag)) {
            return new LivePlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEACTIVITYLIVE: {
          // twice_activity_live follows the same two-tag pattern. Both tags map back to
          // R.layout.twice_activity_live in InnerLayoutIdLookup, so the tag alone picks the
          // binding class.
          if ("layout-land/twice_activity_live_0".equals(tag)) {
            return new TwiceActivityLiveBindingLandImpl(component, view);
          }
          if ("layout/twice_activity_live_0".equals(tag)) {
            return new TwiceActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEACTIVITYLIVECONTROLLER: {
          if ("layout/twice_activity_live_controller_0".equals(tag)) {
            return new TwiceActivityLiveControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_activity_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEHIDECONTROLLER: {
          if ("layout/twice_hide_controller_0".equals(tag)) {
            return new TwiceHideControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_hide_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMCHAT: {
          // For twice_item_chat the portrait tag is checked before the landscape one. Each string
          // matches only its own tag, so either order gives the same binding.
          if ("layout/twice_item_chat_0".equals(tag)) {
            return new TwiceItemChatBindingImpl(component, view);
          }
          if ("layout-land/twice_item_chat_0".equals(tag)) {
            return new TwiceItemChatBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMCHATLINKBUTTON: {
          if ("layout/twice_item_chat_link_button_0".equals(tag)) {
            return new TwiceItemChatLinkButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_chat_link_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMEMOJIBUTTON: {
          if ("layout/twice_item_emoji_button_0".equals(tag)) {
            return new TwiceItemEmojiButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_emoji_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMEMOJICHAT: {
          if ("layout/twice_item_emoji_chat_0".equals(tag)) {
            return new TwiceItemEmojiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_emoji_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICELIVECONTROLLER: {
          // twice_live_controller is the last layout with a landscape variant. Layouts after this
          // case each accept exactly one tag.
          if ("layout/twice_live_controller_0".equals(tag)) {
            return new TwiceLiveControllerBindingImpl(component, view);
          }
          if ("layout-land/twice_live_controller_0".equals(tag)) {
            return new TwiceLiveControllerBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEOLDVODCONTROLLER: {
          if ("layout/twice_old_vod_controller_0".equals(tag)) {
            return new TwiceOldVodControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_old_vod_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEVODCONTROLLER: {
          if ("layout/twice_vod_controller_0".equals(tag)) {
            return new TwiceVodControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_vod_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEVODSETTINGSPEED: {
          if ("layout/twice_vod_setting_speed_0".equals(tag)) {
            return new TwiceVodSettingSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_vod_setting_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEVODSETTINGSPEEDITEM: {
          if ("layout/twice_vod_setting_speed_item_0".equals(tag)) {
            return new TwiceVodSettingSpeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_vod_setting_speed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWLIVE: {
          if ("layout/twice_window_live_0".equals(tag)) {
            return new TwiceWindowLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWLIVECONTROLLER: {
          if ("layout/twice_window_live_controller_0".equals(tag)) {
            return new TwiceWindowLiveControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWVOD: {
          if ("layout/twice_window_vod_0".equals(tag)) {
            return new TwiceWindowVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWVODCONTROLLER: {
          if ("layout/twice_window_vod_controller_0".equals(tag)) {
            return new TwiceWindowVodControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_vod_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VODPLAYERFRAGMENT: {
          if ("layout/vod_player_fragment_0".equals(tag)) {
            return new VodPlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_player_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, so a caller can tell "not handled
    // here" apart from a handled layout. A handled layout always returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array returns null at once.
   * Otherwise the first view's tag is checked the same way as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. A null tag on it throws for a registered layout, even though no
      // binding is created afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a registered layout id with a tagged first view still ends at
      // the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id. A null tag or a tag missing from
   * the table both give 0. For example, "layout-land/live_chat_fragment_0" and
   * "layout/live_chat_fragment_0" both give R.layout.live_chat_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null guard above matters as well: HashMap accepts a null key, so without it a null tag
    // would only miss the table. Returning early makes the null result explicit.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown tag, and unboxing null would throw a NullPointerException,
    // so the missing case is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local bindable id, from 0 ("_all") to 5 ("visible"). For
   * example, 2 gives "isPlaying". SparseArray.get returns null for any other id, and that null is
   * passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that hold bindings this one does not. Here that is a single mapper,
   * the base adapters mapper from the data binding library, so the list is sized for one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the bindable property names in its own nested class. Java initializes a nested class
   * only on first use of its static field, so this table is filled only when convertBrIdToString
   * is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six ids 0 through 5 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids must stay dense and unique. A repeated put would replace the earlier name, and a gap
      // would make convertBrIdToString return null for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "isFullSensor");
      sKeys.put(2, "isPlaying");
      sKeys.put(3, "isUnblock");
      sKeys.put(4, "title");
      sKeys.put(5, "visible");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Like InnerBrLookup, it is built on first access to sKeys
   * and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 34 entries: one tag for each of the 29 layouts, plus a second, landscape, tag for five of
     * them (activity_twice_vod, live_chat_fragment, twice_activity_live, twice_item_chat,
     * twice_live_controller), since 29 + 5 = 34.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Both tag variants of a layout map to the same resource id. The portrait and landscape
      // binding classes are told apart only by the tag check in getDataBinder, not by this table.
      sKeys.put("layout-land/activity_twice_vod_0", kr.co.braterex.twice.R.layout.activity_twice_vod);
      sKeys.put("layout/activity_twice_vod_0", kr.co.braterex.twice.R.layout.activity_twice_vod);
      sKeys.put("layout/dialog_announce_image_0", kr.co.braterex.twice.R.layout.dialog_announce_image);
      sKeys.put("layout/dialog_announce_text_0", kr.co.braterex.twice.R.layout.dialog_announce_text);
      sKeys.put("layout/dialog_twice_chat_action_0", kr.co.braterex.twice.R.layout.dialog_twice_chat_action);
      sKeys.put("layout/dialog_twice_chat_block_0", kr.co.braterex.twice.R.layout.dialog_twice_chat_block);
      sKeys.put("layout/dialog_twice_chat_report_0", kr.co.braterex.twice.R.layout.dialog_twice_chat_report);
      sKeys.put("layout/fragment_live_chat_tab_0", kr.co.braterex.twice.R.layout.fragment_live_chat_tab);
      sKeys.put("layout/item_chat_macro_0", kr.co.braterex.twice.R.layout.item_chat_macro);
      sKeys.put("layout/item_twice_current_vod_0", kr.co.braterex.twice.R.layout.item_twice_current_vod);
      sKeys.put("layout/item_twice_vod_0", kr.co.braterex.twice.R.layout.item_twice_vod);
      sKeys.put("layout-land/live_chat_fragment_0", kr.co.braterex.twice.R.layout.live_chat_fragment);
      sKeys.put("layout/live_chat_fragment_0", kr.co.braterex.twice.R.layout.live_chat_fragment);
      sKeys.put("layout/live_player_fragment_0", kr.co.braterex.twice.R.layout.live_player_fragment);
      sKeys.put("layout-land/twice_activity_live_0", kr.co.braterex.twice.R.layout.twice_activity_live);
      sKeys.put("layout/twice_activity_live_0", kr.co.braterex.twice.R.layout.twice_activity_live);
      sKeys.put("layout/twice_activity_live_controller_0", kr.co.braterex.twice.R.layout.twice_activity_live_controller);
      sKeys.put("layout/twice_hide_controller_0", kr.co.braterex.twice.R.layout.twice_hide_controller);
      sKeys.put("layout/twice_item_chat_0", kr.co.braterex.twice.R.layout.twice_item_chat);
      sKeys.put("layout-land/twice_item_chat_0", kr.co.braterex.twice.R.layout.twice_item_chat);
      sKeys.put("layout/twice_item_chat_link_button_0", kr.co.braterex.twice.R.layout.twice_item_chat_link_button);
      sKeys.put("layout/twice_item_emoji_button_0", kr.co.braterex.twice.R.layout.twice_item_emoji_button);
      sKeys.put("layout/twice_item_emoji_chat_0", kr.co.braterex.twice.R.layout.twice_item_emoji_chat);
      sKeys.put("layout/twice_live_controller_0", kr.co.braterex.twice.R.layout.twice_live_controller);
      sKeys.put("layout-land/twice_live_controller_0", kr.co.braterex.twice.R.layout.twice_live_controller);
      sKeys.put("layout/twice_old_vod_controller_0", kr.co.braterex.twice.R.layout.twice_old_vod_controller);
      sKeys.put("layout/twice_vod_controller_0", kr.co.braterex.twice.R.layout.twice_vod_controller);
      sKeys.put("layout/twice_vod_setting_speed_0", kr.co.braterex.twice.R.layout.twice_vod_setting_speed);
      sKeys.put("layout/twice_vod_setting_speed_item_0", kr.co.braterex.twice.R.layout.twice_vod_setting_speed_item);
      sKeys.put("layout/twice_window_live_0", kr.co.braterex.twice.R.layout.twice_window_live);
      sKeys.put("layout/twice_window_live_controller_0", kr.co.braterex.twice.R.layout.twice_window_live_controller);
      sKeys.put("layout/twice_window_vod_0", kr.co.braterex.twice.R.layout.twice_window_vod);
      sKeys.put("layout/twice_window_vod_controller_0", kr.co.braterex.twice.R.layout.twice_window_vod_controller);
      sKeys.put("layout/vod_player_fragment_0", kr.co.braterex.twice.R.layout.vod_player_fragment);
    }
  }
}
