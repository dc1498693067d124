/*
 * Pairs a column id with a refresh flag.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventPopupCateRight {
    String column_id;
    /**
     * The getter follows the boolean bean naming, isRefresh rather than getRefresh, so
     * reflection-based tools find it as a property named refresh.
     */
    boolean refresh;

    public EventPopupCateRight(String column_id, boolean refresh) {
        this.column_id = column_id;
        this.refresh = refresh;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
