/*
 * Stand-in for AdWhirl's AdWhirlLayout, which no registry serves: a layout
 * that can stand in XML and shows no ad. Only the members that Cool Puzzle calls.
 */
package com.adwhirl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	/** Called by AdWhirl for a custom ad; no ad is ever shown here. */
	public interface AdWhirlInterface {
		public void adWhirlGeneric();
	}

	public AdWhirlInterface adWhirlInterface;
	public int maxWidth;
	public int maxHeight;

	public AdWhirlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdWhirlInterface(AdWhirlInterface i) {
		this.adWhirlInterface = i;
	}

	public void setMaxWidth(int width) {
		this.maxWidth = width;
	}

	public void setMaxHeight(int height) {
		this.maxHeight = height;
	}
}
