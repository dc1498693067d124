package com.mireza.yuefu.novel_sixty_seven_k.server;

/* The server replacement's answers for one group of the app's jobs (see StubServer). */

final class ReaderRoutes {

    private ReaderRoutes() {
    }

    static void register(StubServer server) {
    }
}
