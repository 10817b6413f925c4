/*
 * Shows a screen with the hotels layout and places a HotelsFragment in its container; start()
 * opens it from any Context.
 */
package valnevik.com.common.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.common.ui.fragment.HotelsFragment

import com.valnevik.R

/**
 * The home screen's hotels tile: a screen with a back arrow that hosts HotelsFragment.
 */
class HotelsActivity : BaseUpActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HotelsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotels)
        setupActionBar()
        setupViews(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HotelsFragment())
                .commit()
        }
    }
}
