/*
 * Single callback that reports a boolean network state to an implementer.
 */
package com.mireza.yuefu.novel_sixty_seven_k.globalInterface;

public interface IGlobalInterface {
    void netWork(boolean isNetWork);
}
