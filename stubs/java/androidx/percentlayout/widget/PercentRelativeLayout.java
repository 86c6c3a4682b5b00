// Stand-in for androidx.percentlayout (androidx.percentlayout:percentlayout).
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children may take their size and margins as fractions of its own size
 * (set in code through their LayoutParams' percentLayoutInfo; a fraction below 0 is unset).
 */
public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params.width, params.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthHint = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightHint = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.percentLayoutInfo.apply(params, widthHint, heightHint);
            }
        }
        // This stub measures once. The library measures a second time when a child with a percent
        // size came out too small for its content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.percentLayoutInfo.restore(params);
            }
        }
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        private final PercentLayoutInfo percentLayoutInfo = new PercentLayoutInfo();

        /**
         * This stub does not read percent attributes from XML, so fractions come only from code.
         * The library's LayoutParams read layout_widthPercent and the other percent attributes
         * here.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }

    /**
     * Widths and start margins are fractions of the parent's width; heights, top and bottom
     * margins of its height. The set values are kept while measuring and put back after layout.
     */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float startMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float bottomMarginPercent = -1f;

        private boolean applied;
        private int width;
        private int height;
        private int marginStart;
        private int topMargin;
        private int bottomMargin;

        void apply(LayoutParams params, int widthHint, int heightHint) {
            if (!applied) {
                applied = true;
                width = params.width;
                height = params.height;
                marginStart = params.getMarginStart();
                topMargin = params.topMargin;
                bottomMargin = params.bottomMargin;
            }
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
            if (startMarginPercent >= 0) {
                params.setMarginStart(Math.round(widthHint * startMarginPercent));
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(heightHint * topMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(heightHint * bottomMarginPercent);
            }
        }

        void restore(LayoutParams params) {
            if (applied) {
                applied = false;
                params.width = width;
                params.height = height;
                params.setMarginStart(marginStart);
                params.topMargin = topMargin;
                params.bottomMargin = bottomMargin;
            }
        }
    }
}
