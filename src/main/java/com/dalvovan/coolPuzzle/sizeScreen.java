/*
 * Lets the player choose a board size of 3, 4 or 5 and starts imageSelector with that number in
 * the "size" extra, while fitting an AdWhirl banner into the size layout. All three buttons use
 * one listener that tells them apart by view id, and onCreate wires it only after setContentView
 * so that findViewById can find the buttons.
 */
package com.dalvovan.coolPuzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.adwhirl.AdWhirlTargeting;

public class sizeScreen extends Activity implements AdWhirlInterface{
	
	public Button size1;
	public Button size2;
	public Button size3;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set full screen view
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full-screen and no-title settings must precede setContentView to take effect on the
		// inflated layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	
		
		setContentView(R.layout.size);
		
		//set up buttons
		size1 = (Button)findViewById(R.id.size1);
		size1.setOnClickListener(mClickListener);
		size2 = (Button)findViewById(R.id.size2);
		size2.setOnClickListener(mClickListener);
		size3 = (Button)findViewById(R.id.size3);
		size3.setOnClickListener(mClickListener);
		
        LinearLayout mLayout = (LinearLayout) findViewById(R.id.layout_size);
        if (mLayout == null) {
                Log.e("AdWhirl", "Layout is null!");
        } else {
                // Maximum banner size is 320x52 scaled by screen density and truncated to whole
                // pixels, e.g. density 2.0 gives 640x104.
                int mWidth = 320, mHeight = 52;
                DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
                float mDensity = mDisplayMetrics.density;
                mWidth = (int) (mWidth * mDensity);
                mHeight = (int) (mHeight * mDensity);
                
                AdWhirlTargeting.setTestMode(false);
                
                mLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mLayout.invalidate();
                AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);
                // This activity receives AdWhirl callbacks; its adWhirlGeneric does nothing in
                // response.
                adWhirlLayout.setAdWhirlInterface(this);
                adWhirlLayout.setMaxWidth(mWidth);
                adWhirlLayout.setMaxHeight(mHeight);
        }

	}
	
	public OnClickListener mClickListener = new OnClickListener()
	{
		public void onClick(View v) {
			
			// The id decides the size sent: size1 sends 3, size2 sends 4, size3 sends 5, and any
			// other view is ignored.
			if(v.getId() == R.id.size1)
			{
				Intent i = new Intent(sizeScreen.this, imageSelector.class);
				i.putExtra("size",3);
				startActivity(i);
			}
			else if(v.getId() == R.id.size2)
			{
				Intent i = new Intent(sizeScreen.this, imageSelector.class);
				i.putExtra("size",4);
				startActivity(i);
			}
			else if(v.getId() == R.id.size3)
			{
				Intent i = new Intent(sizeScreen.this, imageSelector.class);
				i.putExtra("size",5);
				startActivity(i);
			}
		}
	};
	
    public void adWhirlGeneric() {

    }
}
