/*
 * A bound service whose binder relaunches the app: the caller binds, then calls startRestart with
 * its activity and the connection it bound with.
 */
package com.YZService.cm;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Restarts the game: bound before the game's activity finishes, it then starts the launch activity
 * again in a new task.
 */
public class YZService extends Service {
    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        public void startRestart(Activity activity, ServiceConnection connection) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // CLEAR_TASK together with NEW_TASK drops the existing task's activities, so the
            // launch activity starts fresh at the root.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
            Log.d("YZTag", "YZService restarted " + launch.getComponent());
            // Unbinding and stopping come after the launch is requested, so the service stays
            // alive until then.
            activity.unbindService(connection);
            stopSelf();
        }
    }
}
