// Stand-in for the Unity engine's proxy activity, which a notification's tap opens: a plain activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerProxyActivity extends Activity {
}
