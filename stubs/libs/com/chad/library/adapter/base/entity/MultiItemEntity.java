/* Stand-in for com.chad.library.adapter.base's MultiItemEntity (2.x API), written for this project
   from its callers: an item of a BaseMultiItemQuickAdapter names the view type it is shown with. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
