package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.mireza.yuefu.novel_sixty_seven_k.Service.MyJService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * J33: the app's push service is declared for the push library to start, private to the app, and
 * runs; the app hands pushed notices to nothing of its own, so starting it is all a push does.
 */
@RunWith(RobolectricTestRunner.class)
public class J33PushTest {

    @Test
    public void pushServiceIsDeclaredAndStarts() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyJService.class);
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        assertNotNull(declared);
        assertFalse(declared.serviceInfo.exported);
        ServiceController<MyJService> service = Robolectric.buildService(MyJService.class, intent).create().startCommand(0, 1);
        assertNull(service.get().onBind(intent));
        service.destroy();
    }
}
