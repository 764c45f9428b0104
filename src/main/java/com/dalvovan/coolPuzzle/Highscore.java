package com.dalvovan.coolPuzzle;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and retrieves the best times per level and puzzle size.
 *
 */
public class Highscore {

    /**
     * The SharedPreferences object used to store the key/value pairs.
     */
    private SharedPreferences preferences;


    /**
     * Opens the shared preferences holding the high scores.
     *
     * @param context A context being used to retrieve the SharedPreferences.
     */
    public Highscore(Context context) {
        preferences = context.getSharedPreferences("HIGHSCORES", Context.MODE_PRIVATE);
    }
    

    /**
     * Returns the stored time for a level; size 3 uses the key without a size suffix.
     *
     * @return The stored time, or 0 if none was saved.
     */
    public int getScore(int level, int game) {
    	// Size 3 keys carry no size suffix, e.g. "score7"; other sizes use "score7size4".
    	if(game == 3) return preferences.getInt("score" + level, 0);
    	else return preferences.getInt("score" + level + "size" + game, 0);
    }
    
    public boolean addScore(int level, int count, int game) {
    	SharedPreferences.Editor editor = preferences.edit();
    	// Keys must be built exactly as in getScore, or saved times will not be found.
    	if(game == 3) editor.putInt("score" + level, count);
    	else editor.putInt("score" + level + "size" + game, count);
    	// The commit result is ignored, so this always returns true.
    	editor.commit();
    	return(true);
    }
   

}
