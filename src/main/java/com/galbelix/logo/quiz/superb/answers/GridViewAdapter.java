/*
 * Supplies the cells of a level-selection grid: one cell per entry in levelNumbers, each showing a
 * drawable from ImageList's images array. The pack index place picks where in that shared array
 * the cells begin, and getView adds the cell position to that start.
 */
package com.galbelix.logo.quiz.superb.answers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private String[] levelNumbers;
    public String levelsDone;
    public int[] images;
    public int place;



    public GridViewAdapter(Context context, String[] levelNumbers, String levelsDone, int place) {
        this.context = context;
        this.levelNumbers = levelNumbers;
        this.levelsDone = levelsDone;
        this.place=place;
        images = new ImageList().images;
    }

    @Override
    public int getCount() {
        return levelNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Starting index in images for each pack, stepping by 48 and indexed by place, so place 2 with
     * position 5 shows images[96 + 5], which is images[101].
     */
    int[] packStarts= new int[]{0,48,96,144,192,240,288,336,384,432,480,528,576,624,672,720,768,816,864,912,960,1008,1056,1104,1152,1200,1248,1296,1344,1392,1440,1488,1536,1584,1632,1680,1728,1745};
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView;
        // Reuses a recycled cell when the grid offers one and inflates the layout only when none
        // exists.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cellView = inflater.inflate(R.layout.lang_grid, null);
        } else {
            cellView = convertView;
        }
        ImageView img = cellView.findViewById(R.id.stage_icon_background);


        img.setImageResource(images[packStarts[place]+position]);
        return cellView;
    }

}
