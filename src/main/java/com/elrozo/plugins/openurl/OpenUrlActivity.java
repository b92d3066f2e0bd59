package com.elrozo.plugins.openurl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * OpenUrlActivity receives deep link intents and starts the main activity.
 */
public class OpenUrlActivity extends Activity {

	// Store the last url.
	public static String openUrl;
	
	// Expose the last url.
	public static String GetPendingUrl(){
		return openUrl;
	}
	
	// Reset last url.
	public static void ClearPendingUrl(){
		openUrl = null;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	Intent intent = getIntent();
    	String action = intent.getAction();
    	Uri data = intent.getData();
		
		// Print the data to the console and store the last url.
    	if (action != null)
    		Log.d("OpenUrlPlugin", action);
    	if (data != null) {
    		Log.d("OpenUrlPlugin", data.toString());
    		// Overwrites any url not yet read; kept until ClearPendingUrl.
    		OpenUrlActivity.openUrl = data.toString();
    	}
    	
		try {
			// Run the main activity if this is the root task.
			if (!isTaskRoot()){
			    // Another activity already runs in this task, so only close; the app reads the
			    // stored url via GetPendingUrl.
			    Log.d("OpenUrlPlugin", "Not root task.");
			    finish();
			} else {
				Log.d("OpenUrlPlugin", "Root task, starting new activity main.");
				
				// Manually get the main activity class.
				String mainActivityClass_name = getString(R.string.mainActivityClass);
				// A wrong class name in the resource throws here and lands in the catch below.
				Class<?> mainActivityClass_class = getClassLoader().loadClass(mainActivityClass_name);
				
				// Start activity
				Intent startActivityIntent = new Intent(this, mainActivityClass_class);
				startActivity(startActivityIntent);
				finish();
			}
		}catch(Exception e){
			// The url stays stored even when nothing was started.
			Log.d("OpenUrlPlugin", "Failed to open UnityPlayerActivity.");
		}
    }
}
