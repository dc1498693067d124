/*
 * Wraps one Wallet; the constructor keeps the passed reference, so getWallet returns that same
 * instance, not a copy.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Wallet;

public class EventWallet {

    Wallet wallet;

    public EventWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public Wallet getWallet() {
        return wallet;
    }
}
