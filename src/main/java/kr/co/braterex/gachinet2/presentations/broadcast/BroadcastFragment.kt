/*
 * Hosts a two-tab broadcast screen, LIVE and VOD, where a TabLayout and a ViewPager are kept in
 * step. Swiping pages moves the selected tab through TabLayoutOnPageChangeListener, and selecting
 * a tab sets the pager's current item. Each tab shows a TextView whose text appearance switches
 * between the selected and normal styles. The fragment holds references to both child fragments,
 * which the adapter swaps for restored instances. It refreshes the selected tab's data on resume,
 * on tab selection and when an enter transition animation ends.
 */
package kr.co.braterex.gachinet2.presentations.broadcast

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.material.tabs.TabLayout

import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.databinding.FragmentBroadcastBinding
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment
import kr.co.braterex.gachinet2.presentations.broadcast.vod.VodTabFragment

class BroadcastFragment : androidx.fragment.app.Fragment() {
    // LIVE 탭에 표시되는 Fragment
    var liveTabFragment = LiveTabFragment()
        private set
    // VOD 탭에 표시되는 Fragment
    var vodTabFragment = VodTabFragment()
        private set

    /**
     * Assigned in onCreateView; onViewCreated, the tab listener and updateCurrentTab all read it,
     * so calling updateCurrentTab before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBroadcastBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 레이아웃을 위한 binding 객체 생성 및 데이터 바인딩 설정
        binding = FragmentBroadcastBinding.inflate(inflater, container, false)
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tab bar 가 두개의 tab으로 구성되도록 한다.
        // 0. LIVE: LiveTabFragment
        // 1. VOD: VodTabFragment
        with(binding.broadcastTabLayout) {
            // The isSelected flag only chooses the starting text style; TabLayout itself selects
            // the first tab added, so position 0 matches the pager's starting page.
            addTab(createTabForBroadcast(this, "LIVE", true))
            addTab(createTabForBroadcast(this, "VOD", false))
        }
        binding.broadcastTabLayout.tabGravity = TabLayout.GRAVITY_FILL

        with(binding.broadcastPager) {
            // childFragmentManager nests the tab fragments under this fragment's lifecycle.
            adapter = BroadcastPagerAdapter(childFragmentManager)

            // 페이지가 넘어가면 선택된 탭도 함께 바뀌도록 연결
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.broadcastTabLayout))
        }

        binding.broadcastTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // Change the font style of its text
                updateTabTextStyle(tab.customView as TextView, true)

                // Change current item only when it is selected
                binding.broadcastPager.currentItem = tab.position
                // Refreshes the newly selected tab; for example, selecting VOD at position 1 calls
                // updateVodList(first = true).
                updateCurrentTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                // Change the font style of its text
                updateTabTextStyle(tab.customView as TextView, false)
            }

        })
    }

    /**
     * Without a transition animation resource (nextAnim 0) there is nothing to load.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim == 0) return null
        // Fragment transition에 animation 추가
        // 진입 애니메이션이 끝나면 현재 탭의 데이터를 갱신한다.
        return AnimationUtils.loadAnimation(activity, nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Only the entering transition reloads data; an exiting fragment skips the
                    // refresh.
                    if (enter) {
                        updateCurrentTab()
                    }
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        updateCurrentTab()
    }

    /**
     * Dispatches on the selected tab position; any other value, such as -1 when no tab is
     * selected, matches neither branch and does nothing.
     */
    fun updateCurrentTab() {
        when (binding.broadcastTabLayout.selectedTabPosition) {
            0 -> liveTabFragment.updateLiveData()
            1 -> vodTabFragment.updateVodList(first = true)
        }
    }

    fun closeButtonAction() {
        // Posts an Event of type MOVE_TO_MAIN_FROM_BROADCAST, passing this fragment as the second
        // argument.
        Event(Event.Type.MOVE_TO_MAIN_FROM_BROADCAST, this).post()
    }

    // Pager 생성 어댑터
    inner class BroadcastPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        /**
         * Fixed at two pages to match the two tabs added in onViewCreated.
         */
        override fun getCount() = 2

        // 복원된 Fragment가 있으면 그 인스턴스를 현재 탭 Fragment로 사용한다.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns the fragment the manager already holds for this position, for example
            // after state restoration, and calls getItem only when there is none.
            val fragment = super.instantiateItem(container, position)
            // Updating the fields keeps updateCurrentTab working on the displayed instances rather
            // than the ones created with this fragment.
            when (fragment) {
                is LiveTabFragment -> liveTabFragment = fragment
                is VodTabFragment -> vodTabFragment = fragment
            }
            return fragment
        }

        // pager의 위치에 따른 Fragment 반환
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 yields the VOD fragment; getCount limits positions to 0
            // and 1.
            return if (position == 0) liveTabFragment else vodTabFragment
        }
    }

    private fun createTabForBroadcast(tabLayout: TabLayout, title: String, isSelected: Boolean): TabLayout.Tab {
        return tabLayout.newTab().also {
            val view = TextView(context)
            // customView로 붙인 뒤에야 layoutParams가 생긴다.
            it.customView = view
            view.apply {
                text = title
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The starting style must be applied here, because tabs are added before the
                // selection listener is registered, so onTabSelected never styles the first LIVE
                // tab.
                updateTabTextStyle(this, isSelected)
            }
        }
    }

    // Update the font style of given TextView
    private fun updateTabTextStyle(textView: TextView, isSelected: Boolean) {
        // setTextAppearance(int) exists only from API 23; older devices need the overload that
        // takes a Context.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(
                if (isSelected) R.style.ExplorationTabSelected else R.style.ExplorationTabNormal
            )
        } else {
            textView.setTextAppearance(
                context, if (isSelected) R.style.ExplorationTabSelected else R.style.ExplorationTabNormal
            )
        }
    }
}
