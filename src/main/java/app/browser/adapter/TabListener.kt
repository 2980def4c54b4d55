package app.browser.adapter

import app.midafen.WebviewFragmentItem

interface TabListener {
    fun onTabClick(tabItem: WebviewFragmentItem)

    fun onTabClose(tabItem: WebviewFragmentItem)
}
