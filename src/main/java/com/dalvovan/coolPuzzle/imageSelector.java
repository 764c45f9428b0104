/*
 * Turns a tap on a grid cell into a launch of mainScreen, passing the tapped position as "level"
 * and the inherited size value as "size".
 */
package com.dalvovan.coolPuzzle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

public class imageSelector extends imageSelector2
{
    public void onCreate(Bundle savedInstanceState) {
            // The superclass call must come first, because findViewById finds the grid only once a
            // content view has been set.
            super.onCreate(savedInstanceState);

            GridView gridview = (GridView) findViewById(R.id.gridview);
            gridview.setOnItemClickListener(new OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        Intent i = new Intent(imageSelector.this, mainScreen.class);
                        i.putExtra("level", position);
                        i.putExtra("size", size);
                        startActivity(i);
                }
            });
    }
}
