/*
 * Supplies a ViewPager2 with a fixed list of fragments and builds the matching tab labels.
 * createFragment returns the list entry itself, so each position always maps to the same fragment
 * instance, and the page count is the list size.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment
import app.core.DensityUtils
import com.global.baselib.ui.widget.GradientColorTextView
import com.global.zawa.R

class HomePagerAdapter(fm: Fragment, val fragments: List<BaseFragment>) :
  FragmentStateAdapter(fm) {

  override fun createFragment(position: Int): Fragment = fragments[position]

  /**
   * Inflates the label layout with no parent and adds 12 dp of left padding. Only positions 0 and
   * 1 get text, and any other position keeps the layout's default text.
   */
  fun createTabView(context: Context, position: Int): View {
    return (LayoutInflater.from(context).inflate(R.layout.label_item, null) as GradientColorTextView)
      .apply {
        setPadding(DensityUtils.dp2px(context, 12f), 0, 0, 0)
        when(position) {
          0 -> {
            setText(R.string.male_voice_chat)
          }
          1 -> {
            setText(R.string.female_voice_chat)
          }
        }
      }
  }

  override fun getItemCount(): Int {
    return fragments.count()
  }
}
