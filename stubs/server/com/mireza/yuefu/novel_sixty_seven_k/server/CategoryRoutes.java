package com.mireza.yuefu.novel_sixty_seven_k.server;

/* The server replacement's answers for one group of the app's jobs (see StubServer). */

final class CategoryRoutes {

    private CategoryRoutes() {
    }

    static void register(StubServer server) {
    }
}
