// Stand-in for Material's SnackbarManager (shrunk names): shows one bar at a time, then the queued one.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    private static SnackbarManager instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public SnackbarRecord c;
    public SnackbarRecord d;

    public interface Callback {
        void a();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        public final WeakReference<Callback> a;
        public int b;

        public SnackbarRecord(int duration, Callback callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }

    public static SnackbarManager b() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean c(Callback callback) {
        return c != null && c.a.get() == callback;
    }

    public void d(SnackbarRecord record) {
        if (record.b == -2) {
            return;
        }
        int ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.postAtTime(() -> {
            synchronized (a) {
                if (c == record) {
                    a(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + ms);
    }

    public boolean a(SnackbarRecord record, int event) {
        Callback callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    void onDismissed(Callback callback) {
        synchronized (a) {
            if (!c(callback)) {
                return;
            }
            c = d;
            d = null;
            Callback next = c == null ? null : c.a.get();
            if (next != null) {
                next.a();
            } else {
                c = null;
            }
        }
    }
}
