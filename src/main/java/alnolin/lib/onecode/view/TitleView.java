package alnolin.lib.onecode.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbetro.smartchargepile.R;

/**
 * 标题栏: a back action at the left (attr backShow, default true; attr leftText shows a word in
 * place of its arrow), the title (attr title) and a right action shown when attr rightText is
 * set. Back reports action 1 to the listener, or finishes the activity when there is none; the
 * right action reports 2.
 */
public class TitleView extends RelativeLayout {

    public interface OnTitleViewAction {
        /**
         * 1 back, 2 the right action.
         */
        void onAction(int i);
    }

    private OnTitleViewAction action;

    /**
     * There is only the XML constructor, so the bar is meant to be declared in a layout.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String title = a.getString(R.styleable.TitleView_title);
        String rightText = a.getString(R.styleable.TitleView_rightText);
        String leftText = a.getString(R.styleable.TitleView_leftText);
        boolean backShow = a.getBoolean(R.styleable.TitleView_backShow, true);
        // All attributes are read before recycle(); the TypedArray cannot be used after it.
        a.recycle();
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));

        // With no leftText the arrow is drawn at 26 sp; a leftText word uses 15 sp.
        TextView back = addTxt(leftText != null ? leftText : "\u2039", leftText != null ? 15 : 26, RelativeLayout.ALIGN_PARENT_LEFT);
        back.setVisibility(backShow ? VISIBLE : GONE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is set it replaces the default finish(), so it has to close the
                // screen itself on action 1.
                if (action != null) {
                    action.onAction(1);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // A null title is passed straight to setText and shows as an empty centre.
        addTxt(title, 18, RelativeLayout.CENTER_HORIZONTAL);
        TextView right = addTxt(rightText, 15, RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right view is always added, so it stays a child while hidden when rightText is
        // absent.
        right.setVisibility(rightText != null ? VISIBLE : GONE);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onAction(2);
                }
            }
        });
    }

    private TextView addTxt(String txt, int sp, int rule) {
        TextView view = new TextView(getContext());
        view.setText(txt);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        // The 15 dp side padding widens each tap target beyond its text.
        int p = (int) (15 * getResources().getDisplayMetrics().density);
        view.setPadding(p, 0, p, 0);
        // centred in the bar's minimum height (a MATCH_PARENT child would stretch a wrap_content bar
        // over the whole screen)
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    public void setOnTitleViewAction(OnTitleViewAction action) {
        this.action = action;
    }
}
