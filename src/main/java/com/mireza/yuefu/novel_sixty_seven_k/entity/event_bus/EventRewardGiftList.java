/*
 * Wraps one RewardAll object. It is stored as passed, with no null check, and can be replaced
 * through the setter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RewardAll;

public class EventRewardGiftList {
    RewardAll rewardAll;

    public EventRewardGiftList(RewardAll rewardAll) {
        this.rewardAll = rewardAll;
    }

    public RewardAll getRewardAll() {
        return rewardAll;
    }

    public void setRewardAll(RewardAll rewardAll) {
        this.rewardAll = rewardAll;
    }
}
