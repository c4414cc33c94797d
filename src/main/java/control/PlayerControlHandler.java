package control;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of a player screen: a tap toggles the controller, a swipe from left to right
 * shows the lists, and one from right to left hides them.
 */
public abstract class PlayerControlHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final GestureDetector detector;

    public PlayerControlHandler(Context context) {
        detector = new GestureDetector(context, this);
    }

    public abstract void hideController();

    public abstract void showController();

    public abstract void toggleController();

    public abstract void hideLists();

    public abstract void toggleLists();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true claims the gesture; otherwise the detector would not report the tap or
        // fling that follows.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        toggleController();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // A fling without a start event, or one more vertical than horizontal, is not consumed.
        // Example: a move of 30 across and 80 down is ignored.
        if (start == null || Math.abs(end.getX() - start.getX()) < Math.abs(end.getY() - start.getY())) {
            return false;
        }
        // A rightward fling toggles, so a second rightward fling hides the lists again.
        if (end.getX() > start.getX()) {
            toggleLists();
        } else {
            hideLists();
        }
        return true;
    }
}
