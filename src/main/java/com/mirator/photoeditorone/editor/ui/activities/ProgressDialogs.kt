/*
 * Rating dialog fragment: a ComboRatingBar drives a smiley image, two message texts, and the label
 * and enabled state of a button, with the latest rating kept in rateInt. onCreateView inflates the
 * layout, then onViewCreated calls initViews to bind the views and attach the listeners. The
 * button and the dont-show text both pass "UserNever" and true to e.k and then dismiss the dialog,
 * but only the button sets clicked. On dismissal, onDismiss turns clicked and rateInt into a code
 * that it passes to viewClickListener along with the button.
 */
package com.mirator.photoeditorone.editor.ui.activities

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mirator.Interfaces.ViewClickListener
import com.mirator.photoeditorone.R
import com.mirator.photoeditorone.editor.ratingBars.ComboRatingBar
import com.mirator.ui.utils.e
import me.grantland.widget.AutofitTextView

class ProgressDialogs : DialogFragment() {
    lateinit var comboRatingBar: ComboRatingBar
    lateinit var smileyView: ImageView
    lateinit var bestText: AutofitTextView
    lateinit var thanksText: TextView
    lateinit var dontShowText: TextView
    lateinit var titleText: TextView
    lateinit var button: Button
    /**
     * Last rating accepted by the listener; it stays 0 until a change arrives while
     * comboRatingBar.p is false.
     */
    var rateInt = 0
    var viewClickListener: ViewClickListener? = null
    /**
     * When true, initViews hides the dont-show text, so this has to be set before the view is
     * created.
     */
    var settings = false
    /**
     * The dont-show text sets this to false, so dismissing that way reports 5 even after a
     * five-star rating.
     */
    var clicked = false

    fun initViews(view: View) {
        comboRatingBar = view.findViewById(R.id.crb_langLevel)
        smileyView = view.findViewById(R.id.ratingImage)
        bestText = view.findViewById(2131361930)
        titleText = view.findViewById(R.id.first_title)
        thanksText = view.findViewById(R.id.second_title)
        dontShowText = view.findViewById(R.id.dont_showui)
        dontShowText.text = Html.fromHtml(getString(R.string.never_showUI))
        button = view.findViewById(R.id.notNeed)
        comboRatingBar.setOnRatingChangeListener { _, rating ->
            if (comboRatingBar.p) {
                return@setOnRatingChangeListener
            } else {
                rateInt = rating
            }


            // The three checks overlap: a rating of 0 takes its texts from this branch, 5 from the
            // next one, and 1 to 4 from the when; for example, 3 leaves the button enabled,
            // labelled not_now, and showing the best_us text.
            if (rating == 0) {
                smileyView.setImageResource(R.drawable.ic_three)
                titleText.text = getString(R.string.were_sorry)
                thanksText.text = getString(R.string.lease_tell_us_why_we_can_do_better)

                button.isEnabled = false
            } else {
                button.isEnabled = true
            }
            if (rating == 5) {

                smileyView.setImageResource(R.drawable.ic_three)
                button.text = getString(R.string.noThanks)
                titleText.text = getString(R.string.best_five)
                thanksText.text = getString(R.string.thng_you_alot)
            } else {
                button.text = getString(R.string.not_now)
            }
            when (rating) {
                1 -> {
                    smileyView.setImageResource(R.drawable.ic_one)
                    titleText.text = getString(R.string.not_satisfaction)
                    thanksText.text = getString(R.string.please_t_us)
                }
                2 -> {
                    smileyView.setImageResource(R.drawable.ic_two)
                    titleText.text = getString(R.string.not_satisfaction)
                    thanksText.text = getString(R.string.please_t_us)
                }
                3 -> {
                    smileyView.setImageResource(2131231302)
                    titleText.text = getString(R.string.best_five)
                    thanksText.text = getString(R.string.best_us)
                }
                4 -> {
                    smileyView.setImageResource(R.drawable.ic_five)
                    titleText.text = getString(R.string.best_five)
                    thanksText.text = getString(R.string.best_us)
                }
            }
        }

        comboRatingBar.setRating(comboRatingBar.getNumStars())
        button.setOnClickListener { view ->
            clicked = true
            e.k(context, "UserNever", true)
            dismiss()
        }
        dontShowText.setOnClickListener { view ->
            clicked = false
            e.k(context, "UserNever", true)
            dismiss()
        }

        if (settings) dontShowText.setVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.new_progress_dialog, container)
    }

    // Reports 6 when a five-star rating was confirmed with the button, otherwise 5
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clicked) {
            // Reset so that a later dismissal without pressing the button reports 5.
            clicked = false
            if (rateInt == 5) {
                // With no listener set, dismissal reports nothing.
                if (viewClickListener != null) viewClickListener!!.onViewClick(
                    6,
                    button
                )
            } else if (viewClickListener != null) viewClickListener!!.onViewClick(
                5,
                button
            )
        } else if (viewClickListener != null) viewClickListener!!.onViewClick(5, button)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProgressDialogs {
            return ProgressDialogs()
        }
    }
}
