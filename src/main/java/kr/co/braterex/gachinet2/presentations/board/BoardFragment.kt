/*
 * Hosts the board screen: a two-page ViewPager2 with an RSS page and an SMS page, linked to a tab
 * strip whose tabs are styled TextViews. Whenever the visible page may be stale, updateCurrentTab
 * refreshes it: on resume, on tab selection, and on a Logout event from the activity-scoped
 * MainViewModel. The page to refresh follows the selected tab position. The instance held by the
 * child fragment manager is preferred, and the two field instances are the fallback. The Logout
 * subscription is held in a CompositeDisposable that is cleared in onDestroy.
 */
package kr.co.braterex.gachinet2.presentations.board

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.FragmentBoardBinding
import kr.co.braterex.gachinet2.presentations.MainEvent
import kr.co.braterex.gachinet2.presentations.MainViewModel

/**
 * 정보(게시판)
 */
class BoardFragment : Fragment() {
    /**
     * Assigned in onCreateView; since it is lateinit, any use before that call throws.
     */
    private lateinit var binding: FragmentBoardBinding
    /**
     * Scoped to the activity, so this is the same MainViewModel whose bus carries Logout events
     * for the whole activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Collects subscriptions made in onCreateView; they are released only in onDestroy, not when
     * the view is destroyed.
     */
    private val disposable = CompositeDisposable()

    /**
     * The pager adapter returns these two child instances; updateCurrentTab refreshes the
     * children held by the child fragment manager, falling back to these objects.
     */
    val rssFragment = RSSFragment()
    val smsFragment = SMSFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardBinding.inflate(inflater, container, false)

        // Filters the bus for MainEvent values on an IO thread but delivers them on the main
        // thread, because updateCurrentTab touches views.
        val logoutDispose = mainViewModel.event.setEvent(MainEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is MainEvent.Logout -> {
                            // 로그아웃 된 경우, 새로고침 함.
                            updateCurrentTab()
                        }
                        else -> {
                        }
                    }
                },
                {
                    // Under RxJava rules an error ends this stream, so after it is recorded, later
                    // Logout events no longer trigger a refresh.
                    Firebase.crashlytics.recordException(it)
                }
            )
        disposable.add(logoutDispose)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (binding.viewPager.adapter == null) {
            // The adapter is built with this fragment, so its pages live in childFragmentManager,
            // which is where updateCurrentTab looks for them.
            binding.viewPager.adapter = BoardPagerAdapter(this)
        }
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Position 0 (RSS) is styled as selected from the start and position 1 (SMS) as normal;
        // any other position would get no custom view.
        val tabConfigurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    0 -> {
                        createTabForBoard(tab, R.string.tab_name_rss, true)
                    }
                    1 -> {
                        createTabForBoard(tab, R.string.tab_name_sms, false)
                    }
                }
            }

        // Attaching creates one tab per adapter item, two here, and keeps tab selection and pager
        // position in step.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            tabConfigurationStrategy
        ).attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.customView != null) {
                        updateTabTextStyle(it.customView!! as TextView, true)
                    }
                    // Tapping tab 1, for example, moves the pager to the SMS page and then
                    // refreshes that page.
                    binding.viewPager.currentItem = tab.position

                    updateCurrentTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (tab.customView != null) {
                        updateTabTextStyle(it.customView!! as TextView, false)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the visible page each time the fragment returns to the foreground.
        updateCurrentTab()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable.clear()
    }

    /**
     * With no tab selected the position is -1, which matches neither branch, so nothing is
     * refreshed.
     */
    private fun updateCurrentTab() {
        when (binding.tabLayout.selectedTabPosition) {
            // A fragment found in the child fragment manager, such as one restored by the pager,
            // wins over the rssFragment field; SMS is handled the same way below.
            0 -> {
                (childFragmentManager.fragments.filterIsInstance<RSSFragment>().firstOrNull()
                    ?: rssFragment).update()
            }
            1 -> {
                (childFragmentManager.fragments.filterIsInstance<SMSFragment>().firstOrNull()
                    ?: smsFragment).update()
            }
        }
    }

    private fun createTabForBoard(
        tab: TabLayout.Tab,
        stringRes: Int,
        isSelected: Boolean
    ) {
        val customView = TextView(activity)
        tab.customView = customView
        (tab.customView as TextView).text = getString(stringRes)
        // The layout params are read only after the view becomes the tab's custom view, because
        // attaching it to the tab gives it params; reading them earlier would find none.
        customView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        customView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        updateTabTextStyle(tab.customView as TextView, isSelected)
    }

    private fun updateTabTextStyle(textView: TextView, isSelected: Boolean) {
        // API 23 and later take only a style resource, while older versions need the context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(
                if (isSelected) R.style.ExplorationTabSelected
                else R.style.ExplorationTabNormal
            )
        } else {
            textView.setTextAppearance(
                context, if (isSelected) R.style.ExplorationTabSelected
                else R.style.ExplorationTabNormal
            )
        }
    }

    /**
     * Page count is fixed at two: position 0 returns rssFragment and any other position returns
     * smsFragment, the same instances on every call.
     */
    inner class BoardPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) rssFragment else smsFragment
    }
}
