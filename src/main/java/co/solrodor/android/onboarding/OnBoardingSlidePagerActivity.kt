package co.solrodor.android.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The "no Mirror" slides: digital content, then delivery info. The button moves to the next slide
 * and, on the last one, opens the home screen and closes onboarding.
 */
class OnBoardingSlidePagerActivity : MirrorActivity("Onboarding Slide Pager") {

    private lateinit var viewPager: ViewPager2
    private lateinit var pagerButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_screen_slide)

        viewPager = findViewById(R.id.viewPager)
        pagerButton = findViewById(R.id.pager_btn)
        val adapter = OnBoardingSlidePagerAdapter(this)
        viewPager.adapter = adapter
        // One dot per slide; the mediator keeps the dots and the pager in step.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), viewPager) { _, _ -> }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagerButton.setText(if (isLastPage()) R.string.got_it else R.string.next)
            }
        })
        pagerButton.setText(if (isLastPage()) R.string.got_it else R.string.next)

        pagerButton.setOnClickListener {
            if (isLastPage()) {
                MainActivity.launchWithWelcomeModal(this)
                // Closes this and the onboarding below it, so back from home does not return here.
                finishAffinity()
            } else {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener { onBackPressed() }
    }

    private fun isLastPage(): Boolean = viewPager.currentItem == (viewPager.adapter?.itemCount ?: 0) - 1

    override fun onBackPressed() {
        // Back steps through the slides before leaving them.
        if (viewPager.currentItem > 0) {
            viewPager.currentItem = viewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, OnBoardingSlidePagerActivity::class.java))
        }
    }
}
