/*
 * Measures and lays out a CoordinatorLayout child that depends on an AppBarLayout, found by
 * calling e on the dependency list. onMeasureChild lets match- or wrap-height children use the
 * parent height plus the bar's scroll range minus the bar's height. layoutChild places the child
 * below the bar's bottom edge inside margins and padding, then lifts it by computeOffset, a share
 * of offsetRange taken from the bar's scroll state. With no bar, both leave the work to the
 * parent.
 */
package app.editor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class AppBarDependentBehavior extends BaseOffsetBehavior<View>
{
    public final Rect childRect = new Rect();

    /**
     * Gap between the bar's bottom and the child's top before the lift, rewritten on each
     * layoutChild; 0 when no bar was found.
     */
    public int childOffset = 0;
    
    public final Rect resolvedRect = new Rect();
    
    /**
     * Largest lift, in pixels, that computeOffset can return; 0 turns the lift off.
     */
    public int offsetRange;
    
    public AppBarDependentBehavior() {
        
    }
    
    public AppBarDependentBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    // Scales offsetRange by how far the app bar has been scrolled, clamped to [0, offsetRange]
    public final int computeOffset(View view) {
        int range = this.offsetRange;
        int i = 0;
        if (range != 0) {
            float f = 0.0f;
            if (view instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout)view;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).getBehavior();
                int offset;
                if (behavior instanceof AppBarLayout.BaseBehavior) {
                    offset = ((AppBarLayout.BaseBehavior)behavior).d();
                }
                else {
                    offset = 0;
                }
                // The fraction is computed only when there is no pre-scroll range or the scroll
                // range plus the value from d() exceeds it; otherwise f stays 0 and so does the
                // lift.
                if (downNestedPreScrollRange == 0 || totalScrollRange + offset > downNestedPreScrollRange) {
                    int scrollRange = totalScrollRange - downNestedPreScrollRange;
                    if (scrollRange != 0) {
                        // Example: scroll range 200, no pre-scroll range and d() giving -100
                        // yields f = 1 - 100/200 = 0.5, so with offsetRange 40 the lift is
                        // (int)(0.5 * 40) = 20; the clamp keeps any result within 0..40.
                        f = 1.0f + (float)offset / scrollRange;
                    }
                }
            }
            int overlay = this.offsetRange;
            i = MathUtils.clamp((int)(f * overlay), 0, overlay);
        }
        return i;
    }
    
    @Override
    public void layoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, int layoutDirection) {
        List<View> list = coordinatorLayout.getDependencies(view);
        // The cast requires the concrete behavior to be an AppBarLayout.ScrollingViewBehavior, or
        // a ClassCastException is thrown.
        View view2 = ((AppBarLayout.ScrollingViewBehavior)this).e(list);
        int gap;
        if (view2 != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
            Rect rect = this.childRect;
            int leftMargin = layoutParams.leftMargin;
            int paddingLeft = coordinatorLayout.getPaddingLeft();
            int topMargin = layoutParams.topMargin;
            int bottom = view2.getBottom();
            int width = coordinatorLayout.getWidth();
            int rightMargin = layoutParams.rightMargin;
            int paddingRight = coordinatorLayout.getPaddingRight();
            int height = coordinatorLayout.getHeight();
            int bottomMargin = layoutParams.bottomMargin;
            int paddingBottom = coordinatorLayout.getPaddingBottom();
            int bottom2 = view2.getBottom();
            // The bottom edge extends past the parent by the bar's bottom. Example: a 1080x1920
            // parent with no padding or margins and bar bottom 200 gives (0, 200, 1080, 2120).
            rect.set(leftMargin + paddingLeft, topMargin + bottom, width - rightMargin - paddingRight, height - bottomMargin - paddingBottom + bottom2);
            WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Horizontal system insets are removed only when the parent fits system windows and
            // the child does not.
            if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(coordinatorLayout) && !ViewCompat.getFitsSystemWindows(view)) {
                ((Rect)rect).left += lastWindowInsets.getSystemWindowInsetLeft();
                ((Rect)rect).right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            Rect rect2 = this.resolvedRect;
            int gravity = layoutParams.gravity;
            if (gravity == 0) {
                // top | start
                gravity = 8388659;
            }
            // Fits the child's measured size inside rect according to gravity, honoring a
            // right-to-left layoutDirection for start and end, and writes the result into
            // resolvedRect.
            GravityCompat.apply(gravity, view.getMeasuredWidth(), view.getMeasuredHeight(), rect, rect2, layoutDirection);
            int offset = this.computeOffset(view2);
            view.layout(rect2.left, rect2.top - offset, rect2.right, rect2.bottom - offset);
            gap = rect2.top - view2.getBottom();
        }
        else {
            coordinatorLayout.onLayoutChild(view, layoutDirection);
            gap = 0;
        }
        this.childOffset = gap;
    }
    
    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int height = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled; a fixed height returns
        // false, so CoordinatorLayout measures the child itself.
        if (height == -1 || height == -2) {
            List<View> list = coordinatorLayout.getDependencies(child);
            AppBarLayout appBarLayout = ((AppBarLayout.ScrollingViewBehavior)this).e(list);
            if (appBarLayout != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                        WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            int systemWindowInsetTop = lastWindowInsets.getSystemWindowInsetTop();
                            availableHeight += lastWindowInsets.getSystemWindowInsetBottom() + systemWindowInsetTop;
                        }
                    }
                }
                else {
                    availableHeight = coordinatorLayout.getHeight();
                }
                // Example: 1920 available, scroll range 150 and bar height 200 give 1870, that is,
                // the 1720 below an expanded bar plus the 150 that scrolling reveals.
                int heightSize = availableHeight + appBarLayout.getTotalScrollRange() - appBarLayout.getMeasuredHeight();
                int heightMode;
                if (height == -1) {
                    // 1073741824 is MeasureSpec.EXACTLY for MATCH_PARENT; Integer.MIN_VALUE is
                    // MeasureSpec.AT_MOST, a ceiling for WRAP_CONTENT.
                    heightMode = 1073741824;
                }
                else {
                    heightMode = Integer.MIN_VALUE;
                }
                int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
                coordinatorLayout.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed);
                return true;
            }
        }
        return false;
    }
}
