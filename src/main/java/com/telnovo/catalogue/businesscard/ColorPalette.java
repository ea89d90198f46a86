/*
 * Builds a scrollable grid of solid color swatches. buildColorList produces the colors from HSV
 * values, and createColorGrid wraps that list in an ArrayAdapter whose getView turns each recycled
 * list-row TextView into a blank square filled with one color. The static cellSize sets both the
 * grid's column width and each swatch's width and height.
 */
package com.telnovo.catalogue.businesscard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Color palette class.
 */
public class ColorPalette {
    /**
     * Shared by every grid this class creates; it is in pixels because setColumnWidth and
     * LayoutParams take pixels.
     */
    private static int cellSize = 80;

    public static View createColorGrid(Context context){

        GridView colorGrid = new GridView(context);

        colorGrid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // With AUTO_FIT, the grid shows as many cellSize-wide columns as the width allows, and
        // STRETCH_COLUMN_WIDTH spreads any leftover width across those columns.
        colorGrid.setNumColumns(GridView.AUTO_FIT);
        colorGrid.setColumnWidth(cellSize);
        colorGrid.setHorizontalSpacing(0);
        colorGrid.setVerticalSpacing(0);
        colorGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        colorGrid.setBackgroundColor(Color.TRANSPARENT);
        colorGrid.setPadding(5,5,5,5);
        colorGrid.setGravity(Gravity.CENTER);

        final ArrayList<Integer> colors = buildColorList();

        final ArrayAdapter<Integer> colorAdapter = new ArrayAdapter<Integer>(context, android.R.layout.simple_list_item_1, colors){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The TextView comes from the simple_list_item_1 row, and convertView is reused
                // when the grid recycles a row.
                TextView view = (TextView)super.getView(position, convertView, parent);
                view.setBackgroundColor(colors.get(position));
                // The text is cleared so that only the background color shows in the cell.
                view.setText("");
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The MATCH_PARENT values set just above are overwritten here, so each swatch ends
                // up cellSize by cellSize.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = cellSize;
                params.height = cellSize;
                view.setLayoutParams(params);
                view.requestLayout();

                return view;
            }
        };

        colorGrid.setAdapter(colorAdapter);

        return colorGrid;
    }

    /**
     * The list is built in a fixed order: fully saturated hues, then paler tints, then grays. The
     * first loop adds 37 hues (0, 10, ..., 360 inclusive). The second adds 19 hues times 3
     * saturations, which is 57 colors.
     */
    public static ArrayList<Integer> buildColorList(){
        ArrayList<Integer> result = new ArrayList<Integer>();

        for(int i = 0;i <= 360; i+=10){
            result.add(toColor(i, 1, 1));
        }

        for(int i = 0;i <= 360; i+= 20){
            result.add(toColor(i, 0.25f,1));
            result.add(toColor(i, 0.5f,1));
            result.add(toColor(i, 0.75f,1));
        }

        // This is a float loop that steps by 0.1f from black toward white. Accumulated rounding
        // decides whether a final value at 1 is still included.
        for(float i = 0;i <= 1; i+=0.1f){
            result.add(toColor(0, 0, i));
        }

        return result;
    }

    /**
     * Alpha is fixed at 255 (opaque). h is in degrees, and s and v are fractions from 0 to 1.
     */
    public static int toColor(float h,float s,float v){
        return Color.HSVToColor(255,new float[]{h,s,v});
    }
}
