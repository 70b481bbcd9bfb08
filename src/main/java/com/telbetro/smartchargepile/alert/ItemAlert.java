/*
 * Shows a full-width dialog listing strings as rows, marked with radio icons in single-select mode
 * or check icons in multi-select mode, and reports the selection to a listener after each tap.
 * DataItem builds each row as a TextView in code, and its taps go to onSelectData. That method
 * updates selectItems, rebinds the rows and closes the dialog when the listener returns true.
 * selectItems is shared by row binding, the selection logic and show(List), which seeds it before
 * each showing. The list height is recomputed from the item count when the view is built and
 * whenever the data changes.
 */
package com.telbetro.smartchargepile.alert;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.AlertBase;

import com.telbetro.smartchargepile.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAlert extends AlertBase {

    private float dp;
    /**
     * Row pitch of 46 dp. Both the list height and each row's height plus its top margin derive
     * from it.
     */
    private int itemHeight;
    private String titleStr;
    private boolean isSelectSingle;
    private OnItemAlertListener listener;
    private DataAdapter adapter;
    private RecyclerView contentV;
    /**
     * Selection checked by value with contains, so equal strings appearing twice in the list are
     * marked together.
     */
    private List<String> selectItems;
    private boolean isCreateInit;

    public ItemAlert(@NonNull Context context, String title, List<String> list, boolean isSelectSingle, OnItemAlertListener listener) {
        super(context);
        this.dp = context.getResources().getDisplayMetrics().density;
        this.itemHeight = (int) (46 * dp);
        this.titleStr = title;
        this.adapter = new DataAdapter(list);
        this.isSelectSingle = isSelectSingle;
        this.listener = listener;
        this.isCreateInit = false;
        setCancelable(true);
        setCloseClean(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public ItemAlert create() {
        createDialog(R.layout.app_alert_item,
                new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void createDialogInit(View view, Dialog dialog) {
        super.createDialogInit(view, dialog);
        TextView titleView = view.findViewById(R.id.alert_title);
        titleView.setText(titleStr);
        contentV = view.findViewById(R.id.alert_content);
        contentV.setLayoutManager(LayoutManagerUtil.getList(context));
        mathContentHeight();
        contentV.setAdapter(adapter);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.alert_top);
        }
        // Marks that contentV exists; from then on changeData also notifies the list.
        isCreateInit = true;
    }

    // List height fits the items, between one and eight rows
    private void mathContentHeight() {
        if (contentV != null && adapter != null) {
            // The cast requires the list's parent in app_alert_item to be a LinearLayout; any
            // other parent type throws ClassCastException here.
            LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) contentV.getLayoutParams();
            int iSize;
            // E.g. at density 2.0, itemHeight is 92 px. Three items give 276 px, twelve are capped
            // at 8 × 92 = 736 px and scroll, and an empty list still keeps one row's height.
            if (adapter.getItemCount() < 1) {
                iSize = 1;
            } else if (adapter.getItemCount() <= 8) {
                iSize = adapter.getItemCount();
            } else {
                iSize = 8;
            }
            lay.height = iSize * itemHeight;
            contentV.setLayoutParams(lay);
        }
    }

    /**
     * Before create() the list is only kept; create() sets the adapter and height from it.
     */
    public void changeData(List<String> list) {
        if (adapter != null) {
            // Notifies only after createDialogInit has run. mathContentHeight does nothing while
            // contentV is still null.
            adapter.changeData(list, !isCreateInit);
            mathContentHeight();
        }
    }

    private void onSelectData(String data) {
        // Null or empty values are ignored, so no callback fires for them.
        if (StringUtils.isNotEmpty(data)) {
            // Single mode always replaces the selection with the tapped item. Multi mode does the
            // same when nothing is selected yet, and otherwise toggles the item: [A] tapped on B
            // gives [A, B], then A again gives [B]. The toggle edits the list passed to show(List)
            // in place.
            if (selectItems == null || selectItems.size() <= 0 || isSelectSingle) {
                selectItems = new ArrayList<>();
                selectItems.add(data);
            } else {
                if (isSelectData(data)) {
                    selectItems.remove(data);
                } else {
                    selectItems.add(data);
                }
            }
            adapter.notifyDataSetChanged();
            // The listener receives the live selection list. Returning true closes the dialog,
            // e.g. a single-select caller can close on the first pick.
            if (listener != null && listener.onSelectChange(selectItems)) {
                close();
            }
        }
    }

    private boolean isSelectData(String data) {
        return StringUtils.isNotEmpty(data) && selectItems != null && selectItems.size() > 0 && selectItems.contains(data);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(List<String> selectItems) {
        this.selectItems = selectItems;
        // In single mode an empty or null selection defaults to the first item. With no items,
        // getItemData(0) falls back to an empty string, which isSelectData never matches.
        if (isSelectSingle && (this.selectItems == null || this.selectItems.size() <= 0)) {
            this.selectItems = new ArrayList<>();
            this.selectItems.add(adapter.getItemData(0));
        }
        // Rebinds every row so its mark reflects the new selection before the dialog appears.
        adapter.notifyDataSetChanged();
        super.show();
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogAlert;
    }

    public interface OnItemAlertListener {
        boolean onSelectChange(List<String> list);
    }

    /**
     * Holds the shown strings. A null list is swapped for an empty one, so counting and binding
     * never see null.
     */
    private class DataAdapter extends RecyclerView.Adapter<DataItem> {
        private List<String> list;

        private DataAdapter(List<String> list) {
            // isInit true skips notifyDataSetChanged while the adapter is still being constructed.
            changeData(list, true);
        }

        public void changeData(List<String> list, boolean isInit) {
            this.list = list;
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            if (!isInit) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public DataItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DataItem();
        }

        @Override
        public void onBindViewHolder(@NonNull DataItem holder, int position) {
            holder.initView(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public String getItemData(int index) {
            // Out-of-range indexes, including 0 on an empty list, return an empty string instead
            // of throwing.
            return index >= 0 && index < list.size() ? list.get(index) : "";
        }
    }

    private class DataItem extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private String item;
        private int index;

        public DataItem() {
            super(new TextView(context));
            // The 0.6 dp gap is truncated to pixels, e.g. 1 px at density 2.0 and 0 px at 1.0. It
            // is taken off the row height and given back as top margin, so each row still spans
            // exactly itemHeight and matches mathContentHeight's totals.
            int d = (int) (dp * 0.6);
            RecyclerView.LayoutParams layouts = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight - d);
            layouts.topMargin = d;
            itemView.setLayoutParams(layouts);
            itemView.setBackgroundResource(R.drawable.app_bt_w_bg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is the value last bound by initView, so a recycled holder reports the
                    // row it currently shows.
                    onSelectData(item);
                }
            });
            itemTitle = (TextView) itemView;
            int drawP = (int) (10 * dp);
            itemTitle.setGravity(Gravity.CENTER_VERTICAL);
            itemTitle.setCompoundDrawablePadding(drawP);
            itemTitle.setPadding(drawP, 0, drawP, 0);
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            itemTitle.setTextColor(ContextCompat.getColor(context, R.color.txt));
        }

        public void initView(String item, int index) {
            this.item = item;
            this.index = index;
            itemTitle.setText(item);
            boolean select = isSelectData(item);
            // The mode picks the icon family (radio or check), and the selection picks its on or
            // off variant, drawn left of the text.
            if (isSelectSingle) {
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(select ? R.drawable.app_item_radio_t : R.drawable.app_item_radio_f, 0, 0, 0);
            } else {
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(select ? R.drawable.app_item_check_t : R.drawable.app_item_check_f, 0, 0, 0);
            }
        }
    }
}
