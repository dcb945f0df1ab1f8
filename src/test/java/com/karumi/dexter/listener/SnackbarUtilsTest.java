/*
 * Robolectric test of SnackbarUtils.show running on the snackbar classes in this tree. An
 * indefinite bar with an action is shown, and tapping the action runs the listener and dismisses
 * the bar. A short bar is then displaced by a long one, which times out after 2750 ms. Callback
 * events are logged in order and compared at the end, and a separate test checks that a view
 * without a parent is refused with IllegalArgumentException.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    @Test
    public void showsActsQueuesAndTimesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // frame is content's only child; show is given frame, yet the bar appears as content's
        // second child, one level above the view that was passed.
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<String> events = new ArrayList<>();
        BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<>() {
            @Override
            public void onShown(Snackbar bar) {
                events.add("shown");
            }

            @Override
            public void onDismissed(Snackbar bar, int event) {
                events.add("dismissed " + event);
            }
        };
        boolean[] clicked = {false};

        // -2 is LENGTH_INDEFINITE, so this bar stays until its action is tapped.
        SnackbarUtils.show(frame, "Saved", -2, "UNDO", v -> clicked[0] = true, callback);
        SnackbarContentLayout bar = barIn(content);
        assertEquals("Saved", bar.getMessageView().getText().toString());
        assertEquals(View.VISIBLE, bar.getActionView().getVisibility());
        // Tapping runs the listener and then dismisses the bar with event 1, DISMISS_EVENT_ACTION,
        // which leaves only frame in content.
        bar.getActionView().performClick();
        assertTrue(clicked[0]);
        assertEquals(1, content.getChildCount());

        // First (-1, LENGTH_SHORT) is shown and then displaced by Second, which logs "dismissed
        // 4", DISMISS_EVENT_CONSECUTIVE. Second has no callback and logs nothing, and its empty
        // action text leaves the action button GONE.
        SnackbarUtils.show(frame, "First", -1, null, null, callback);
        SnackbarUtils.show(frame, "Second", 0, "", v -> { }, null);
        bar = barIn(content);
        assertEquals("Second", bar.getMessageView().getText().toString());
        assertEquals(View.GONE, bar.getActionView().getVisibility());
        // 0 is LENGTH_LONG, which SnackbarManager times at 2750 ms; idling exactly that long fires
        // the timeout and removes Second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2750));
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("shown", "dismissed 1", "shown", "dismissed 4"), events);
    }

    @Test(expected = IllegalArgumentException.class)
    public void detachedViewHasNoParent() {
        // A View that was never added to a layout has no parent to place the bar in.
        SnackbarUtils.show(new View(Robolectric.buildActivity(Activity.class).get()), "x", -1, null, null, null);
    }

    /**
     * Asserts that content holds frame plus exactly one bar, whose wrapper FrameLayout holds the
     * SnackbarContentLayout as its first child.
     */
    private static SnackbarContentLayout barIn(ViewGroup content) {
        assertEquals(2, content.getChildCount());
        return (SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }
}
