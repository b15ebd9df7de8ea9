/*
 * Lets a fragment be passed wherever a () -> Fragment producer is expected.
 */
package kr.co.braterex.twice.ui.live.chat

import androidx.fragment.app.Fragment

/**
 * Returns fragment itself
 */
class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
