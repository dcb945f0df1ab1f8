/*
 * Builds a Material Snackbar around a given view and shows it by driving SnackbarManager directly.
 * It first climbs the view's parents to pick a container, then inflates the content layout that
 * matches the theme's snackbar styles. Next it sets the message, the optional action and the
 * optional callback. Finally, under the manager's lock, a snackbar already on screen only has its
 * timeout refreshed; otherwise the queued record is updated or replaced and promoted to current
 * when nothing else is shown.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(View view, String message, int duration, String actionText, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        // A CoordinatorLayout or the content frame ends the search; other FrameLayouts are kept as a fallback
        ViewGroup viewGroup = null;
        // Each FrameLayout met on the way overwrites viewGroup, so when the walk reaches the top
        // without a match the outermost FrameLayout is used. For a view inside a FrameLayout
        // inside the content frame, the inner one is recorded first and then replaced by the
        // content frame, which ends the loop.
        while (true) {
            if ((view instanceof CoordinatorLayout) || ((view instanceof FrameLayout) && view.getId() == android.R.id.content)) {
                viewGroup = (ViewGroup) view;
                break;
            } else {
                if (view instanceof FrameLayout) {
                    viewGroup = (ViewGroup) view;
                }
                View parent = null;
                // A null starting view, or a parent that is not a View, ends the walk; if no
                // FrameLayout was seen, the method then throws IllegalArgumentException.
                if (view != null) {
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof View) {
                        parent = (View) viewParent;
                    }
                }
                view = parent;

                if (view != null) {
                    continue;
                } else {
                    break;
                }
            }
        }

        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TypedArray ta = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        int snackbarButtonStyleResId = ta.getResourceId(0, -1);
        int snackbarTextViewStyleResId = ta.getResourceId(1, -1);
        ta.recycle();

        // The newer layout is picked only when both style attributes resolve; -1 in either index
        // selects the older design layout.
        int layoutId = (snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1)
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include;
        SnackbarContentLayout customLayout = (SnackbarContentLayout)
                inflater.inflate(layoutId, viewGroup, false);

        Snackbar snackbar = new Snackbar(context, viewGroup, customLayout, customLayout);
        TextView textView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        textView.setText(message);

        snackbar.duration = duration;

        // The action is touched only when both text and listener are given. Non-empty text shows
        // the button with the wrapped listener, empty text hides it and clears its listener, and a
        // null for either leaves the inflated default.
        if (actionText != null && listener != null) {
            Button actionButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

            if (!TextUtils.isEmpty(actionText)) {
                snackbar.hasAction = true;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(actionText);
                actionButton.setOnClickListener(
                        new SnackbarActionListener(snackbar, listener)
                );
            } else {
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        if (callback != null) {
            // The callback list is created on first use, then the callback is appended after any
            // already present.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(callback);
        }

        // Update the current or queued snackbar, or queue a new one and show it if nothing else is showing
        SnackbarManager manager = SnackbarManager.getInstance();
        int snackbarDuration = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        synchronized (manager.lock) {
            // If this snackbar is already on screen, only its duration changes: pending messages
            // for the record are removed so the old timeout can't fire, and a new timeout is
            // scheduled.
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord currentRecord = manager.currentSnackbar;
                currentRecord.duration = snackbarDuration;
                manager.handler.removeCallbacksAndMessages(currentRecord);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
                return;
            }
            SnackbarManager.SnackbarRecord nextRecord = manager.nextSnackbar;
            boolean isNextSnackbar = false;
            if (nextRecord != null) {
                // Records hold their callback weakly, so the match compares the dereferenced
                // callback by identity with this snackbar's.
                if (managerCallback != null && nextRecord.callback.get() == managerCallback) {
                    isNextSnackbar = true;
                }
            }
            if (isNextSnackbar) {
                manager.nextSnackbar.duration = snackbarDuration;
            } else {
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(snackbarDuration, managerCallback);
            }
            SnackbarManager.SnackbarRecord shownRecord = manager.currentSnackbar;
            // Promotion happens only when nothing is current or when cancelling the current record
            // reports false; when the cancel reports true, the new record stays in nextSnackbar.
            if (shownRecord == null || !manager.cancelSnackbarLocked(shownRecord, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                manager.currentSnackbar = null;
                SnackbarManager.SnackbarRecord queuedRecord = manager.nextSnackbar;
                if (queuedRecord != null) {
                    manager.currentSnackbar = queuedRecord;
                    manager.nextSnackbar = null;
                    SnackbarManager.Callback queuedCallback = queuedRecord.callback.get();
                    if (queuedCallback != null) {
                        queuedCallback.show();
                    } else {
                        // The queued callback may already be cleared from its weak reference; then
                        // no snackbar is marked as current.
                        manager.currentSnackbar = null;
                    }
                }
            }
        }

    }

}
