/*
 * Wraps a single text message in a public, mutable field.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.event;

public class DownloadMessage {
    public String message;

    public DownloadMessage(String message) {
        this.message = message;
    }
}
