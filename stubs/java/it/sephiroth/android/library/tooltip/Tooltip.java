// Stand-in for android-target-tooltip (it.sephiroth.android.library.tooltip).
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A plain tooltip: a text popup below its anchor (no arrow or overlay drawn), closed by the
 * touches its close policy names or after its close delay.
 */
public final class Tooltip {
    public enum Gravity { BOTTOM }

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static final class ClosePolicy {
        boolean insideClose;
        boolean insideConsume;
        boolean outsideClose;
        boolean outsideConsume;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            outsideConsume = consume;
            return this;
        }
    }

    public static final class Builder {
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long closeDelay;
        long activateDelay;
        long showDelay;
        CharSequence text;
        int maxWidth;
        int styleId;

        /**
         * The id is ignored in this stub, unlike the library, which keeps it to identify the
         * tooltip.
         */
        public Builder(int id) {
        }

        /**
         * The gravity is ignored in this stub, so the popup always drops below the anchor, unlike
         * the library, which places it on the side the gravity names.
         */
        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            return this;
        }

        /** A close delay of 0 keeps the tooltip until a touch closes it. */
        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.closeDelay = milliseconds;
            return this;
        }

        /** Touches within this time after showing are ignored. */
        public Builder activateDelay(long milliseconds) {
            this.activateDelay = milliseconds;
            return this;
        }

        public Builder showDelay(long milliseconds) {
            this.showDelay = milliseconds;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** The plain popup draws no arrow. */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        /** The plain popup draws no overlay on the anchor. */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        /** The style of the tooltip's text view. */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private long shownAt;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            TextView textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            popup.setTouchInterceptor((view, event) -> onTouch(event));
        }

        public void show() {
            builder.anchor.postDelayed(() -> {
                if (builder.anchor.getWindowToken() == null) {
                    return;
                }
                popup.showAsDropDown(builder.anchor);
                shownAt = SystemClock.uptimeMillis();
                if (builder.closeDelay > 0) {
                    builder.anchor.postDelayed(this::hide, builder.closeDelay);
                }
            }, builder.showDelay);
        }

        public void hide() {
            popup.dismiss();
        }

        private boolean onTouch(MotionEvent event) {
            if (SystemClock.uptimeMillis() - shownAt < builder.activateDelay) {
                return false;
            }
            ClosePolicy policy = builder.closePolicy;
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (policy.outsideClose) {
                    hide();
                }
                return policy.outsideConsume;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (policy.insideClose) {
                    hide();
                }
                return policy.insideConsume;
            }
            return false;
        }
    }
}
