/*
 * Adds the customer service page address and its title to an intent as extras.
 */
package com.cydatia.module_me.view.cell

import android.content.Intent

val ContactServiceIntent: (Intent) -> Unit = {
    it.putExtra("h5_url", "https://h5.example/contactService")
    it.putExtra("h5_title", "客服")
}
