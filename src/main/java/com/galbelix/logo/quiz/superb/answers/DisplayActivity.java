package com.galbelix.logo.quiz.superb.answers;

import android.app.Activity;
import android.os.Bundle;

/**
 * One level's screen: shows the logo that the grid shows in the cell of "level" in pack "place".
 */
public class DisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        int level = Integer.parseInt(b.getString("level"));
        int place = Integer.parseInt(b.getString("place"));
        setContentView(new GridViewAdapter(this, new String[level + 1], null, place).getView(level, null, null));
    }
}
