package com.xiaopo.flying.sticker;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.drawable.ShapeDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickerViewTransformTest {

    private static StickerView laidOutView() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        return view;
    }

    private static Sticker square() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(50);
        drawable.setIntrinsicHeight(50);
        return new DrawableSticker(drawable);
    }

    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void addedStickerIsFittedAtItsPositionAndDraggedByOneFinger() {
        StickerView view = laidOutView();
        Sticker sticker = square();
        view.addSticker(sticker, Sticker.Position.RIGHT);
        assertArrayEquals(new float[]{100, 0, 200, 0, 200, 100, 100, 100}, sticker.getMappedCorners(), 0.01f);

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 150, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 60));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 120, 60));
        assertArrayEquals(new float[]{70, 10, 170, 10, 170, 110, 70, 110}, sticker.getMappedCorners(), 0.01f);
    }

    @Test
    public void twoFingersScaleAndRotateAboutTheirMidpoint() {
        StickerView view = laidOutView();
        Sticker sticker = square();
        view.addSticker(sticker, Sticker.Position.CENTER);
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 90, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 50, 110, 50));
        // Fingers twice as far apart, turned a quarter: the square doubles and turns about (100, 50).
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 30, 100, 70));
        assertArrayEquals(new float[]{200, -50, 200, 150, 0, 150, 0, -50}, sticker.getMappedCorners(), 0.01f);
    }
}
