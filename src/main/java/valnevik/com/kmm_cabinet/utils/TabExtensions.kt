/*
 * Adds a listener that passes each non-null selected tab to the lambda and ignores unselect and
 * reselect events.
 */
package valnevik.com.kmm_cabinet.utils

import com.google.android.material.tabs.TabLayout

fun com.google.android.material.tabs.TabLayout.onTabSelected(onTabSelected: (TabLayout.Tab) -> Unit) {
	this.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
		override fun onTabSelected(tab: TabLayout.Tab?) {
			tab?.let(onTabSelected)
		}
		
		override fun onTabUnselected(tab: TabLayout.Tab?) {
		}
		
		override fun onTabReselected(tab: TabLayout.Tab?) {
		}
	})
}
