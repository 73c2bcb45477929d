package com.zallanex.expandablelayout;

/**
 * 리소스를 자동으로 생성한다.
 * AAPT 과정에서 만든다.
 */
public final class R {

    public static final class string {
        public static final int app_name = 0x7f070024;
    }

    public static final class attr {
        public static final int expDuration = 0x7f0100ec;
        public static final int expWithParentScroll = 0x7f0100ed;
        public static final int expExpandScrollTogether = 0x7f0100ee;
    }

    public static final class styleable {
        public static final int[] ExpandableLayout = {0x7f0100ec, 0x7f0100ed, 0x7f0100ee};
        public static final int ExpandableLayout_expDuration = 0;
        public static final int ExpandableLayout_expWithParentScroll = 1;
        public static final int ExpandableLayout_expExpandScrollTogether = 2;
    }
}
