package app.ui.compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View calls of the Material copies, handed on to AndroidX's ViewCompat.
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static final class AccessibilitySupport {
        private AccessibilitySupport() {
        }

        public static void setAccessibilityLiveRegion(View view, int mode) {
            ViewCompat.setAccessibilityLiveRegion(view, mode);
        }
    }

    public static final class PaddingSupport {
        private PaddingSupport() {
        }

        public static int getPaddingStart(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
