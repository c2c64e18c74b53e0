/*
 * Hosts the home fragment, fetched by its route, as the whole content view.
 */
package com.cydatia.module_main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val home = ARouter.getInstance().build("/module_home/home_fragment").navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commit()
        }
    }
}
