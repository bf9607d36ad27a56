/*
 * Shows the frequently asked questions layout, sets its title text, and makes the back image act
 * like a system back press.
 */
package com.sysabex.bizce.ui.main.profile

import androidx.appcompat.widget.AppCompatImageView

import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseFragment
import com.sysabex.bizce.customViews.TTextView

class PopularQuestionFragment : BaseFragment(){
    override fun populateUI() {
        requireView().findViewById<AppCompatImageView>(R.id.image_back_popular_question).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TTextView>(R.id.fragment_popular_question_title).text = "SIK SORULAN SORULAR"
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.fragment_popular_questions
    }
}
