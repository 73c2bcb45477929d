package com.garnorio.rvsupport;

/**
 * 리소스를 자동으로 생성한다.
 * AAPT 과정에서 만든다.
 */
public final class R {

	public static final class id {
		public static final int item_click_support = 0x7f0e0007;
		public static final int item_touch_helper_previous_elevation = 0x7f0e0008;
	}

	public static final class styleable {
		public static final int[] RecyclerView = {0x010100c4, 0x010100f1,
				0x7f010167, 0x7f010168, 0x7f010169, 0x7f01016a};
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_stackFromEnd = 5;
	}

	public static final class string {
		public static final int app_name = 0x7f070024;
	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007a;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08007b;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f08007c;
	}

	public static final class attr {
		public static final int layoutManager = 0x7f010167;
		public static final int spanCount = 0x7f010168;
		public static final int reverseLayout = 0x7f010169;
		public static final int stackFromEnd = 0x7f01016a;
	}
}
