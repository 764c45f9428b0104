/*
 * A full-screen menu with two buttons that share one click listener: the new-game button opens
 * sizeScreen and the other opens size2Screen.
 */
package com.dalvovan.coolPuzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class startScreen extends Activity {
	
	public Button start;
	public Button high;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set full screen view
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before setContentView, or requestWindowFeature throws,
		// so this order is fixed.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		setContentView(R.layout.main);
		
		//set up buttons
		start = (Button)findViewById(R.id.Start_new_game);
		start.setOnClickListener(mClickListener);
		high = (Button)findViewById(R.id.high);
		high.setOnClickListener(mClickListener);
	}
	
	public OnClickListener mClickListener = new OnClickListener()
	{
		public void onClick(View v) {
			
			// The listener chooses the screen by view id, so a click from any other view starts
			// nothing.
			if(v.getId() == R.id.Start_new_game)
				startActivity(new Intent(startScreen.this, sizeScreen.class));
			else if(v.getId() == R.id.high)
				startActivity(new Intent(startScreen.this, size2Screen.class));
		}
	};
}
