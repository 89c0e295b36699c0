// Stand-in for the unserved library com.scwang.smartrefresh.layout.
package com.scwang.smartrefresh.layout.api;

/** The layout, as the refresh and load-more listeners are handed it. */
public interface RefreshLayout {
}
