/*
 * Turns a received broadcast into a status-bar notification. The message and id come from the
 * intent's "message" and "notificationId" extras, and the title is the running package's app_name
 * string. The notification vibrates, uses the default sound and lights, and cancels itself on tap.
 * Tapping it opens the Unity proxy activity, which is loaded by name. It is posted only when
 * isAppOnBackground finds another package's activity on top.
 */
package com.prirono.unity_test;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.nd.commplatform.R;

import java.util.Calendar;
import java.util.List;

public class NotificationService extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("notifydev", "接收");
		//获得通知的内容，id，构建Notification
		String notificationMessage = intent.getExtras().getString("message");
		int notificationId = intent.getExtras().getInt("notificationId");
		final Notification notification = new Notification();
		
		Resources resources = context.getResources();
        // The title id is looked up by name in the running package, not taken from the compiled R
        // constant.
        int currTitleId = resources
                .getIdentifier("app_name", "string", context.getPackageName());
        String notificationTitle = context.getString(currTitleId);
		
		// 添加了震动
		notification.icon = R.drawable.ic_launcher;
		
		// The pattern waits 0 ms, vibrates 100 ms, pauses 200 ms, then vibrates 300 ms.
		notification.vibrate = new long[]{0, 100, 200, 300};
		
		notification.defaults |=  Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Calendar calendar =Calendar.getInstance();

		notification.when = calendar.getTimeInMillis();
				
		notification.tickerText = notificationMessage;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		
        Class<?> c = null;
        try {
            // If the Unity class cannot be loaded, the receiver returns and nothing is posted.
            c = context.getClassLoader().loadClass("com.unity3d.player.UnityPlayerProxyActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
		Intent notificationIntent = new Intent(context, c);
		// The request code is the same title id on every call, so the pending intent is reused and
		// updated in place.
		PendingIntent appIntent = PendingIntent.getActivity(context, currTitleId,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, notificationTitle,
				notificationMessage, appIntent);
		if (isAppOnBackground(context)) {
			// Issue the notification.
			final NotificationManager notificationManager = getNotificationManager(context);
			// Posting with an id already in use replaces that notification.
			notificationManager.notify(notificationId, notification);
		}
	}
	
	
	private NotificationManager getNotificationManager(Context context){		
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	
	//判断当前应用在不在后台运行
	public boolean isAppOnBackground(Context context) {
	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    // Asking for one task returns at most the foreground task.
	    List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);//获取当前运行的任务，按照先后顺序查看
	    if (!runningTaskInfos.isEmpty()) {
	      //当前运行的位于最前的任务的栈顶Activity
	      ComponentName topActivity = runningTaskInfos.get(0).topActivity;  
	      if (!topActivity.getPackageName().equals(context.getPackageName())) {//当前最前端任务的包不是自己的话，说明放在了后台
	           return true;
	      }
	    }
	    // Also false when the list is empty.
	    return false;
	}	
	
}
