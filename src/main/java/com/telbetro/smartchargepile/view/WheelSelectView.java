/*
 * Turns a vertical RecyclerView into a wheel picker whose selected option is the row snapped to
 * the top of the view. setData builds the adapter with a trailing "--" placeholder and attaches it
 * after layout, once the row height is known from the view's height. While the list scrolls, the
 * scroll listener recomputes selectPostion from the first visible row's offset and restyles the
 * nearby rows. When scrolling stops, it snaps the selection to the top, rebinds the rows and
 * notifies OnWheelSelectListener. selectPostion is shared by the view, its adapter and its view
 * holders.
 */
package com.telbetro.smartchargepile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.telbetro.smartchargepile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView转轮滚动式选择器<br/>
 * 首个可见项的偏移超过checkHeight时选中相邻项<br/>
 * <br/>
 * 选中文本与未选文本使用不同颜色<br/>
 * <br/>
 * 选中逻辑通过滚动事件主动处理<br/>
 */

public class WheelSelectView extends RecyclerView
{

    /**
     * True while the list is idle; onScrolled only rechecks the selection while this is false.
     */
    private boolean isRefreshEnd;
    /**
     * Offset threshold, 60% of itemHeight, beyond which the first visible row counts as scrolled
     * past.
     */
    private int checkHeight;
    /**
     * Half the view height, so two rows fill the view; each row is created with this height.
     */
    private int itemHeight;
    private LinearLayoutManager layoutManager;
    private SelectAdapter adapter;
    private int selectPostion;

    private int txtTcolor;
    private int txtFcolor;
    /**
     * Selected and unselected rows use the same 15 sp size, so only the colour marks the
     * selection.
     */
    private int txtTsize;
    private int txtFsize;

    public WheelSelectView(Context context)
    {
        super(context);
        init();
    }

    public WheelSelectView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public WheelSelectView(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        layoutManager = LayoutManagerUtil.getList(getContext());
        setLayoutManager(layoutManager);
        addOnScrollListener(scrollListener);

        txtTcolor = ContextCompat.getColor(getContext(), R.color.main_show);
        txtFcolor = ContextCompat.getColor(getContext(), R.color.txt_s);
        txtTsize = 15;
        txtFsize = 15;
    }

    /**
     * 设置文本样式
     *
     * @param item
     * @param selected
     */
    private void setTxtStyle(TextView item, boolean selected)
    {
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? txtTsize : txtFsize);
        item.setTextColor(selected ? txtTcolor : txtFcolor);
    }

    /**
     * 刷新序号
     *
     * @param notifyData
     */
    private void refreshPosition(boolean notifyData)
    {
        if (notNull())
        {
            // Snaps the selected row to the top edge. notifyDataSetChanged then rebinds the rows,
            // so initView recolours them against the new selectPostion.
            layoutManager.scrollToPositionWithOffset(selectPostion, 0);
            if (notifyData)
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 检查选择序号
     */
    private void checkSelectPostion()
    {
        // Picks the selection from the first visible row's top offset. With itemHeight 45 and
        // checkHeight 27, a y of -30 selects the row below it, and a y of -10 keeps it.
        int first = layoutManager.findFirstVisibleItemPosition();
        float focusHeight = layoutManager.findViewByPosition(first).getY();
        if (focusHeight >= checkHeight)
        {
            selectPostion = first - 1;
        }
        else if (focusHeight <= -checkHeight)
        {
            selectPostion = first + 1;
        }
        else
        {
            selectPostion = first;
        }

        //界面表现处理
        setTxtStyle((TextView) layoutManager.findViewByPosition(selectPostion), true);
        // Restyles the selected row and its neighbours directly, without rebinding, so the colours
        // update during the scroll.
        setTxtStyle((TextView) layoutManager.findViewByPosition(selectPostion + 1), false);
        if (selectPostion > first)
        {
            setTxtStyle((TextView) layoutManager.findViewByPosition(first), false);
        }
    }

    /**
     * 设置选项
     *
     * @param options
     */
    public void setData(List<String> options)
    {
        // The selection resets to the first option for every new data set.
        selectPostion = 0;
        adapter = new SelectAdapter(options);
        //布局完成后设置
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Posted so that getHeight reflects the finished layout; a zero height falls back
                // to 45 dp rows. The adapter is attached only afterwards because view holders read
                // itemHeight when they are created.
                itemHeight = getHeight() / 2;
                if (itemHeight <= 0)
                {
                    itemHeight = (int) (45 * getResources().getDisplayMetrics().density);
                }
                //选择误差
                checkHeight = (int) (itemHeight * 0.6);

                setAdapter(adapter);

                if (notNull())
                {
                    refreshPosition(false);
                }
            }
        });
    }

    private boolean notNull()
    {
        return getDataSize() > 0;
    }

    /**
     * 填充默认数据
     *
     * @param min
     * @param max
     */
    public void setData(int min, int max)
    {
        // An inverted range leaves the current data untouched; 8 to 11 gives 08, 09, 10, 11.
        if (min <= max)
        {
            List<String> options = new ArrayList<>();
            for (int i = min; i <= max; i++)
            {
                // Single-digit values are zero-padded: 5 gives "05", while -5 stays "-5".
                if (i < 10 && i >= 0)
                {
                    options.add("0" + String.valueOf(i));
                }
                else
                {
                    options.add(String.valueOf(i));
                }
            }
            setData(options);
        }
    }

    /**
     * @return data记录数，不包括专用无效标记
     */
    public int getDataSize()
    {
        // Leaves out the placeholder row, so three options report 3, and no adapter reports 0.
        return adapter != null ? (adapter.getItemCount() - 1) : 0;
    }

    /**
     * 直接设置选项
     *
     * @param content
     */
    public void setSelectData(String content)
    {
        // Content that is not found falls back to index 0, the first option.
        selectPostion = adapter != null ? adapter.checkSelectPostion(content) : 0;

        refreshPosition(true);
        if (selectListener != null)
        {
            selectListener.onWheelSelect(getSelectData(), getSelectPostion());
        }
    }

    /**
     * @return 选中文本选项
     */
    public String getSelectData()
    {
        return adapter != null ? adapter.getSelectData() : "";
    }

    /**
     * @return 选中项序号位置
     */
    public int getSelectPostion()
    {
        return selectPostion;
    }

    /**
     * 滚动局部位置刷新
     */
    private OnScrollListener scrollListener = new OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);

            isRefreshEnd = (newState == RecyclerView.SCROLL_STATE_IDLE);

            // On reaching idle, the final check picks the row, the view snaps to it, and the
            // listener receives the result.
            if (isRefreshEnd)
            {
                //刷新完成检查
                checkSelectPostion();

                //调整刷新位置
                refreshPosition(true);
                //选择监听
                if (selectListener != null)
                {
                    selectListener.onWheelSelect(getSelectData(),getSelectPostion());
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);

            // Mid-scroll checks only restyle rows, so the highlight follows the scroll.
            if (!isRefreshEnd)
            {
                //刷新过程中检查
                checkSelectPostion();
            }
        }
    };

    private OnWheelSelectListener selectListener;

    public interface OnWheelSelectListener
    {
        void onWheelSelect(String selectData, int selectPostion);
    }

    /**
     * 设置选择监听
     *
     * @param selectListener
     */
    public void setSelectListener(OnWheelSelectListener selectListener)
    {
        this.selectListener = selectListener;
    }

    /**
     * 设定子布局
     */
    private class SelectItem extends RecyclerView.ViewHolder
    {
        private TextView itemTitle;

        public SelectItem()
        {
            // Each row is a bare TextView, full width and itemHeight tall, with its text centred.
            super(new TextView(getContext()));
            //设置布局参数
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
            itemView.setLayoutParams(lp);
            //补充数据
            itemTitle = (TextView) itemView;
            itemTitle.setGravity(Gravity.CENTER);
        }

        public void initView(String title, int position)
        {
            setTxtStyle(itemTitle, selectPostion == position);
            itemTitle.setText(title);
        }
    }

    /**
     * 设定Adapter
     */
    private class SelectAdapter extends RecyclerView.Adapter<SelectItem>
    {
        private List<String> list;

        private SelectAdapter(List<String> options)
        {
            //创建选项
            list = new ArrayList<>();
            // Copies the options and then appends a "--" placeholder, which getDataSize leaves out
            // of the count.
            if (options != null && options.size() > 0)
            {
                list.addAll(options);
            }
            //末尾插入占位项
            list.add("--");
        }

        public int checkSelectPostion(String content)
        {
            int postion = list.indexOf(content);
            // indexOf returns -1 for missing content, which maps to 0.
            return (postion >= 0 && postion < list.size()) ? postion : 0;
        }

        public String getSelectData()
        {
            // Reads the selectPostion shared with the enclosing view.
            return list.get(selectPostion);
        }

        @Override
        public SelectItem onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new SelectItem();
        }

        @Override
        public void onBindViewHolder(SelectItem holder, int position)
        {
            holder.initView(list.get(position), position);
        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            return 0;
        }
    }
}
