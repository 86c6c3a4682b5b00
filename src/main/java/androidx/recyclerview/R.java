package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = com.tornera.tornera.R.attr.fastScrollEnabled;
        public static final int fastScrollHorizontalThumbDrawable = com.tornera.tornera.R.attr.fastScrollHorizontalThumbDrawable;
        public static final int fastScrollHorizontalTrackDrawable = com.tornera.tornera.R.attr.fastScrollHorizontalTrackDrawable;
        public static final int fastScrollVerticalThumbDrawable = com.tornera.tornera.R.attr.fastScrollVerticalThumbDrawable;
        public static final int fastScrollVerticalTrackDrawable = com.tornera.tornera.R.attr.fastScrollVerticalTrackDrawable;
        public static final int layoutManager = com.tornera.tornera.R.attr.layoutManager;
        public static final int recyclerViewStyle = com.tornera.tornera.R.attr.recyclerViewStyle;
        public static final int reverseLayout = com.tornera.tornera.R.attr.reverseLayout;
        public static final int spanCount = com.tornera.tornera.R.attr.spanCount;
        public static final int stackFromEnd = com.tornera.tornera.R.attr.stackFromEnd;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = com.tornera.tornera.R.dimen.fastscroll_default_thickness;
        public static final int fastscroll_margin = com.tornera.tornera.R.dimen.fastscroll_margin;
        public static final int fastscroll_minimum_range = com.tornera.tornera.R.dimen.fastscroll_minimum_range;
        public static final int item_touch_helper_max_drag_scroll_per_frame = com.tornera.tornera.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity = com.tornera.tornera.R.dimen.item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity = com.tornera.tornera.R.dimen.item_touch_helper_swipe_escape_velocity;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = com.tornera.tornera.R.id.item_touch_helper_previous_elevation;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView = com.tornera.tornera.R.styleable.RecyclerView;
        public static final int RecyclerView_android_clipToPadding = com.tornera.tornera.R.styleable.RecyclerView_android_clipToPadding;
        public static final int RecyclerView_android_descendantFocusability = com.tornera.tornera.R.styleable.RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation = com.tornera.tornera.R.styleable.RecyclerView_android_orientation;
        public static final int RecyclerView_fastScrollEnabled = com.tornera.tornera.R.styleable.RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = com.tornera.tornera.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = com.tornera.tornera.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = com.tornera.tornera.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = com.tornera.tornera.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager = com.tornera.tornera.R.styleable.RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout = com.tornera.tornera.R.styleable.RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount = com.tornera.tornera.R.styleable.RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd = com.tornera.tornera.R.styleable.RecyclerView_stackFromEnd;

        private styleable() {
        }
    }
}
