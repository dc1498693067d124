/*
 * Bundles a list of Type items and a list of RankIngList items with an integer status. The
 * constructor sets all three and each is returned by a getter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RankIngList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Type;

import java.util.List;

public class EventRankingNewsHeader {

    List<Type> list;
    List<RankIngList> rankIngList;
    int status;

    public EventRankingNewsHeader(List<Type> list, List<RankIngList> rankIngList, int status) {
        // Both list references are kept exactly as passed, so either may be null or shared with
        // the caller, and nothing here checks or copies them.
        this.list = list;
        this.rankIngList = rankIngList;
        this.status = status;
    }

    public List<Type> getList() {
        return list;
    }

    public List<RankIngList> getRankIngList() {
        return rankIngList;
    }

    public int getStatus() {
        return status;
    }
}
