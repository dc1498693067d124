/* Stand-in for cn.jpush.android.service.JCommonService (a push service, not rebuilt and not
 * served): the service the app subclasses; it receives nothing and allows no binding; written for
 * this project from its callers. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
