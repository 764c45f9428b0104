/*
 * Shows a full-screen grid of 30 level thumbnails, each labelled with its number and the best time
 * stored for the board size given in the launching intent's "size" extra. onCreate reads that size
 * and opens Highscore before attaching the adapter, because getView calls timeHigh, which reads
 * both fields. Each cell is a vertical LinearLayout holding the image as child 0 and the label as
 * child 1, and recycled cells are read back by those same indexes.
 */
package com.dalvovan.coolPuzzle;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class imageSelector2 extends Activity
{
	/**
	 * Board size taken from the intent and passed to Highscore, where 3 selects the key without a
	 * size suffix.
	 */
	public int size;
	public Highscore highscore;
	
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Must run before setContentView, since Android rejects window features requested
            // after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);  
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
            WindowManager.LayoutParams.FLAG_FULLSCREEN);  

            setContentView(R.layout.displayview);
            
            highscore = new Highscore(this);
            
            // Requires the launching intent to carry extras; a missing "size" key reads as 0.
            size = getIntent().getExtras().getInt("size");
            
            GridView gridview = (GridView) findViewById(R.id.gridview);
            gridview.setAdapter(new ImageAdapter(this));                   
    }
   
    public class ImageAdapter extends BaseAdapter 
    {
        private Context mContext;
        public ImageAdapter(Context c) {
                mContext = c;
        }
        public int getCount() {
                // Fixed at 30 levels, so positions run 0 to 29 and thumbnails gfx/h0.jpg to
                // gfx/h29.jpg are requested.
                return 30;
        }
        
        public Object getItem(int position) {
                return null;
        }
        
        public long getItemId(int position) {
                return 0;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout ll = new LinearLayout(mContext);
                if (convertView == null) {
                        TextView tb1 = new TextView(mContext);
                        tb1.setTextSize(18);
                        tb1.setGravity(Gravity.CENTER_HORIZONTAL);                       
                        ImageView ib1 = new ImageView(mContext);                       
                        ib1.setLayoutParams(new AbsListView.LayoutParams(85, 70));
                        ib1.setAdjustViewBounds(true);
                        ib1.setScaleType(ImageView.ScaleType.CENTER_CROP);                       
                        ll.setOrientation(LinearLayout.VERTICAL);
                        ll.setLayoutParams(new AbsListView.LayoutParams(100,100));
                        ll.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                        ll.addView(ib1);
                        ll.addView(tb1);
                } else {
                        ll = (LinearLayout) convertView;
                }                                       
               
                // Label shows the 1-based level, e.g. position 0 with 125 stored seconds gives "1:
                // 02:05".
                TextView tb = (TextView)ll.getChildAt(1);
                 tb.setText((position + 1) + ": " + timeHigh(position));                

               
                ImageView iv = (ImageView)ll.getChildAt(0);
                //bitmap is loaded here
                Bitmap bitmap = null;
                String str = "gfx/h";
                str = str.concat(Integer.toString(position) + ".jpg");
                try {
					bitmap = getBitmapFromAsset(str);
				} catch (IOException e) {
					e.printStackTrace();
				}
                // On a load failure the bitmap stays null, which clears the image so a recycled
                // cell does not keep the previous thumbnail.
                iv.setImageBitmap(bitmap);
                return ll;
        }
        
        public String timeHigh(int p)
        {
        	int tFull = highscore.getScore(p, size);
        	int m = 0;
        	int t = 0;
        	// Counts up one second at a time, rolling into a new minute every 60, so 125 seconds
        	// ends with m = 2 and t = 5, formatted as "02:05".
        	for(int j = 1; j <= tFull;j++)
        	{
        		t++;
        		if(j%60 == 0) {
        			m++;
        			t = 0;
        		}
        	}
        	String m1, t1;
        	if(m < 10) {m1 = "0"; m1 = m1.concat(Integer.toString(m));}
        	else m1 = Integer.toString(m);
        	if(t < 10) {t1 = "0"; t1 = t1.concat(Integer.toString(t));}
        	else t1 = Integer.toString(t);
        	m1 = m1.concat(":").concat(t1);
        	// A stored 0 means no score yet, so this placeholder replaces the computed "00:00".
        	if(tFull == 0) m1 = "--:--";
        	
        	return m1;        	
        }
       
        public Bitmap getBitmapFromAsset(String strName) throws IOException {
                AssetManager assetManager = getAssets();
               
                InputStream istr = assetManager.open(strName);
                // The stream is closed only after decoding finishes; decodeStream returns null for
                // data it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeStream(istr);
                istr.close();
               
                return bitmap;
                }
    }     
}
