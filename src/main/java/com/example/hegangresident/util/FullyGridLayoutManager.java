/*
 * Subclasses GridLayoutManager and changes only whether it scrolls vertically.
 */
package com.example.hegangresident.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局管理器，按内容定高（自动测量）：放在 ScrollView 里的网格把所有行都排出来，自身不再纵向滚动，
 * 由外层页面滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the grid from taking vertical drags, so they reach the scrolling
        // parent; horizontal behaviour is left to the superclass.
        return false;
    }
}
