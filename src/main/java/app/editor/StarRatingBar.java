package app.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.mirator.AiBlurEditor.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of stars for a whole-star rating. Star i (from 1) has view id i; a touch rates up to the
 * star under the finger. Subclasses decide how stars fill and empty.
 */
public class StarRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    /** Each star and whether it is drawn filled, in order from the first star. */
    public final Map<ImageView, Boolean> starStates = new LinkedHashMap<>();
    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    /** Told each new rating. */
    public interface OnRatingChangeListener {
        void onRatingChange(StarRatingBar ratingBar, float rating);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        emptyDrawable = ContextCompat.getDrawable(context, R.drawable.star_empty);
        filledDrawable = ContextCompat.getDrawable(context, R.drawable.star_filled);
        for (int i = 1; i <= NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setId(i);
            star.setImageDrawable(emptyDrawable);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            starStates.put(star, false);
        }
    }

    public int getNumStars() {
        return NUM_STARS;
    }

    public float getRating() {
        return rating;
    }

    /** Shows [rating] filled stars (none for 0) and tells the listener. */
    public void setRating(float rating) {
        this.rating = rating;
        if (rating <= 0) {
            emptyStars();
        } else {
            fillStars((int) rating);
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void emptyStars() {
        for (ImageView star : starStates.keySet()) {
            star.setImageDrawable(emptyDrawable);
            starStates.put(star, false);
        }
    }

    /** Fills the stars up to [rating] and empties the rest. */
    public void fillStars(int rating) {
        for (ImageView star : starStates.keySet()) {
            boolean filled = star.getId() <= rating;
            star.setImageDrawable(filled ? filledDrawable : emptyDrawable);
            starStates.put(star, filled);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int width = Math.max(1, getWidth());
            int star = (int) Math.ceil(event.getX() * NUM_STARS / width);
            star = Math.max(1, Math.min(NUM_STARS, star));
            if (star != (int) rating) {
                setRating(star);
            }
        }
        return true;
    }
}
