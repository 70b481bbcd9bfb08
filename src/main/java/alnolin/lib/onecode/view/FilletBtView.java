/*
 * Clips a TextView to a pill shape from Lollipop on; on earlier versions it stays unclipped.
 */
package alnolin.lib.onecode.view;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

/**
 * 圆角按钮: a TextView whose background is clipped to round ends.
 */
public class FilletBtView extends TextView {

    public FilletBtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A radius of half the height gives semicircular ends; for example, a view 40
                    // px tall gets a radius of 20.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2f);
                }
            });
            setClipToOutline(true);
        }
    }
}
