/*
 * Declares no members, so an instance carries only its type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

public class EventBuyChapterPayOk {

}
