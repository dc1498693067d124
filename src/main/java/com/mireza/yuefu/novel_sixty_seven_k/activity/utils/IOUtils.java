package com.mireza.yuefu.novel_sixty_seven_k.activity.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing of streams in finally blocks.
 */
public class IOUtils {

    /**
     * Closes the stream when there is one. A failure to close is printed, not thrown, so it
     * never hides the error of the work before it.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
