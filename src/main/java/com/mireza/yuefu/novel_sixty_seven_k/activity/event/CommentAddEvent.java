/*
 * Holds no fields, so an instance conveys meaning only through its type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.event;

public class CommentAddEvent {

    public CommentAddEvent() {

    }
}
