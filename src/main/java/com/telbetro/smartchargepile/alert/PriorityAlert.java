/*
 * Shows a bottom-anchored dialog with a two-column grid of eight priority tiles, 0 to 7, and
 * passes the chosen value to a listener on submit. show(int) seeds selectPriority. A tile tap only
 * changes it and redraws the grid. Submit reports it, and cancel closes without a callback.
 * selectPriority is the shared state: PriorityItem writes it on a tap, initView reads it to style
 * each tile, and onClick reads it on submit.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;

import java.util.ArrayList;
import java.util.List;

public class PriorityAlert extends AlertBase implements View.OnClickListener {

    private OnPriorityListener priorityListener;

    /**
     * Public and not range-checked. A value outside 0–7 matches no tile, so none is highlighted
     * until one is tapped.
     */
    public int selectPriority = 0;

    private PriorityAdapter adapter;

    public PriorityAlert(@NonNull Context context, OnPriorityListener priorityListener) {
        super(context);
        setCancelable(true);
        setCloseClean(false);
        setCanceledOnTouchOutside(false);
        // create() runs here, before the listener is stored; the listener is only read later, in
        // onClick.
        create();
        this.priorityListener = priorityListener;
    }

    @Override
    public PriorityAlert create() {
        createDialog(R.layout.app_alert_priority,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        view.findViewById(R.id.comm_cancel).setOnClickListener(this);
        view.findViewById(R.id.comm_submit).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.alert_content);
        // adapter is assigned only here, and show(int) uses it, so it is null until this method
        // has run.
        adapter = new PriorityAdapter();
        // Two columns for eight tiles give four rows.
        recyclerView.setLayoutManager(LayoutManagerUtil.getGrid(context, 2));
        recyclerView.setAdapter(adapter);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.alert_bottom);
        }
    }

    /**
     * E.g. show(3) highlights the tile for 3, and submitting without a tap reports 3.
     */
    public void show(int priority) {
        selectPriority = priority;
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comm_submit && priorityListener != null) {
            priorityListener.onPriority(selectPriority);
        }
        // Every click closes the dialog, so submit reports exactly once and cancel reports
        // nothing.
        close();
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }

    public interface OnPriorityListener {
        void onPriority(int priority);
    }

    public class PriorityItem extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private ImageView itemIcon;
        private int priority;
        /**
         * fColor is the unselected background, ftColor the unselected text and tColor the selected
         * background. Selected text is always white.
         */
        private int fColor;
        private int ftColor;
        private int tColor;

        public PriorityItem(Context mContext) {
            super(View.inflate(mContext, R.layout.app_item_priority, null));
            itemTitle = itemView.findViewById(R.id.item_title);
            itemIcon = itemView.findViewById(R.id.item_image);
            float dp = itemView.getResources().getDisplayMetrics().density;
            // A 14 dp top margin and 7 dp on each side put 14 dp between the two columns, e.g. at
            // density 2.0, 28 px on top and 14 px per side.
            int margin = (int) (14 * dp);
            RecyclerView.LayoutParams layout = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * dp));
            layout.topMargin = margin;
            layout.leftMargin = margin / 2;
            layout.rightMargin = margin / 2;
            layout.bottomMargin = 0;
            itemView.setLayoutParams(layout);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the priority last bound by initView, so a recycled holder selects the
                    // value it currently shows.
                    selectPriority = priority;
                    adapter.notifyDataSetChanged();
                }
            });
            fColor = ContextCompat.getColor(mContext, R.color.line);
            ftColor = ContextCompat.getColor(mContext, R.color.txt_s);
            tColor = ContextCompat.getColor(mContext, R.color.main_show);
        }

        public void initView(int priority, int index) {
            this.priority = priority;

            boolean isSelect = selectPriority == priority;

            itemTitle.setTextColor(isSelect ? Color.WHITE : ftColor);
            itemView.setBackgroundColor(isSelect ? tColor : fColor);
            itemIcon.setVisibility(isSelect ? View.VISIBLE : View.GONE);

            // The label is the priority_data format resource filled with the raw number, so the
            // tiles read 0 to 7.
            itemTitle.setText(context.getString(R.string.priority_data, priority));
        }
    }

    private class PriorityAdapter extends RecyclerView.Adapter<PriorityItem> {
        private List<Integer> list = new ArrayList<>();

        private PriorityAdapter() {
            // Each priority equals its position, 0 to 7, so a tile's position and its priority are
            // the same number.
            for (int i = 0; i < 8; i++) {
                list.add(i);
            }
        }

        @Override
        public PriorityItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PriorityItem(context);
        }

        @Override
        public void onBindViewHolder(@NonNull PriorityItem holder, int position) {
            holder.initView(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }
}
