/*
 * Hosts a three-tab exploration screen and swaps a child fragment into the frame container to
 * match the selected tab. Each tab is built around a custom TextView whose text appearance
 * switches between selected and normal styles as the selection changes. Tab selection, resume and
 * logout events all lead to updateView, which stores the tab position in the view model and
 * replaces the child. The EventBus registration lasts as long as the view, from onViewCreated to
 * onDestroyView, and favorite-initialized events are passed to the view model.
 */
package kr.co.braterex.gachinet2.presentations.exploration

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.databinding.FragmentExplorationBinding
import kr.co.braterex.gachinet2.presentations.exploration.soar.ExplorationSoarFragment
import kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment
import kr.co.braterex.gachinet2.presentations.login.LoginActivity
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(Fragment::class)
class ExplorationFragment : Hilt_ExplorationFragment() {
  private lateinit var binding: FragmentExplorationBinding
  private val viewModel: ExplorationViewModel by viewModels()
  private val disposable = AndroidLifecycleDisposable(this)

  /**
   * Both children are created once with this fragment and reused on every switch; the first two
   * tabs share the star instance.
   */
  private val starFragment: ExplorationStarFragment = ExplorationStarFragment()
  private val soarFragment: ExplorationSoarFragment = ExplorationSoarFragment()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = FragmentExplorationBinding.inflate(inflater, container, false)
      binding.fragment = this
      return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // Registering here and unregistering in onDestroyView limits onEvent to the time when the
      // binding is inflated.
      EventBus.getDefault().register(this)

      val tabLayout = binding.tabLayout
      // Only the first tab is styled as selected, which matches TabLayout selecting the first tab
      // added.
      tabLayout.addTab(createTabForExploration(tabLayout, R.string.tab_name_star, true))
      tabLayout.addTab(createTabForExploration(tabLayout, R.string.tab_name_powerhouse, false))
      tabLayout.addTab(createTabForExploration(tabLayout, R.string.tab_name_foreign, false))
      // The listener is added after the tabs, so adding them fires no callback and the first child
      // is attached in onResume instead.
      tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
          override fun onTabReselected(tab: TabLayout.Tab?) {

          }

          override fun onTabUnselected(tab: TabLayout.Tab?) {
              // The cast assumes every custom view is the TextView made in
              // createTabForExploration.
              if (tab != null && tab.customView != null) {
                  updateTabTextStyle(tab.customView as TextView, false)

              }

          }

          override fun onTabSelected(tab: TabLayout.Tab?) {
              tab?.let {
                  if (tab.customView != null) {
                      updateTabTextStyle(tab.customView as TextView, true)
                  }
                  updateView()
              }

          }
      })

  }

  override fun onDestroyView() {
      super.onDestroyView()
      EventBus.getDefault().unregister(this)
  }

  override fun onResume() {
      super.onResume()
      updateView()
  }

  private fun updateView() {
      // The position is read back from the TabLayout, not from the tab argument; for example, the
      // second tab stores 1 and takes the star branch.
      viewModel.currentTabId.set(binding.tabLayout.selectedTabPosition)

      // The third tab shows the soar fragment; the other tabs share the star fragment
      val fragment = if (viewModel.currentTabId.get() == 2) {
          soarFragment
      } else {
          // The star child is refreshed only while it is resumed, as when moving between the first
          // two tabs.
          if (starFragment.isResumed) {
              starFragment.updateView()
          }
          starFragment
      }

      // Allowing state loss lets EventBus callbacks run this after state is saved without
      // throwing, but the transaction may then be lost on restore.
      childFragmentManager.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss()
  }

  private fun createTabForExploration(tabLayout: TabLayout, title: Int, selected: Boolean): TabLayout.Tab {
      val tab = tabLayout.newTab()
      val tabText = TextView(activity)
      // This is the view the selection listener later casts back to TextView.
      tab.customView = tabText

      tabText.text = getString(title)
      tabText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      tabText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      updateTabTextStyle(tabText, selected)
      return tab
  }

  private fun updateTabTextStyle(tabTextView: TextView, selected: Boolean) {

      // The single-argument setTextAppearance exists from API 23; older versions need the Context
      // overload.
      if (Build.VERSION.SDK_INT >= 23) {
          tabTextView.setTextAppearance(if (selected) R.style.ExplorationTabSelected else R.style.ExplorationTabNormal)

      } else {
          tabTextView.setTextAppearance(context, if (selected) R.style.ExplorationTabSelected else R.style.ExplorationTabNormal)

      }
  }

  fun loginButtonAction() {
      startActivity(Intent(activity, LoginActivity::class.java))

  }

  /**
   * With EventBus's default posting thread mode, this runs on whichever thread posted the event.
   */
  @Subscribe
  fun onEvent(event: kr.co.braterex.gachinet2.common.Event) {

      when (event.type) {
          Event.Type.LOGOUT -> updateView()

          // The view model republishes this as ExplorationEvent.FavoriteInitialized.
          Event.Type.FAVORITE_INITIALIZED -> { viewModel.eventInitializeFavorite() }

          else -> {}

      }

  }
}
