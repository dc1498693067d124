/*
 * Central exception sink that only prints the stack trace to standard error.
 */
package com.mireza.yuefu.novel_sixty_seven_k.exception;

public class ExceptionHandler {

    /**
     * 异常管理，统一处理异常
     */
    public static void handlerException(Throwable throwable) {
        throwable.printStackTrace();
    }
}
