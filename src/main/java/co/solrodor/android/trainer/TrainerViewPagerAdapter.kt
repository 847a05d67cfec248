/*
 * Supplies a ViewPager with one page per TrainerImage, each page inflated from a layout and filled
 * by Glide from the image URL. The inflated page view itself is the key object returned by
 * instantiateItem. That is why isViewFromObject compares by equality and destroyItem casts the
 * object back to a View to remove it.
 */
package co.solrodor.android.trainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import co.solrodor.android.R
import co.solrodor.android.model.TrainerImage
import com.bumptech.glide.Glide

class TrainerViewPagerAdapter(private val context: Context, private val trainerImageList: List<TrainerImage>) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return trainerImageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // attachToRoot is false so the page itself is returned, and it is attached by the explicit
        // addView below.
        val imageLayout = inflater.inflate(R.layout.trainer_viewpager_image, view, false)

        val builder = Glide.with(context).load(trainerImageList[position].image.url)
        builder.into(imageLayout.findViewById<View>(R.id.trainerImage) as ImageView)

        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
