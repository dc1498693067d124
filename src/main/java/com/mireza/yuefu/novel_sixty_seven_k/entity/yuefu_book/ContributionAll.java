package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import java.util.List;

/**
 * A page of the contribution list and the total count.
 */
public class ContributionAll {

    String count;
    List<Contribution> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Contribution> getList() {
        return list;
    }

    public void setList(List<Contribution> list) {
        this.list = list;
    }
}
