package com.mireza.yuefu.novel_sixty_seven_k.network;

/**
 * The reply of user/login, read like any other form POST reply.
 */
public class ApiResponse extends BaseResult {
}
