/*
 * Shows a rating dialog that opens at full stars and reports the user's choice to a
 * ViewClickListener as a numeric code. The rating listener sets pendingDismiss and dismissReason
 * as the rating changes, and onDismiss reads them to pick the code it reports. The "don't show"
 * text reports 8 and then dismisses. The listener is read each time an event fires.
 */
package app.editor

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
import com.mirator.photoeditorone.editor.ratingBars.ComboRatingBar
import me.grantland.widget.AutofitTextView

class ConsentDialog : DialogFragment() {

    var listener: ViewClickListener? = null
    lateinit var comboRatingBar: ComboRatingBar
    lateinit var smileyView: ImageView
    lateinit var button: Button
    lateinit var titleText: TextView
    lateinit var thanksText: TextView
    lateinit var dontShowText: TextView
    var hideDontShow = false
    /**
     * Set to 5 after a rating of 4 or more and to 6 after a lower one. onDismiss reads it only
     * while pendingDismiss is set.
     */
    var dismissReason = DEFAULT_VALUE
    @JvmField
    var pendingDismiss = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.consent_dialog_layout, container)

    }

    /**
     * Reports 6 only when a rating of 4 or more left pendingDismiss set, which also sets
     * dismissReason to 5. Every other dismissal reports 5, including the one after "don't show".
     * Clearing pendingDismiss here means a later dismiss reports 5.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (pendingDismiss) {
            pendingDismiss = false
            if (dismissReason == 5) {
                listener?.onViewClick(6, button)
            } else {
                listener?.onViewClick(5, button)
            }
        } else {
            listener?.onViewClick(5, button)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        comboRatingBar = view.findViewById(R.id.ratingBar)
        smileyView = view.findViewById(R.id.smileyImageView)
        // the view must be an AutofitTextView
        view.findViewById<View>(2131361926) as AutofitTextView
        titleText = view.findViewById<View>(R.id.titleText) as AutofitTextView
        thanksText = view.findViewById<View>(R.id.bottomMessageText) as AutofitTextView
        dontShowText = view.findViewById(R.id.dontShowText)
        dontShowText.text = Html.fromHtml(getString(R.string.dont_show))
        button = view.findViewById(R.id.btn_done)
        // Ratings are truncated with toInt, so 3.5 counts as 3 and takes the low branch. A rating
        // of 4 or above sets pendingDismiss and dismissReason 5, and a lower one clears
        // pendingDismiss and sets 6.
        comboRatingBar.setOnRatingChangeListener { _, rating ->
            smileyView.setImageResource(if (rating.toInt() >= 4) R.drawable.like_emoji else R.drawable.sad_emoji)
            thanksText.text =
                if (rating.toInt() >= 4) "Awesome!" else "We will try to improve..."
            pendingDismiss = rating.toInt() >= 4
            dismissReason = if (rating.toInt() >= 4) 5 else 6
            button.text = if (rating.toInt() >= 4) "Rate us!" else "Okay"
        }
        // Starts the bar at its star count, for example 5 of 5.
        comboRatingBar.rating = comboRatingBar.numStars.toFloat()
        button.setOnClickListener(DismissClickListener(this))
        // Clears pendingDismiss first, so the onDismiss that dismiss() triggers reports 5 right
        // after this 8.
        dontShowText.setOnClickListener {
            pendingDismiss = false
            listener?.onViewClick(8, it)
            dialog?.dismiss()
        }
        // hideDontShow is read only here, so it must be set before the view is created.
        if (hideDontShow) {
            dontShowText.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
