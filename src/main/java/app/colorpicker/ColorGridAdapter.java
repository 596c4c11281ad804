/*
 * Fills a grid of colour swatches, one per entry in colorNames. Each cell shows the name next to
 * an image whose background is the matching hex code at the same index.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortavex.music.R;

public class ColorGridAdapter extends BaseAdapter {

    public String[] colorNames;
    public String[] colorHexCodes;
    public Context context;
    /**
     * Because this is static, each new adapter replaces the inflater shared by every instance.
     */
    public static LayoutInflater inflater=null;

    public ColorGridAdapter(Context mainActivity, String[] colorNames, String[] colorHexCodes) {
        this.colorNames = colorNames;
        this.colorHexCodes = colorHexCodes;
        context=mainActivity;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // colorHexCodes must have at least this many entries, or getView fails with an index
        // error.
        return colorNames.length;
    }

    public Object getItem(int position) {
        // The item is simply its position, boxed as an Integer.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        vi = inflater.inflate(R.layout.item_color_grid, null);


        TextView colorName = (TextView) vi.findViewById(R.id.os_texts);
        ImageView colorImageView = (ImageView) vi.findViewById(R.id.os_images);

        colorName.setText(colorNames[position]);
        // parseColor accepts forms such as #RRGGBB, for example #FF0000 for red; a code it cannot
        // read throws IllegalArgumentException.
        colorImageView.setBackgroundColor(Color.parseColor(colorHexCodes[position]));
        return vi;
    }
}
