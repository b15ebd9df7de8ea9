/*
 * Maps Android layout resource ids to binding objects for the 44 layouts listed here, and maps
 * layout tag strings and numeric binding-variable ids back to their names. A layout id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense local number from 1 to 44.
 * getDataBinder then switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching *BindingImpl from the component and view.
 * getLayoutId goes the other way, from a tag string to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All three tables
 * are static and filled once in static initializers, and the class has no instance fields;
 * collectDependencies lists three further mappers from other packages.
 */
package kr.co.braterex.gachinet2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.braterex.gachinet2.databinding.ActivityFavoriteEditBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivityLandscapeChartBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivityLoginBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivityMainBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivitySearchBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivitySignupBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivitySignupagreementBindingImpl;
import kr.co.braterex.gachinet2.databinding.ActivitySmartPushBindingImpl;
import kr.co.braterex.gachinet2.databinding.DialogCommonBindingImpl;
import kr.co.braterex.gachinet2.databinding.DialogPermissionBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentBoardBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentBroadcastBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentChartBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentChartDetailBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentChartGeneralBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentChartHistoryCatchBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentExplorationBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentExplorationSoarBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentExplorationStarBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentFavoriteBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentLiveBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentRssBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentSmsBindingImpl;
import kr.co.braterex.gachinet2.databinding.FragmentVodBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListChartGeneralBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListChartHistoryCatchBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListChartSpinnerBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListExplorationBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListExplorationChildBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListExplorationChildFooterBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListExplorationChildHeaderBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListExplorationSoarBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListFavoriteAddBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListFavoriteBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListFavoriteEditBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListLiveBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListPowerhouseBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListVodBindingImpl;
import kr.co.braterex.gachinet2.databinding.ListVodChildBindingImpl;
import kr.co.braterex.gachinet2.databinding.ViewChartHeaderNeedLoginBindingImpl;
import kr.co.braterex.gachinet2.databinding.ViewChartNeedLoginBindingImpl;
import kr.co.braterex.gachinet2.databinding.ViewExplorationHeaderNeedLoginBindingImpl;
import kr.co.braterex.gachinet2.databinding.ViewFavoriteHeaderNeedLoginBindingImpl;
import kr.co.braterex.gachinet2.databinding.ViewSmsNeedLoginBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper. Each override answers null or 0, rather
 * than throwing, for an id or tag that none of its tables hold. It throws only when a known
 * layout's view lacks the right tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 44, one per layout, in the order the layouts are
   * listed. They must stay unique and above zero: INTERNAL_LAYOUT_ID_LOOKUP reports a missing key
   * as 0, and getDataBinder reads 0 as a layout it does not handle. Each number is also a case
   * label in getDataBinder's switch, so two equal values would not compile.
   */
  private static final int LAYOUT_ACTIVITYFAVORITEEDIT = 1;

  private static final int LAYOUT_ACTIVITYLANDSCAPECHART = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSEARCH = 5;

  private static final int LAYOUT_ACTIVITYSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYSIGNUPAGREEMENT = 7;

  private static final int LAYOUT_ACTIVITYSMARTPUSH = 8;

  private static final int LAYOUT_DIALOGCOMMON = 9;

  private static final int LAYOUT_DIALOGPERMISSION = 10;

  private static final int LAYOUT_FRAGMENTBOARD = 11;

  private static final int LAYOUT_FRAGMENTBROADCAST = 12;

  private static final int LAYOUT_FRAGMENTCHART = 13;

  private static final int LAYOUT_FRAGMENTCHARTDETAIL = 14;

  private static final int LAYOUT_FRAGMENTCHARTGENERAL = 15;

  private static final int LAYOUT_FRAGMENTCHARTHISTORYCATCH = 16;

  private static final int LAYOUT_FRAGMENTEXPLORATION = 17;

  private static final int LAYOUT_FRAGMENTEXPLORATIONSOAR = 18;

  private static final int LAYOUT_FRAGMENTEXPLORATIONSTAR = 19;

  private static final int LAYOUT_FRAGMENTFAVORITE = 20;

  private static final int LAYOUT_FRAGMENTLIVE = 21;

  private static final int LAYOUT_FRAGMENTRSS = 22;

  private static final int LAYOUT_FRAGMENTSMS = 23;

  private static final int LAYOUT_FRAGMENTVOD = 24;

  private static final int LAYOUT_LISTCHARTGENERAL = 25;

  private static final int LAYOUT_LISTCHARTHISTORYCATCH = 26;

  private static final int LAYOUT_LISTCHARTSPINNER = 27;

  private static final int LAYOUT_LISTEXPLORATION = 28;

  private static final int LAYOUT_LISTEXPLORATIONCHILD = 29;

  private static final int LAYOUT_LISTEXPLORATIONCHILDFOOTER = 30;

  private static final int LAYOUT_LISTEXPLORATIONCHILDHEADER = 31;

  private static final int LAYOUT_LISTEXPLORATIONSOAR = 32;

  private static final int LAYOUT_LISTFAVORITE = 33;

  private static final int LAYOUT_LISTFAVORITEADD = 34;

  private static final int LAYOUT_LISTFAVORITEEDIT = 35;

  private static final int LAYOUT_LISTLIVE = 36;

  private static final int LAYOUT_LISTPOWERHOUSE = 37;

  private static final int LAYOUT_LISTVOD = 38;

  private static final int LAYOUT_LISTVODCHILD = 39;

  private static final int LAYOUT_VIEWCHARTHEADERNEEDLOGIN = 40;

  private static final int LAYOUT_VIEWCHARTNEEDLOGIN = 41;

  private static final int LAYOUT_VIEWEXPLORATIONHEADERNEEDLOGIN = 42;

  private static final int LAYOUT_VIEWFAVORITEHEADERNEEDLOGIN = 43;

  /**
   * The highest local number, 44, matches the entry count the lookup tables are sized for. Adding
   * a layout means a new constant here, a put in the static block below, a case in getDataBinder,
   * a tag entry in InnerLayoutIdLookup and an import of its binding class.
   */
  private static final int LAYOUT_VIEWSMSNEEDLOGIN = 44;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys in a sorted array and finds them by binary search, without boxing either side. The
   * initial capacity of 44 equals the number of puts below, so the backing arrays need not grow
   * while filling.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs a resource id with its local number. A resource id put twice would keep only
    // the later value. An id left out makes getDataBinder return null for that layout instead of a
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_favorite_edit, LAYOUT_ACTIVITYFAVORITEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_landscape_chart, LAYOUT_ACTIVITYLANDSCAPECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_signupagreement, LAYOUT_ACTIVITYSIGNUPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.activity_smart_push, LAYOUT_ACTIVITYSMARTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_board, LAYOUT_FRAGMENTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_broadcast, LAYOUT_FRAGMENTBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_chart_detail, LAYOUT_FRAGMENTCHARTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_chart_general, LAYOUT_FRAGMENTCHARTGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_chart_history_catch, LAYOUT_FRAGMENTCHARTHISTORYCATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_exploration, LAYOUT_FRAGMENTEXPLORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_exploration_soar, LAYOUT_FRAGMENTEXPLORATIONSOAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_exploration_star, LAYOUT_FRAGMENTEXPLORATIONSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_rss, LAYOUT_FRAGMENTRSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_sms, LAYOUT_FRAGMENTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_chart_general, LAYOUT_LISTCHARTGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_chart_history_catch, LAYOUT_LISTCHARTHISTORYCATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_chart_spinner, LAYOUT_LISTCHARTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_exploration, LAYOUT_LISTEXPLORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_exploration_child, LAYOUT_LISTEXPLORATIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_exploration_child_footer, LAYOUT_LISTEXPLORATIONCHILDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_exploration_child_header, LAYOUT_LISTEXPLORATIONCHILDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_exploration_soar, LAYOUT_LISTEXPLORATIONSOAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_favorite, LAYOUT_LISTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_favorite_add, LAYOUT_LISTFAVORITEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_favorite_edit, LAYOUT_LISTFAVORITEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_live, LAYOUT_LISTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_powerhouse, LAYOUT_LISTPOWERHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_vod, LAYOUT_LISTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.list_vod_child, LAYOUT_LISTVODCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.view_chart_header_need_login, LAYOUT_VIEWCHARTHEADERNEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.view_chart_need_login, LAYOUT_VIEWCHARTNEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.view_exploration_header_need_login, LAYOUT_VIEWEXPLORATIONHEADERNEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.view_favorite_header_need_login, LAYOUT_VIEWFAVORITEHEADERNEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.braterex.gachinet2.R.layout.view_sms_need_login, LAYOUT_VIEWSMSNEEDLOGIN);
  }

  /**
   * Builds the binding for a single root view inflated from one of the layouts listed here. The
   * resource id is first turned into a local number; an unknown id yields 0, the whole block is
   * skipped and null comes back without the view's tag being read. For a known id the view must
   * carry a tag equal to that layout's literal, such as "layout/activity_login_0" for
   * R.layout.activity_login. Only then is the binding constructed from the given component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why the local numbers
    // start at 1 rather than 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of other layouts
      // never need a tag for this method to return.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException. The IllegalArgumentException
      // thrown in each case below is kept for a tag that is present but names another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP is one of the
      // 44 constants, each constant has a case, and each case either returns or throws. Control
      // therefore leaves the switch only when the lookup yielded 0.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_favorite_edit maps to 1 and lands here. With the tag
        // "layout/activity_favorite_edit_0" it yields an ActivityFavoriteEditBindingImpl. Every
        // case below follows this same shape with its own tag string and binding class.
        case  LAYOUT_ACTIVITYFAVORITEEDIT: {
          // The literal is the receiver of equals, so a tag of any Object type is compared without
          // a cast, and a non-String tag simply fails the test. The string must match, character
          // for character, the key stored for the same layout in InnerLayoutIdLookup.
          if("layout/activity_favorite_edit_0".equals(tag)) {
            return new ActivityFavoriteEditBindingImpl(component, view);
          }
          // Reached when the view carries another layout's tag, for example
          // "layout/activity_main_0" passed with R.layout.activity_favorite_edit. The message
          // names the expected layout and echoes the tag actually received.
          throw new IllegalArgumentException("The tag for activity_favorite_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDSCAPECHART: {
          if("layout/activity_landscape_chart_0".equals(tag)) {
            return new ActivityLandscapeChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landscape_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPAGREEMENT: {
          if("layout/activity_signupagreement_0".equals(tag)) {
            return new ActivitySignupagreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signupagreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTPUSH: {
          if("layout/activity_smart_push_0".equals(tag)) {
            return new ActivitySmartPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_push is invalid. Received: " + tag);
        }
        // The two dialog layouts take local numbers 9 and 10 and are checked exactly like the
        // activity layouts before them.
        case  LAYOUT_DIALOGCOMMON: {
          if("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        // The fragment layouts from here through fragment_vod hold local numbers 11 to 24.
        case  LAYOUT_FRAGMENTBOARD: {
          if("layout/fragment_board_0".equals(tag)) {
            return new FragmentBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROADCAST: {
          if("layout/fragment_broadcast_0".equals(tag)) {
            return new FragmentBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTDETAIL: {
          if("layout/fragment_chart_detail_0".equals(tag)) {
            return new FragmentChartDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTGENERAL: {
          if("layout/fragment_chart_general_0".equals(tag)) {
            return new FragmentChartGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTHISTORYCATCH: {
          if("layout/fragment_chart_history_catch_0".equals(tag)) {
            return new FragmentChartHistoryCatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart_history_catch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORATION: {
          if("layout/fragment_exploration_0".equals(tag)) {
            return new FragmentExplorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exploration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORATIONSOAR: {
          if("layout/fragment_exploration_soar_0".equals(tag)) {
            return new FragmentExplorationSoarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exploration_soar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORATIONSTAR: {
          if("layout/fragment_exploration_star_0".equals(tag)) {
            return new FragmentExplorationStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exploration_star is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRSS: {
          if("layout/fragment_rss_0".equals(tag)) {
            return new FragmentRssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMS: {
          if("layout/fragment_sms_0".equals(tag)) {
            return new FragmentSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOD: {
          if("layout/fragment_vod_0".equals(tag)) {
            return new FragmentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
        }
        // The list layouts from here through list_vod_child hold local numbers 25 to 39. Each
        // still needs its own exact tag; a list_chart_general view tagged
        // "layout/list_chart_spinner_0" is rejected here even though both are list rows.
        case  LAYOUT_LISTCHARTGENERAL: {
          if("layout/list_chart_general_0".equals(tag)) {
            return new ListChartGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chart_general is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHARTHISTORYCATCH: {
          if("layout/list_chart_history_catch_0".equals(tag)) {
            return new ListChartHistoryCatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chart_history_catch is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHARTSPINNER: {
          if("layout/list_chart_spinner_0".equals(tag)) {
            return new ListChartSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chart_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEXPLORATION: {
          if("layout/list_exploration_0".equals(tag)) {
            return new ListExplorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_exploration is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEXPLORATIONCHILD: {
          if("layout/list_exploration_child_0".equals(tag)) {
            return new ListExplorationChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_exploration_child is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEXPLORATIONCHILDFOOTER: {
          if("layout/list_exploration_child_footer_0".equals(tag)) {
            return new ListExplorationChildFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_exploration_child_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEXPLORATIONCHILDHEADER: {
          if("layout/list_exploration_child_header_0".equals(tag)) {
            return new ListExplorationChildHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_exploration_child_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEXPLORATIONSOAR: {
          if("layout/list_exploration_soar_0".equals(tag)) {
            return new ListExplorationSoarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_exploration_soar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFAVORITE: {
          if("layout/list_favorite_0".equals(tag)) {
            return new ListFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFAVORITEADD: {
          if("layout/list_favorite_add_0".equals(tag)) {
            return new ListFavoriteAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_favorite_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFAVORITEEDIT: {
          if("layout/list_favorite_edit_0".equals(tag)) {
            return new ListFavoriteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_favorite_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLIVE: {
          if("layout/list_live_0".equals(tag)) {
            return new ListLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_live is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPOWERHOUSE: {
          if("layout/list_powerhouse_0".equals(tag)) {
            return new ListPowerhouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_powerhouse is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVOD: {
          if("layout/list_vod_0".equals(tag)) {
            return new ListVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVODCHILD: {
          if("layout/list_vod_child_0".equals(tag)) {
            return new ListVodChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_vod_child is invalid. Received: " + tag);
        }
        // The need_login view layouts take the last five local numbers, 40 to 44.
        case  LAYOUT_VIEWCHARTHEADERNEEDLOGIN: {
          if("layout/view_chart_header_need_login_0".equals(tag)) {
            return new ViewChartHeaderNeedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chart_header_need_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHARTNEEDLOGIN: {
          if("layout/view_chart_need_login_0".equals(tag)) {
            return new ViewChartNeedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chart_need_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPLORATIONHEADERNEEDLOGIN: {
          if("layout/view_exploration_header_need_login_0".equals(tag)) {
            return new ViewExplorationHeaderNeedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_exploration_header_need_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVORITEHEADERNEEDLOGIN: {
          if("layout/view_favorite_header_need_login_0".equals(tag)) {
            return new ViewFavoriteHeaderNeedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_favorite_header_need_login is invalid. Received: " + tag);
        }
        // The final case, local number 44. Only the exact tag "layout/view_sms_need_login_0"
        // passes; any other suffix or prefix falls through to the throw.
        case  LAYOUT_VIEWSMSNEEDLOGIN: {
          if("layout/view_sms_need_login_0".equals(tag)) {
            return new ViewSmsNeedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sms_need_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known id ends in a
    // case that returns or throws. Null is how the method reports that it has no binding for the
    // layout.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder, taking the layout's root views as an array. A null or
   * empty array returns null at once, before any lookup. For a known layout the first view must
   * carry a tag, or a RuntimeException is thrown. Past that check no case builds a binding, so the
   * result is null for every input that does not throw, whether the layout is known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id, the counterpart of
   * the tag checks in getDataBinder. A null tag returns 0 before the map is touched, and a tag
   * missing from the map also returns 0. For instance, "layout/fragment_vod_0" yields
   * R.layout.fragment_vod, while "layout/fragment_vod_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first loads that nested class and runs its static
    // block. The 44 tag entries are therefore built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null. A missing entry becomes 0
    // instead of the NullPointerException that unboxing null would raise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Ids 0 to 14 are held,
   * so 7 gives "item" and 13 gives "viewModel". SparseArray.get returns null for a key it lacks,
   * so 15 or a negative id comes back as null rather than as an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup.sKeys loads that nested class and fills its table. The 15
    // names are therefore created only when this method is first called.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding fresh instances of three further mappers: the
   * library's base adapters mapper and the mappers of the twice and wings packages. The list
   * capacity of 3 matches the three adds, and the list does not include this mapper itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.braterex.twice.DataBinderMapperImpl());
    result.add(new kr.co.braterex.wings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in its own nested class. The table is
   * therefore created on first access rather than when DataBinderMapperImpl itself is loaded. Keys
   * run densely from 0 to 14, and the capacity of 15 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 is "_all"; keys 1 to 14 carry the variable names in alphabetical order, so a name
      // added in the middle would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dialog");
      sKeys.put(3, "fragment");
      sKeys.put(4, "isFullSensor");
      sKeys.put(5, "isPlaying");
      sKeys.put(6, "isUnblock");
      sKeys.put(7, "item");
      sKeys.put(8, "liveItem");
      sKeys.put(9, "presenter");
      sKeys.put(10, "subTitle");
      sKeys.put(11, "title");
      sKeys.put(12, "value");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "visible");
    }
  }

  /**
   * Holds the tag-to-resource-id map used only by getLayoutId, loaded on first access like
   * InnerBrLookup. Given an initial capacity of 44, a HashMap sizes its table to 64 buckets with a
   * resize threshold of 48 at the default load factor. The 44 entries therefore fit without
   * rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key is the same literal that getDataBinder compares against for that layout, and each
      // value is the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. If a tag is changed in
      // one place and not the other, getLayoutId and getDataBinder stop agreeing for that layout.
      sKeys.put("layout/activity_favorite_edit_0", kr.co.braterex.gachinet2.R.layout.activity_favorite_edit);
      sKeys.put("layout/activity_landscape_chart_0", kr.co.braterex.gachinet2.R.layout.activity_landscape_chart);
      sKeys.put("layout/activity_login_0", kr.co.braterex.gachinet2.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", kr.co.braterex.gachinet2.R.layout.activity_main);
      sKeys.put("layout/activity_search_0", kr.co.braterex.gachinet2.R.layout.activity_search);
      sKeys.put("layout/activity_signup_0", kr.co.braterex.gachinet2.R.layout.activity_signup);
      sKeys.put("layout/activity_signupagreement_0", kr.co.braterex.gachinet2.R.layout.activity_signupagreement);
      sKeys.put("layout/activity_smart_push_0", kr.co.braterex.gachinet2.R.layout.activity_smart_push);
      sKeys.put("layout/dialog_common_0", kr.co.braterex.gachinet2.R.layout.dialog_common);
      sKeys.put("layout/dialog_permission_0", kr.co.braterex.gachinet2.R.layout.dialog_permission);
      sKeys.put("layout/fragment_board_0", kr.co.braterex.gachinet2.R.layout.fragment_board);
      sKeys.put("layout/fragment_broadcast_0", kr.co.braterex.gachinet2.R.layout.fragment_broadcast);
      sKeys.put("layout/fragment_chart_0", kr.co.braterex.gachinet2.R.layout.fragment_chart);
      sKeys.put("layout/fragment_chart_detail_0", kr.co.braterex.gachinet2.R.layout.fragment_chart_detail);
      sKeys.put("layout/fragment_chart_general_0", kr.co.braterex.gachinet2.R.layout.fragment_chart_general);
      sKeys.put("layout/fragment_chart_history_catch_0", kr.co.braterex.gachinet2.R.layout.fragment_chart_history_catch);
      sKeys.put("layout/fragment_exploration_0", kr.co.braterex.gachinet2.R.layout.fragment_exploration);
      sKeys.put("layout/fragment_exploration_soar_0", kr.co.braterex.gachinet2.R.layout.fragment_exploration_soar);
      sKeys.put("layout/fragment_exploration_star_0", kr.co.braterex.gachinet2.R.layout.fragment_exploration_star);
      sKeys.put("layout/fragment_favorite_0", kr.co.braterex.gachinet2.R.layout.fragment_favorite);
      sKeys.put("layout/fragment_live_0", kr.co.braterex.gachinet2.R.layout.fragment_live);
      sKeys.put("layout/fragment_rss_0", kr.co.braterex.gachinet2.R.layout.fragment_rss);
      sKeys.put("layout/fragment_sms_0", kr.co.braterex.gachinet2.R.layout.fragment_sms);
      sKeys.put("layout/fragment_vod_0", kr.co.braterex.gachinet2.R.layout.fragment_vod);
      sKeys.put("layout/list_chart_general_0", kr.co.braterex.gachinet2.R.layout.list_chart_general);
      sKeys.put("layout/list_chart_history_catch_0", kr.co.braterex.gachinet2.R.layout.list_chart_history_catch);
      sKeys.put("layout/list_chart_spinner_0", kr.co.braterex.gachinet2.R.layout.list_chart_spinner);
      sKeys.put("layout/list_exploration_0", kr.co.braterex.gachinet2.R.layout.list_exploration);
      sKeys.put("layout/list_exploration_child_0", kr.co.braterex.gachinet2.R.layout.list_exploration_child);
      sKeys.put("layout/list_exploration_child_footer_0", kr.co.braterex.gachinet2.R.layout.list_exploration_child_footer);
      sKeys.put("layout/list_exploration_child_header_0", kr.co.braterex.gachinet2.R.layout.list_exploration_child_header);
      sKeys.put("layout/list_exploration_soar_0", kr.co.braterex.gachinet2.R.layout.list_exploration_soar);
      sKeys.put("layout/list_favorite_0", kr.co.braterex.gachinet2.R.layout.list_favorite);
      sKeys.put("layout/list_favorite_add_0", kr.co.braterex.gachinet2.R.layout.list_favorite_add);
      sKeys.put("layout/list_favorite_edit_0", kr.co.braterex.gachinet2.R.layout.list_favorite_edit);
      sKeys.put("layout/list_live_0", kr.co.braterex.gachinet2.R.layout.list_live);
      sKeys.put("layout/list_powerhouse_0", kr.co.braterex.gachinet2.R.layout.list_powerhouse);
      sKeys.put("layout/list_vod_0", kr.co.braterex.gachinet2.R.layout.list_vod);
      sKeys.put("layout/list_vod_child_0", kr.co.braterex.gachinet2.R.layout.list_vod_child);
      sKeys.put("layout/view_chart_header_need_login_0", kr.co.braterex.gachinet2.R.layout.view_chart_header_need_login);
      sKeys.put("layout/view_chart_need_login_0", kr.co.braterex.gachinet2.R.layout.view_chart_need_login);
      sKeys.put("layout/view_exploration_header_need_login_0", kr.co.braterex.gachinet2.R.layout.view_exploration_header_need_login);
      sKeys.put("layout/view_favorite_header_need_login_0", kr.co.braterex.gachinet2.R.layout.view_favorite_header_need_login);
      // The last of the 44 entries. HashMap.put overwrites, so a tag entered twice would replace
      // the earlier resource id without any error.
      sKeys.put("layout/view_sms_need_login_0", kr.co.braterex.gachinet2.R.layout.view_sms_need_login);
    }
  }
}
