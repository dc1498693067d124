/*
 * Points System.err at a buffer, calls handlerException with an exception built here, and checks
 * that the call returned and that the buffer holds the message and a frame of this test method.
 */
package com.mireza.yuefu.novel_sixty_seven_k.exception;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34: the handler prints the trace and the caller goes on. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    @Test
    public void printsTheTraceAndTheCallerGoesOn() {
        // Saved and put back in finally, so later tests print to the real stream even when the
        // call throws.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        boolean wentOn;
        try {
            ExceptionHandler.handlerException(new IllegalStateException("chapter parse failed"));
            wentOn = true;
        } finally {
            System.setErr(err);
        }
        assertTrue(wentOn);
        String printed = out.toString();
        assertTrue(printed.contains("IllegalStateException: chapter parse failed"));
        assertTrue(printed.contains("ExceptionHandlerTest.printsTheTraceAndTheCallerGoesOn"));
    }
}
