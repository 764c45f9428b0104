/*
 * Runs one round of a picture-swap puzzle on the AndEngine library. A 256x256 JPG chosen by level
 * is cut into size×size pieces, and the pieces are laid out on a grid scaled to the screen. Before
 * the first touch, each piece is sent to a cell other than its own, and that shuffle is recorded
 * in s, which maps each cell to the piece it holds. The first touch animates the shuffle and
 * starts the chronometer. After that, each drag-and-drop swaps the dropped piece with the piece in
 * the target cell, until every cell holds its own piece. The win dialog, the previous/next buttons
 * and Retry all relaunch this same activity with new level and size extras.
 */
package com.dalvovan.coolPuzzle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

/**
 * Game activity whose layout comes from R.layout.gamescreen, with the render surface embedded in
 * it. It also acts as the AdWhirl callback. The AndEngine callbacks run in their usual order of
 * engine, resources, scene and completion, so ratioW and ratioH are set before initPos reads them.
 */
public class mainScreen extends LayoutGameActivity implements AdWhirlLayout.AdWhirlInterface{
	
	/**
	 * The 512 divisor only scales pixels. A 256-pixel image drawn at twice its size times
	 * cWidth/512 spans exactly the screen width.
	 */
	private static final float CAMERA_WIDTH = 512f;
	private static final float CAMERA_HEIGHT = 512f; 	
	
	/**
	 * Number of level images. The level index wraps within 0..nPics-1 in both directions.
	 */
	public int nPics = 30;
	
	/**
	 * False until the first touch, which applies the shuffle and starts timing. Drags and peeks
	 * are only handled once it is true.
	 */
	public boolean start = false;
	
	Chronometer mChronometer ;
	
	/**
	 * Milliseconds since the chronometer base, refreshed on every tick. onFinish and onPause read
	 * it.
	 */
	public long myElapsedMillis;
	
	private Camera mCamera;
	private Scene mMainScene;
	/**
	 * Indexed by piece number. Piece i shows texture region i, and its home cell is i.
	 */
	private Sprite[] mSelectorSprite;
	
	/**
	 * Holds the same sprites in the same order as mSelectorSprite, because addSprite is called for
	 * indices 0 upward. reZIndex relies on that to use piece numbers as list positions.
	 */
	private ArrayList<Sprite> mCards;
	
	private TextureRegion[] mSelectionTextureRegion;
	private Texture mSelectionTexture;
	
	public ImageView peek;
	
	/**
	 * Screen pixels per camera unit on each axis. For example, a 480-pixel-wide screen gives
	 * 480/512 = 0.9375.
	 */
	public float ratioW, ratioH;
	
	public int level; // Level indicator
	public TextView levels;
	public Button previous;
	public Button next;
	
		
	public Toast toast;
	
	/**
	 * Peeks left. The count is also the suffix of the drawable shown on the peek button.
	 */
	public int n_peeks=3;
	
	private float SPRITEWIDTH;
	private float SPRITEHEIGHT; 
	
	public Highscore highscore;
	
	public boolean pause=false;
	public long pauseTime=0;
	
	/**
	 * Pixels subtracted from the screen height for the render surface. It becomes 147 when the
	 * display is 800 tall.
	 */
	public int adjust = 102;
	
	/**
	 * Top-left scene coordinates of each grid cell, in row-major order and filled by initPos. Cell
	 * i sits in row i/size and column i%size.
	 */
	public float[] posX;
	public float[] posY;
	
	/**
	 * Shuffled starting coordinates for each piece, filled by getPositions and applied on the
	 * first touch.
	 */
	public float[] xx;
	public float[] yy;
	
	/**
	 * Marks cells already taken while getPositions builds a shuffle. It must be cleared before
	 * each attempt.
	 */
	public boolean[] posCheck;
	public float[] pos;
	
	
	/**
	 * s[cell] is the piece currently in that cell. The puzzle is solved when s[i] == i for all i.
	 */
	private int[] s;
	private int random1;
	private Random r = new Random();
	
	/**
	 * Only 3, 4 and 5 get grid coordinates in initPos and cell lookup in isInArea.
	 */
	public int size; //Size of the puzzle, e.g. 4x4 puzzle gives 4
		
	@Override
	protected int getLayoutID() {
		return R.layout.gamescreen; 
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xml_rendersurfaceview;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {			
		// The findViewById calls below look up views in the gamescreen layout, so the superclass
		// setup has to run first.
		super.onCreate(savedInstanceState);
		
		highscore = new Highscore(this);
		
		// getInt returns 0 when a key is absent. A size of 0 then makes 256/size throw
		// ArithmeticException.
		level = this.getIntent().getExtras().getInt("level");
		size = this.getIntent().getExtras().getInt("size");
		
		// Integer division happens before the float conversion. Size 4 gives 64, but size 3 gives
		// 85, so the pieces cover 255 of the 256 pixels.
		SPRITEHEIGHT = 256/size;
		SPRITEWIDTH = 256/size;
		
		
		
		s = new int[size*size];
		posX = new float[size*size];
		posY = new float[size*size];		
		pos = new float[size*size];
		posCheck = new boolean[size*size];		
		xx = new float[size*size];
		yy = new float[size*size];
				
	
		mSelectorSprite = new Sprite[size*size];
		
		mSelectionTextureRegion = new TextureRegion[size*size];
		
		levels = (TextView) this.findViewById(R.id.levels);		
		levels.setText(Integer.toString(level+1));
		
		previous = (Button) findViewById(R.id.previousButton);
		previous.setOnClickListener(mClickListener);
		
		next = (Button) findViewById(R.id.nextButton);
		next.setOnClickListener(mClickListener);
		
		mChronometer = (Chronometer) findViewById(R.id.chronometer);
		
		
		
		peek = (ImageView) this.findViewById(R.id.peek);			
		peek.setOnClickListener(mClickListener);				
																
		surfaceView = (RenderSurfaceView) this.findViewById(R.id.xml_rendersurfaceview);
			ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
		
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		
		cWidth = d.getWidth(); 
		cHeight = d.getHeight(); 
		
		// On a display 800 pixels tall, 147 pixels are reserved instead of 102.
		if(cHeight==800)
			adjust=147;
			
		// The surface is the full screen width and the screen height minus adjust. For example,
		// 480x800 gives a 480x653 surface.
		surfaceParams.width=cWidth;
		surfaceParams.height=cHeight-adjust;
		
		surfaceView.setLayoutParams(surfaceParams);
						
		
	
	
	}
	
	RenderSurfaceView surfaceView;
	
	private int cWidth;
	private int cHeight;

	public Engine onLoadEngine() {	
				
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		
		
		
		cWidth = d.getWidth();
		cHeight = d.getHeight();				
						
		// Float division, because CAMERA_WIDTH is a float. For example, 480/512 = 0.9375 and
		// 800/512 = 1.5625.
		ratioW = cWidth/CAMERA_WIDTH;
		ratioH = cHeight/CAMERA_HEIGHT;
		
						
		Debug.i("cWidth: " + cWidth);
		Debug.i("cHeight: " + cHeight);
				
		// The camera covers the screen in pixels, so scene coordinates equal screen pixels.
		this.mCamera = new Camera(0, 0, cWidth, cHeight);
		
				
		// The resolution policy keeps the surface's aspect ratio at width by (height - adjust).
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, 
				new RatioResolutionPolicy(cWidth, cHeight-adjust), this.mCamera)); 

	}

	public void onLoadResources() {
		this.mCards = new ArrayList<Sprite>();		
		// With this base path, the asset below is read from gfx/hN.jpg. getBitmapFromAsset adds
		// the gfx/ prefix itself because it goes straight to the AssetManager.
		TextureRegionFactory.setAssetBasePath("gfx/");
		
	
		String file="h";
				
		file = file.concat(Integer.toString(level)).concat(".jpg"); 
	
		
		// The picture is drawn at 0,0 in a 256x256 texture. All the pieces are sub-regions of this
		// one texture.
		this.mSelectionTexture = new Texture(256, 256, TextureOptions.BILINEAR);
			
		TextureRegionFactory.createFromAsset(this.mSelectionTexture, this,	file , 0, 0);		
			
		int pX=0;
		int pY=0;
		
		// Cuts the texture in row-major order, so region i matches home cell i.
		for(int iLoop=0; iLoop<size*size;iLoop++)
		{									
			// At the start of each new row, the x offset returns to 0 and y moves down by one
			// piece height. For example, with size 4, iLoop 5 gets pX = 64 and pY = 64.
			if(iLoop%size==0 && iLoop>0) 
			{
				pX=0;
				pY+=SPRITEHEIGHT;
			}
			
			TextureRegion selectionTextureRegion = TextureRegionFactory.extractFromTexture(this.mSelectionTexture, pX, pY, (int)SPRITEWIDTH,(int) SPRITEHEIGHT);
			this.mSelectionTextureRegion[iLoop] = selectionTextureRegion;
			
			pX+=SPRITEWIDTH;
			
		
		}		

		// The texture must be loaded into the engine's texture manager before the sprites that use
		// it are drawn.
		this.mEngine.getTextureManager().loadTextures(this.mSelectionTexture);
	}
		
	public Scene onLoadScene() {
			
		
		this.mMainScene = new Scene(1);		
		
		// Grid coordinates have to exist before getPositions copies them into xx and yy.
		initPos();	
		
		
		// getPositions can give up partway through, so the claimed-cell marks are cleared and the
		// whole shuffle is retried until one attempt places every piece.
		boolean shuffled=false;
		while(!shuffled)
		{
			for(int i=0; i < size*size; i++)				
				posCheck[i] = false;
			shuffled=getPositions();
		}
		
		Context context = getApplicationContext();
		CharSequence text ="Touch to start";
		int duration = Toast.LENGTH_SHORT;

		toast = Toast.makeText(context, text, duration);
		toast.show();
		
		
		// Sprites start at their home cells, which shows the solved picture. The shuffled
		// positions are only applied on the first touch.
		for(int i=0; i < size*size; i++)				
			addSprite(i,posX[i],posY[i]);						

		return this.mMainScene;
	}

	public void onLoadComplete() {
		
		// The ad area is capped at 320x52 density-independent pixels, converted to physical
		// pixels. For example, at density 1.5 the cap is 480x78.
		int width  = 320;
        int height = 52;
        
        
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        width = (int) (width*density);
        height = (int) (height*density);

        AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);
        adWhirlLayout.setAdWhirlInterface(this);
        adWhirlLayout.setMaxWidth(width);
        adWhirlLayout.setMaxHeight(height);
        

	}

	
	
	
	/**
	 * Solved when every cell holds the piece with its own index. s is only written by getPositions
	 * and by the swap on ACTION_UP.
	 */
	public boolean finished()
	{
		for(int i=0; i < size*size; i++)		
	    	{
	    		if (s[i]!=i)
	    			return false;
	    	}
		return true;
	}
	
	
	
	/**
	 * Builds a shuffle where no piece starts in its own cell. It writes each piece's start
	 * coordinates into xx and yy, and records the cell's occupant in s. If 50 redraws in a row
	 * cannot find a free cell other than the piece's own, it returns false and leaves the arrays
	 * partly written for the caller to retry. For example, the last piece fails if the only cell
	 * left is its home.
	 */
	public boolean getPositions()
	{
		for(int iLoop=0; iLoop < size*size; iLoop++)
		{				
			int tempLoop=0;
				
			// Draws a candidate cell for piece iLoop.
			random1 = r.nextInt(size*size);				
			
			// A candidate is rejected if it is the piece's home cell or already claimed. The
			// tempLoop counter limits the redraws for this piece.
			while((iLoop==random1)||(posCheck[random1]==true))
			{
				random1 = r.nextInt(size*size);
				tempLoop++;
					
				if (tempLoop==50)
					return false;
												
			}
			 				
			// Claims the cell, sends piece iLoop to that cell's coordinates, and records it as the
			// cell's occupant.
			posCheck[random1]=true;							 											 
			xx[iLoop]=posX[random1];
			yy[iLoop]=posY[random1];
			s[random1]=iLoop;
			
		}				
		return true;
	}
	
	

	
	
	/**
	 * Creates the sprite for piece index at tx,ty and sets up its touch handling. It scales the
	 * sprite to one grid cell, then adds it to the scene, to mCards and as a touch area. Each
	 * sprite keeps its own grab flag and the drag's source and target cells.
	 */
	public void addSprite(final int index, final float tx, final float ty) {
		
		this.mSelectorSprite[index] = new Sprite(tx,ty, this.mSelectionTextureRegion[index]) {
		
		
            // p2 is the cell the piece was picked up from, set on ACTION_DOWN. p is the cell it is
            // dropped on, set on ACTION_UP.
            boolean mGrabbed = false;
            public int mIndex;
        	public int p, p2;
		
            {
            	mIndex = index;
            }

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
			
	
			
			
			switch (pSceneTouchEvent.getAction()) 
			{
				                
                case TouchEvent.ACTION_DOWN:
                
                      // The first touch on any piece only starts the game. It hides the prompt,
                      // slides every piece to its shuffled spot over 0.25 s and starts the clock.
                      // It does not grab the touched piece.
                      if(!start) //If the game is not running yet
                      {
                    	  if (toast.getView() != null) toast.getView().setVisibility(View.GONE);
              	    	  toast.cancel();
              	    	  
              	    	  for(int i=0; i < size*size; i++)
              	    	  {
              	    		  mSelectorSprite[i].registerEntityModifier(new MoveModifier(0.25f, mSelectorSprite[i].getX(), xx[i], mSelectorSprite[i].getY(), yy[i], EaseLinear.getInstance()));              	    		  
              	    	  }
              	    	  
              	    	  start=true;              	    		            	    	              	    	          	    	  
              	    	  // Zeroes the clock at this moment. The tick listener below then keeps
              	    	  // myElapsedMillis current.
              	    	  mChronometer.setBase(SystemClock.elapsedRealtime());
              	    			              	            	    	            
              	    	  mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
              	    		  
              	    		  
              	                @Override
              	                public void onChronometerTick(Chronometer chronometer) {    	                      
              	                      myElapsedMillis = SystemClock.elapsedRealtime() - mChronometer.getBase();					                   
              	                }
              				});
                      	    	  
              	    			
                      	    	mChronometer.start();
                    	                      	    	
                      }
                      else // Game is running, just drag it
                      { 
                    	  // Brings the grabbed piece above all others so it is drawn on top while
                    	  // dragged.
                    	  mGrabbed = true;                    	
                    	  reZIndex(mIndex);
	                     
                    	  // Samples a point SPRITEWIDTH*ratioW in from the top-left on both axes.
                    	  // That is half the scaled width, and it is used to find the cell the
                    	  // piece is leaving.
                    	  p2 =  isInArea(this.getX() + SPRITEWIDTH*ratioW, 
                          		  this.getY() + SPRITEWIDTH*ratioW);
						     
	                  }
                      
                      
                      return true;

                case TouchEvent.ACTION_UP:                	
                if (mGrabbed) 
                {
                	mGrabbed = false;
						    	  
                	// Finds the drop cell using the same offset point as on ACTION_DOWN.
                	p =  isInArea(this.getX() + SPRITEWIDTH*ratioW, 
                            		  this.getY() + SPRITEWIDTH*ratioW);                    	    
                	                    	  
                	// Snaps the dragged piece onto the drop cell.
                	this.setPosition(posX[p], posY[p]);                    	    	  
                                       	                    	                    	             
	                	// This must run before the swap. At this point s[p] is still the piece
	                	// that was in the drop cell, and it slides back to the source cell p2. If
	                	// p equals p2, s[p] is this piece and it simply stays.
	                	mSelectorSprite[s[p]].registerEntityModifier(new MoveModifier(0.25f, mSelectorSprite[s[p]].getX(), posX[p2], mSelectorSprite[s[p]].getY(), posY[p2], EaseLinear.getInstance()));
	                	                  
	                	
		           
	                	
	                	// Swaps the occupants of the source and drop cells so s matches where the
	                	// sprites now are.
	                	int tempLocation=s[p2];
	                	s[p2]=s[p];
	                	s[p]=tempLocation;	                	
	                	
	                	// Solved is only checked after a drop, since that is the only move that
	                	// changes s.
	                	if (finished())
	                	{	                		    	             	    	                    
		             	    	mainScreen.this.onFinish();
	                	}		                	
                	
                	}                
            	return false;

                
                
	                case TouchEvent.ACTION_MOVE:
	                if (mGrabbed) 
	                {
	                    // Keeps the piece centered under the finger.
	                    this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
	                             pSceneTouchEvent.getY() - this.getHeight() / 2);
	                }
	                
	                    return true;
			
			}
			
		return true;                     
			
		}
			
		};

		// mCards positions line up with piece indices because onLoadScene adds pieces in index
		// order.
		this.mCards.add(this.mSelectorSprite[index]);
		// The initial z values are 1..n with no repeats, a condition reZIndex keeps.
		mSelectorSprite[index].setZIndex(index+1);			
			
		float tempSize = this.mSelectorSprite[index].getWidth();
		
		// The piece is drawn at twice its texture size times the screen ratio. For example, a
		// 64-pixel piece at ratioW 0.9375 becomes 120 pixels wide, which equals the cell spacing
		// in initPos.
		this.mSelectorSprite[index].setSize(ratioW*tempSize*2.0f, ratioH*tempSize*2.0f);
		
								
		this.mMainScene.attachChild(this.mSelectorSprite[index]);
		this.mMainScene.registerTouchArea(this.mSelectorSprite[index]);
		// Once a touch area gets ACTION_DOWN, later move and up events stay bound to it. This lets
		// a drag continue when the finger outruns the sprite.
		this.mMainScene.setTouchAreaBindingEnabled(true);
		
	}
	
	
	/**
	 * Freezes the displayed time and saves the elapsed milliseconds so onResume can continue from
	 * them.
	 */
	public void onPause() {
		mChronometer.stop();
		pauseTime = myElapsedMillis;
		pause=true;
		super.onPause();
	}

	/**
	 * After a pause, the base is moved back by the saved elapsed time so the clock continues from
	 * where it stopped. For example, 42000 ms saved gives base = now - 42000. The tick listener is
	 * set again and the clock restarted.
	 */
	public void onResume() {
		if (pause)
		{
			mChronometer.setBase(SystemClock.elapsedRealtime()-pauseTime);
			
				
			mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                  myElapsedMillis = SystemClock.elapsedRealtime() - mChronometer.getBase();
            }
			});
				
			mChronometer.start();
			pause=false;
		}					
		super.onResume();
	}

	
	/**
	 * Stops the clock and converts the elapsed time to mm:ss. It stores a new best time for this
	 * level and size when appropriate, then offers Retry or Next, both of which relaunch the
	 * activity.
	 */
	public void onFinish()
	{       			
        int tFull = (int)(myElapsedMillis/1000);
                                
        int m=0, t=0, i;
                	
		mChronometer.stop();
		
        // Counts whole seconds into minutes and leftover seconds. For example, 125 s gives m = 2
        // and t = 5, shown as 02:05.
        for (i=1;i<=tFull;i++)
        {	
        	t++;        	
        	
        	if (i%60==0)
        	{
        		m++;        		
        		t=0;
        	}        	        	
        }
        
        String m1, t1;
        
        // Pads single digits to two places.
        if (m<10)
        {
        	m1 = "0";
        	m1=m1.concat(Integer.toString(m));
        }
        else
        	m1 = Integer.toString(m);
        
        if (t<10)
        {
        	t1 = "0";
        	t1=t1.concat(Integer.toString(t));        	
        }        
        else
        	t1 = Integer.toString(t);
                        
        
        boolean cond = false;        
              
        // A faster time than the stored one replaces it.
        if (tFull<highscore.getScore(level, size))
        {
        	highscore.addScore(level, tFull, size);
        	cond = true;
        }	
                
        // A stored 0 is replaced by any time. Since 0 is never beaten by the check above, this is
        // how the first time gets recorded.
        if(highscore.getScore(level, size)==0)
        {
        	highscore.addScore(level, tFull, size);
        	cond = true;
        }
                            	
		AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
        myDialog.setTitle("Winner!");
        	        
        TextView textView = new TextView(this);        
        ImageView imageView = new ImageView(this);
        
        
        Bitmap bmp = null;
        // The full path is needed because getBitmapFromAsset reads directly from the assets
        // folder. Without it, the gfx/ base path set for textures would not apply.
        String file="gfx/h".concat(Integer.toString(level)).concat(".jpg");
                      
        // If the asset fails to open, bmp stays null and the dialog shows no picture.
        try {
			bmp=getBitmapFromAsset(file);            
		} catch (IOException e) 	{			
			e.printStackTrace();
		}    
                      	        
        imageView.setImageBitmap(bmp);                        
        WindowManager.LayoutParams imageViewLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
        		WindowManager.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageViewLayoutParams);
        
        
        
        if (cond)
        {
        textView.setText("Congratulations, you got a new record! Your time is "+
        		""+m1+":"+t1+". " +
        		"\nWould you want to retry this puzzle or go to " +
        				"the next? ");
        }
        else
            textView.setText("Congratulations! Your time is "+
            		""+m1+":"+t1+". " +
            		"\nWould you want to retry this puzzle or go to " +
            				"the next? ");
            
        WindowManager.LayoutParams textViewLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
        		WindowManager.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewLayoutParams);
        
        
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);        
        layout.addView(textView);
        layout.addView(imageView);
        
        myDialog.setView(layout);

        // Restarts the same level and size as a new activity, then closes this one.
        myDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {													                		                
				Intent i = new Intent(mainScreen.this,mainScreen.class);                   					
               i.putExtra("level",level);
               i.putExtra("size",size);                    
               startActivity(i);
           		finish();				
			}
		});
         
        // Moves to the next level, wrapping from 29 back to 0, with the same size.
        myDialog.setNegativeButton("Next", new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {		        		       
		   level++;        
		   if (level==nPics)
		   level=0;
		         
		   Intent i = new Intent(mainScreen.this,mainScreen.class);                   					
		   i.putExtra("level",level);
		   i.putExtra("size",size);                    
		   startActivity(i);
		   finish();
		}                	
	  
       	});

        myDialog.show();        	
	}
	
	
	
	
	
	/**
	 * Gives the chosen piece the top z value, n, and moves each piece that was above it down by
	 * one, so the z values stay 1..n. For example, with z values [1,2,3], raising piece 0 gives
	 * [3,1,2]. The scene is re-sorted so drawing follows the new order.
	 */
	public void reZIndex(int index_to_top) {
		 
	      /*
	      Puts the given card on top of the stack and shifts the cards
	      that were above it down by one.
	      */
	      int highest_z = mCards.get(index_to_top).getZIndex();
	 
	      // Indices are piece numbers, which are also mCards positions.
	      for ( int i = 0; i<mCards.size(); i++ ) {
	           
	          if ( i != index_to_top ) {
	              int their_z = mCards.get(i).getZIndex();
	              if ( their_z > highest_z ) {
	                  mCards.get(i).setZIndex(their_z - 1);
	              }
	                  
	          }
	          
	      }
	      // mCards.size() is the highest z value in the set 1..n.
	      mCards.get(index_to_top).setZIndex(mCards.size());
	 
	      Scene scene = this.mEngine.getScene();
	      // Child order only changes when sortChildren is called.
	      scene.sortChildren();
	 }
	
	
	
	/**
	 * Fills posX and posY for a 3-, 4- or 5-square grid. Column c is at c*SPRITEWIDTH*ratioW*2 and
	 * row r is at r*SPRITEWIDTH*ratioH*2. For example, size 4 at ratioW 0.9375 gives columns 0,
	 * 120, 240 and 360, filling a 480-pixel width. Any other size leaves both arrays at 0.
	 */
	public void initPos()
    {
		for (int i=0; i < size*size; i++)		
    		posCheck[i]=false;    	    	
		
		// The posCheck reset above happens for every size.
		if (size == 3)
		{
	    	posX[0]=0;
	    	posX[1]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[2]=SPRITEWIDTH*2.0f*ratioW*2;
	    	
	    	
	    	posX[3]=0;
	    	posX[4]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[5]=SPRITEWIDTH*2.0f*ratioW*2;
	    	
	    	
	    	posX[6]=0;
	    	posX[7]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[8]=SPRITEWIDTH*2.0f*ratioW*2;
	    	
	    	posY[0]=0;    	    	   	
	    	posY[1]=0;
	    	posY[2]=0;
	    	
	    	posY[3]=SPRITEWIDTH*1.0f*ratioH*2;
	    	posY[4]=SPRITEWIDTH*1.0f*ratioH*2;
	    	posY[5]=SPRITEWIDTH*1.0f*ratioH*2;
	    	
	    	posY[6]=SPRITEWIDTH*2.0f*ratioH*2;
	    	posY[7]=SPRITEWIDTH*2.0f*ratioH*2;
	    	posY[8]=SPRITEWIDTH*2.0f*ratioH*2;    	    	    	    	    	
		}
	    
		else if (size == 4)
		{
	    	posX[0]=0;
	    	posX[1]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[2]=SPRITEWIDTH*2.0f*ratioW*2;
	    	posX[3]=SPRITEWIDTH*3.0f*ratioW*2;
	    	
	    	
	    	posX[4]=0;
	    	posX[5]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[6]=SPRITEWIDTH*2.0f*ratioW*2;
	    	posX[7]=SPRITEWIDTH*3.0f*ratioW*2;
	    	
	    	posX[8]=0;
	    	posX[9]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[10]=SPRITEWIDTH*2.0f*ratioW*2;
	    	posX[11]=SPRITEWIDTH*3.0f*ratioW*2;
	    	
	    	posX[12]=0;
	    	posX[13]=SPRITEWIDTH*1.0f*ratioW*2;
	    	posX[14]=SPRITEWIDTH*2.0f*ratioW*2;
	    	posX[15]=SPRITEWIDTH*3.0f*ratioW*2;
	    	
	    	posY[0]=0;
	    	posY[1]=0;
	    	posY[2]=0;
	    	posY[3]=0;
	    	
	    	posY[4]=SPRITEWIDTH*1.0f*ratioH*2;
	    	posY[5]=SPRITEWIDTH*1.0f*ratioH*2;
	    	posY[6]=SPRITEWIDTH*1.0f*ratioH*2;
	    	posY[7]=SPRITEWIDTH*1.0f*ratioH*2;
	    	
	    	posY[8]=SPRITEWIDTH*2.0f*ratioH*2;
	    	posY[9]=SPRITEWIDTH*2.0f*ratioH*2;
	    	posY[10]=SPRITEWIDTH*2.0f*ratioH*2;
	    	posY[11]=SPRITEWIDTH*2.0f*ratioH*2;
	    	
	    	posY[12]=SPRITEWIDTH*3.0f*ratioH*2;
	    	posY[13]=SPRITEWIDTH*3.0f*ratioH*2;
	    	posY[14]=SPRITEWIDTH*3.0f*ratioH*2;
	    	posY[15]=SPRITEWIDTH*3.0f*ratioH*2;  
		
		}
		
		else if (size == 5)
		{
		
			posX[0]=0;
		   	posX[1]=SPRITEWIDTH*1.0f*ratioW*2;
		   	posX[2]=SPRITEWIDTH*2.0f*ratioW*2;
		   	posX[3]=SPRITEWIDTH*3.0f*ratioW*2;
		   	posX[4]=SPRITEWIDTH*4.0f*ratioW*2;
		   	
		   	
		   	posX[5]=0;
		   	posX[6]=SPRITEWIDTH*1.0f*ratioW*2;
		   	posX[7]=SPRITEWIDTH*2.0f*ratioW*2;
		   	posX[8]=SPRITEWIDTH*3.0f*ratioW*2;
		   	posX[9]=SPRITEWIDTH*4.0f*ratioW*2;
		   	
		   	posX[10]=0;
		   	posX[11]=SPRITEWIDTH*1.0f*ratioW*2;
		   	posX[12]=SPRITEWIDTH*2.0f*ratioW*2;
		   	posX[13]=SPRITEWIDTH*3.0f*ratioW*2;
		   	posX[14]=SPRITEWIDTH*4.0f*ratioW*2;
		   	
		   	posX[15]=0;
		   	posX[16]=SPRITEWIDTH*1.0f*ratioW*2;
		   	posX[17]=SPRITEWIDTH*2.0f*ratioW*2;
		   	posX[18]=SPRITEWIDTH*3.0f*ratioW*2;
		   	posX[19]=SPRITEWIDTH*4.0f*ratioW*2;
		   	
		   	posX[20]=0;
		   	posX[21]=SPRITEWIDTH*1.0f*ratioW*2;
		   	posX[22]=SPRITEWIDTH*2.0f*ratioW*2;
		   	posX[23]=SPRITEWIDTH*3.0f*ratioW*2;
		   	posX[24]=SPRITEWIDTH*4.0f*ratioW*2;
		   	
		   	posY[0]=0;
		   	posY[1]=0;
		   	posY[2]=0;
		   	posY[3]=0;
		   	posY[4]=0;
		   	
		   	posY[5]=SPRITEWIDTH*1.0f*ratioH*2;
		   	posY[6]=SPRITEWIDTH*1.0f*ratioH*2;
		   	posY[7]=SPRITEWIDTH*1.0f*ratioH*2;
		   	posY[8]=SPRITEWIDTH*1.0f*ratioH*2;
		   	posY[9]=SPRITEWIDTH*1.0f*ratioH*2;
		   	
		   	posY[10]=SPRITEWIDTH*2.0f*ratioH*2;
		   	posY[11]=SPRITEWIDTH*2.0f*ratioH*2;
		   	posY[12]=SPRITEWIDTH*2.0f*ratioH*2;
		   	posY[13]=SPRITEWIDTH*2.0f*ratioH*2;    	    	    	
		   	posY[14]=SPRITEWIDTH*2.0f*ratioH*2;    
		   	
		   	posY[15]=SPRITEWIDTH*3.0f*ratioH*2;
		   	posY[16]=SPRITEWIDTH*3.0f*ratioH*2;
		   	posY[17]=SPRITEWIDTH*3.0f*ratioH*2;
		   	posY[18]=SPRITEWIDTH*3.0f*ratioH*2;    	    	    	
		   	posY[19]=SPRITEWIDTH*3.0f*ratioH*2;    
		   	
		   	posY[20]=SPRITEWIDTH*4.0f*ratioH*2;
		   	posY[21]=SPRITEWIDTH*4.0f*ratioH*2;
		   	posY[22]=SPRITEWIDTH*4.0f*ratioH*2;
		   	posY[23]=SPRITEWIDTH*4.0f*ratioH*2;    	    	    	
		   	posY[24]=SPRITEWIDTH*4.0f*ratioH*2;    
		}
    	
    }
	
	
	/**
	 * Maps a scene point to the cell number containing it, row-major. It compares x with the
	 * column starts posX[1..size-1] and y with the row starts in column 0, posY[size],
	 * posY[2*size] and so on. Points left of or above the grid fall in the first column or row,
	 * and points past the last start fall in the last one. For example, with size 4 and columns at
	 * 0, 120, 240 and 360, a point at x = 250 and y = 130 lands in column 3, row 2, which is cell
	 * 6.
	 */
	public int isInArea(float x, float y)
	{
		int tX=-1,tY=-1;
		
		if (size == 3)
		{
		
			// tX and tY are 1-based column and row numbers.
			if (x < posX[1])
				tX = 1;
			else if (x >= posX[1] && x < posX[2])
				tX = 2;
			else if (x >= posX[2])
				tX = 3;
		
			
			if (y < posY[3])
				tY = 1;
			else if (y >= posY[3] && y < posY[6])
				tY = 2;
			else if (y >= posY[6])
				tY = 3;
			
			// The returned cell is (tY-1)*size + (tX-1).
			if (tX == 1 && tY == 1 )
				return 0;
			else if (tX == 2 && tY == 1)
				return 1;
			else if (tX == 3 && tY == 1)
				return 2;
			else if (tX == 1 && tY == 2)
				return 3;
			else if (tX == 2 && tY == 2)
				return 4;
			else if (tX == 3 && tY == 2)
				return 5;
			else if (tX == 1 && tY == 3)
				return 6;
			else if (tX == 2 && tY == 3)
				return 7;
			else if (tX == 3 && tY == 3)
				return 8;
		}
		else if (size == 4)
		{
			if (x < posX[1])
				tX = 1;
			else if (x >= posX[1] && x < posX[2])
				tX = 2;
			else if (x >= posX[2] && x < posX[3])
				tX = 3;
			else if (x >= posX[3])
				tX = 4;
		
			
			if (y < posY[4])
				tY = 1;
			else if (y >= posY[4] && y < posY[8])
				tY = 2;
			else if (y >= posY[8] && y < posY[12])
				tY = 3;
			else if (y >= posY[12])
				tY = 4;
			
			if (tX == 1 && tY == 1 )
				return 0;
			else if (tX == 2 && tY == 1)
				return 1;
			else if (tX == 3 && tY == 1)
				return 2;
			else if (tX == 4 && tY == 1)
				return 3;
			else if (tX == 1 && tY == 2)
				return 4;
			else if (tX == 2 && tY == 2)
				return 5;
			else if (tX == 3 && tY == 2)
				return 6;
			else if (tX == 4 && tY == 2)
				return 7;
			else if (tX == 1 && tY == 3)
				return 8;
			else if (tX == 2 && tY == 3)
				return 9;
			else if (tX == 3 && tY == 3)
				return 10;
			else if (tX == 4 && tY == 3)
				return 11;
			else if (tX == 1 && tY == 4)
				return 12;
			else if (tX == 2 && tY == 4)
				return 13;
			else if (tX == 3 && tY == 4)
				return 14;
			else if (tX == 4 && tY == 4)
				return 15;
		}
		else if (size ==5)
		{
			
			if (x < posX[1])
				tX = 1;
			else if (x >= posX[1] && x < posX[2])
				tX = 2;
			else if (x >= posX[2] && x < posX[3])
				tX = 3;
			else if (x >= posX[3] && x < posX[4])
				tX = 4;
			else if (x >= posX[4])
				tX = 5;			
		
			
			if (y < posY[5])
				tY = 1;
			else if (y >= posY[5] && y < posY[10])
				tY = 2;
			else if (y >= posY[10] && y < posY[15])
				tY = 3;
			else if (y >= posY[15] && y < posY[20])
				tY = 4;
			else if (y >= posY[20])
				tY = 5;
			
			if (tX == 1 && tY == 1 )
				return 0;
			else if (tX == 2 && tY == 1)
				return 1;
			else if (tX == 3 && tY == 1)
				return 2;
			else if (tX == 4 && tY == 1)
				return 3;
			else if (tX == 5 && tY == 1)
				return 4;
			else if (tX == 1 && tY == 2)
				return 5;
			else if (tX == 2 && tY == 2)
				return 6;
			else if (tX == 3 && tY == 2)
				return 7;
			else if (tX == 4 && tY == 2)
				return 8;
			else if (tX == 5 && tY == 2)
				return 9;
			else if (tX == 1 && tY == 3)
				return 10;
			else if (tX == 2 && tY == 3)
				return 11;
			else if (tX == 3 && tY == 3)
				return 12;
			else if (tX == 4 && tY == 3)
				return 13;
			else if (tX == 5 && tY == 3)
				return 14;
			else if (tX == 1 && tY == 4)
				return 15;
			else if (tX == 2 && tY == 4)
				return 16;
			else if (tX == 3 && tY == 4)
				return 17;
			else if (tX == 4 && tY == 4)
				return 18;
			else if (tX == 5 && tY == 4)
				return 19;
			else if (tX == 1 && tY == 5)
				return 20;
			else if (tX == 2 && tY == 5)
				return 21;
			else if (tX == 3 && tY == 5)
				return 22;
			else if (tX == 4 && tY == 5)
				return 23;
			else if (tX == 5 && tY == 5)
				return 24;
		
		
		}
		// Reached only when size is not 3, 4 or 5. It returns cell 5.
		return 5;
	}
	
	
	/**
	 * Handles the three layout controls. Previous and next relaunch the activity one level down or
	 * up, wrapping around. Peek spends one of the limited peeks to show the whole picture.
	 */
	public View.OnClickListener mClickListener = new View.OnClickListener() {		
		public void onClick(View v) {
						

			if (v.getId() == R.id.previousButton) {			   
			   
			   if (toast.getView() != null) toast.getView().setVisibility(View.GONE);
			   toast.cancel();			 				   			   
			   
			   // Going below 0 wraps to the last level, nPics-1.
			   level=level-1;
			   
			   if (level==-1) 
				   level= nPics-1;
			   			   
			   Intent i = new Intent(mainScreen.this,mainScreen.class);                   					                   
               i.putExtra("level",level);
               i.putExtra("size",size);                    
               startActivity(i);
	           finish();	           			
			}
			
			else if (v.getId() == R.id.nextButton) {			   
				   
				   if (toast.getView() != null) toast.getView().setVisibility(View.GONE);
				   toast.cancel();			 				   			   
				   
				   level=level+1;
				   
				   if (level==nPics) 
					   level= 0;
							   			   
				   Intent i = new Intent(mainScreen.this,mainScreen.class);                   					                   
	               i.putExtra("level",level);
	               i.putExtra("size",size);                    
	               startActivity(i);
		           finish();	           			
			}
			
	
			else if (v.getId() == R.id.peek)
			{				
       				    			
				// Peeks only work after the first touch and while any remain. The chronometer
				// keeps running while the picture is shown.
				if (n_peeks>0 && start)
				{
				n_peeks=n_peeks-1;
				String packageName = getPackageName();
				String imageFileName = "drawable/peek";
				imageFileName=imageFileName.concat(Integer.toString(n_peeks));
				
				
				// Looks up the drawable named peek plus the remaining count, in this package. This
				// assumes drawables named peek0 to peek2 exist for the counts reached from 3.
				int imageResource = getResources().getIdentifier(imageFileName, null, packageName);
				Drawable image = getResources().getDrawable(imageResource);
				peek.setImageDrawable(image);
						
			
				// A dialog showing the complete picture for this level. Its OK button adds nothing
				// beyond closing it.
				AlertDialog.Builder myDialog = new AlertDialog.Builder(mainScreen.this);
		        
		        myDialog.setTitle("Remaining peeks: "+n_peeks);
		        
		        ImageView imageView = new ImageView(mainScreen.this);
		        
		        Bitmap bmp = null;
		        String file="gfx/h".concat(Integer.toString(level)).concat(".jpg");
		                
		        try {
					bmp=getBitmapFromAsset(file);
					
				} catch (IOException e) {			
					e.printStackTrace();
				}
		                       
		        imageView.setImageBitmap(bmp);
		            
		        WindowManager.LayoutParams imageViewLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
		                        WindowManager.LayoutParams.WRAP_CONTENT);
		                imageView.setLayoutParams(imageViewLayoutParams);
		                
		                LinearLayout layout = new LinearLayout(mainScreen.this);
		                layout.setOrientation(LinearLayout.VERTICAL);
		                
		                layout.addView(imageView);
		        
		        myDialog.setView(layout);
				
								
		        myDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

	        	public void onClick(DialogInterface dialog, int which) {  
	        		
	        		
	        		
	        		}	        	
		        });
		         
		        myDialog.show();				
				
				}
						
			}			
		}		
	};
		
	/**
	 * Opens the named file under assets, decodes it and closes the stream. An IOException from
	 * opening is passed to the caller. When the data cannot be decoded, BitmapFactory returns
	 * null.
	 */
	public Bitmap getBitmapFromAsset(String strName) throws IOException
    {
            AssetManager assetManager = getAssets();
 
            InputStream istr = assetManager.open(strName);
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
 
            return bitmap;
    }
	
	/**
	 * Hides and cancels the start prompt so it does not stay on screen, then closes the activity.
	 */
	public void onBackPressed() {
      	   
	   if (toast.getView() != null) toast.getView().setVisibility(View.GONE);
	   toast.cancel();
			
       finish();
 }
	
	/**
	 * Callback required by AdWhirlLayout.AdWhirlInterface. Here it does nothing.
	 */
	public void adWhirlGeneric() {

	}

}
