// Stand-in for MagicIndicator's ViewPager extension (fragment a FragmentPagerAdapter shows at the current page)
package net.lucode.hackware.magicindicator.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

fun ViewPager.getCurrentFragment(): Fragment? {
    val fm = runCatching { FragmentManager.findFragment<Fragment>(this).childFragmentManager }
        .getOrElse { (context as? FragmentActivity)?.supportFragmentManager }
    return fm?.findFragmentByTag("android:switcher:$id:${(adapter as? FragmentPagerAdapter)?.getItemId(currentItem)}")
}
