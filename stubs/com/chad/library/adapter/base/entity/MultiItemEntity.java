// Stand-in for the BaseRecyclerViewAdapterHelper library 2.x (not served on Maven Central): called members only, written from the app's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
