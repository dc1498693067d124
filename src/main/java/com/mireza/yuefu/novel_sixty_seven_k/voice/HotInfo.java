package com.mireza.yuefu.novel_sixty_seven_k.voice;

/**
 * An entry of the hot or top audiobook lists. No screen reads a field of it yet.
 */
public class HotInfo {
}
