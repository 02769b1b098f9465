/*
 * Shows the level grid for one pack and opens DisplayActivity for the tapped level. The pack index
 * comes from the "place" intent extra and sets how many numbered cells appear. Progress is a
 * 300-character string stored under "levelDone" in SharedPreferences: onCreate creates or pads it,
 * and onResume rereads it and rebuilds the adapter. onPause saves the grid's scroll state so
 * onResume can restore it after the rebuild.
 */
package com.galbelix.logo.quiz.superb.answers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

public class MainActivity extends Activity {
    private GridView gridView;
    private TextView coins;
    public String levelsDone;
    public String[] numbers;
    public int place;
    SharedPreferences pref;
    Parcelable state;
    public String defaultLevelsDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        // Without extras, place keeps its default of 0, the first pack; a non-numeric "place"
        // string makes parseInt throw.
        if(b != null)
            place = Integer.parseInt(b.getString("place"));
        ///All Initialization
        defaultLevelsDone="";
        // Default progress is 300 '0' characters, one per level slot.
        for(int i=0;i<300;i++)
        {
            defaultLevelsDone=defaultLevelsDone+"0";
        }
        // Number of cells in each pack, indexed by place, with the last pack holding 17; a place
        // past the end of this array throws here.
        int[] levelCounts= new int[]{48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,48,17};
        numbers= new String[levelCounts[place]];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(i+1);
        }
        ///Loading from memory
        pref = getApplicationContext().getSharedPreferences("com.example.levels", MODE_PRIVATE);
        // "@" is the sentinel for a missing key, so on the first run the file is cleared and the
        // all-zero default is written.
        if(pref.getString("levelDone", "@").equals("@"))
        {
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.putString("levelDone",defaultLevelsDone);
            editor.commit();
            Log.d("Inited","inited");
        }
        else
        {
            Log.d("used","used");
            levelsDone = pref.getString("levelDone", "@");
            // Shorter stored strings are padded with '0' up to 300 and written back, so later
            // index lookups stay in range; longer strings are left unchanged.
            if(levelsDone.length()<300)
            {
                while (levelsDone.length()!=300)
                    levelsDone=levelsDone+"0";
            }
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("levelDone",levelsDone);
            editor.commit();
        }
        int money=pref.getInt ("money", 0);


        ///UI init
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features such as no-title must be requested before setContentView adds content,
        // so this order is required.
        setContentView(R.layout.activity_grid_select);



        coins=findViewById(R.id.coins_text);
        coins.setText(String.valueOf(money));
        // The coin count is filled in but hidden; onResume updates the text without changing the
        // visibility.
        coins.setVisibility(View.GONE);
        gridView = findViewById(R.id.logo_stage_grid);
        gridView.setAdapter(new GridViewAdapter(this, numbers,levelsDone,place));
        // onResume runs right after onCreate and installs its own listener, which replaces this
        // one.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent gameIntent = new Intent(MainActivity.this, DisplayActivity.class);
                // The level is sent as the zero-based grid position in string form, so the first
                // cell sends "0".
                gameIntent.putExtra("level", String.valueOf(position));
                gameIntent.putExtra("place",String.valueOf(place));
                startActivity(gameIntent);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        pref = getApplicationContext().getSharedPreferences("com.example.levels", MODE_PRIVATE);
        if(pref.getString("levelDone", "@").equals("@"))
        {
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.putString("levelDone",defaultLevelsDone);
            editor.commit();
        }
        else
        {
            levelsDone = pref.getString("levelDone", "@");
        }
        // A fresh adapter picks up progress that changed while DisplayActivity was in front, and
        // the saved state then restores the scroll position.
        gridView.setAdapter(new GridViewAdapter(this, numbers,levelsDone,place));
        // state is null on the first resume, because onPause has not run yet.
        if(state != null) {
            gridView.onRestoreInstanceState(state);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Counts solved levels in the previous pack of three (result is not used)
                int lower=(position-1)*3;
                int upper=lower+3;
                int count=0;
                // The bounds keep indices inside the string: position 0 gives lower = -3 and skips
                // the loop, while position 2 checks characters 3 to 5.
                while(lower<upper && lower<levelsDone.length() && lower>=0)
                {
                    if(levelsDone.charAt(lower)=='1')
                        count++;
                    ++lower;
                }
                Intent gameIntent = new Intent(MainActivity.this, DisplayActivity.class);
                gameIntent.putExtra("level", String.valueOf(position));
                gameIntent.putExtra("place", String.valueOf(place));
                startActivity(gameIntent);
            }
        });

        // The money value is reread on every resume, so coins earned in other screens show up
        // here.
        int money=pref.getInt ("money", 0);
        coins=findViewById(R.id.coins_text);
        coins.setText(String.valueOf(money));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Save GridView state @ onPause
        state = gridView.onSaveInstanceState();
        super.onPause();
    }

}
