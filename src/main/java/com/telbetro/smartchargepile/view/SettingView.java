/*
 * Builds a single settings row with a title on the left. On the right it shows either a toggle
 * switch or a content text with a unit label, depending on the sv_type attribute. The XML
 * attributes read in init fix the row's kind, input rules and preset values, and type is never
 * changed after construction. Clicks pass through one internal listener, which opens an edit
 * dialog or a choice dialog for the edit and select kinds and then forwards the click to the
 * caller's own listener. Each change made through a switch flip, an accepted text or a new
 * selection is reported through OnSettingListener with the row's view id and type.
 */
package com.telbetro.smartchargepile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.view.SlipBtView;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.alert.EditAlert;
import com.telbetro.smartchargepile.alert.ItemAlert;
import com.telbetro.smartchargepile.alert.MsgAlert;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置信息子项
 */

public class SettingView extends RelativeLayout
{

    /**
     * Screen density, cached in init so the sizes below can be written in dp; for example, 15 *
     * 2.0 gives 30 px of padding on a density-2 screen.
     */
    private float dp;

    public final static int TYPE_NONE = 0;//根据点击监听处理
    public final static int TYPE_EDIT = 1;//进入文本编辑窗口
    public final static int TYPE_SWITCH = 2;//开关选项
    public final static int TYPE_SELECT = 3;//进入选择内容窗口

    public final static int INPUT_TYPE_TXT = 0;//文本
    public final static int INPUT_TYPE_INT = 1;//整形
    public final static int INPUT_TYPE_DOUBLE = 2;//浮点

    /**
     * Decides which children init builds and what a click does; it is read once from the sv_type
     * attribute.
     */
    private int type = TYPE_NONE;
    /**
     * Clamped to at least 1 in init. The select dialog is told whether the count is 1 or less, and
     * its default callback compares the chosen count against this value.
     */
    private int selectCount = 1;//可选择个数

    /**
     * Holds one of the INPUT_TYPE constants. It picks the keyboard type in the edit dialog, and
     * any value other than text turns on the range check for submitted values.
     */
    private int contentInputType;
    /**
     * Maximum number of characters, 20 by default; zero or less disables the length filter both on
     * the shown text and in the edit dialog.
     */
    private int contentInputLength;
    private OnClickListener clickListener;

    private TextView titleV;
    private TextView contentTxtV;
    private TextView unitTxtV;
    private SlipBtView contentSwitchV;
    private List<String> selectAllData;//全部可选
    private List<String> selectData;//已选

    private int manage;//特权标记
    /**
     * When rangeMin equals rangeMax, including the default of 0 and 0, numeric input is not
     * range-checked at all.
     */
    private int rangeMin;//数值类该项最小约束
    private int rangeMax;//数值类该项最大约束

    public SettingView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public SettingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        // Clears any existing children first, so the row holds only the views created below.
        removeAllViews();
        dp = getResources().getDisplayMetrics().density;
        setPadding((int) (15 * dp), 0, (int) (15 * dp), 0);

        int txtColor = ContextCompat.getColor(getContext(), R.color.txt);
        int txtHintColor = ContextCompat.getColor(getContext(), R.color.txt_hint);

        //加载属性
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingView, defStyle, 0);
        type = typedArray.getInt(R.styleable.SettingView_sv_type, type);
        selectCount = typedArray.getInt(R.styleable.SettingView_sv_max_select, selectCount);
        if (selectCount < 1)
        {
            selectCount = 1;
        }
        contentInputType = typedArray.getInt(R.styleable.SettingView_sv_input_type, contentInputType);
        contentInputLength = typedArray.getInteger(R.styleable.SettingView_sv_input_length, 20);//默认20位
        manage = typedArray.getInteger(R.styleable.SettingView_sv_privilege, 0);
        rangeMin = typedArray.getInteger(R.styleable.SettingView_sv_range_min, 0);
        rangeMax = typedArray.getInteger(R.styleable.SettingView_sv_range_max, 0);

        //分建内容展示类型
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.leftMargin = (int) (10 * dp);
        // The switch and the content text share the id item_content, so the title's LEFT_OF rule
        // below works for either kind of row.
        if (type == TYPE_SWITCH)
        {
            contentSwitchV = (SlipBtView) View.inflate(getContext(), R.layout.app_view_slipbt, null);
            contentSwitchV.setId(R.id.item_content);
            lp.height = (int) (22 * dp);
            lp.width = (int) (48 * dp);
            addView(contentSwitchV, lp);
            // The initial on or off state comes from sv_open and defaults to off. The null
            // listener call that follows still installs the internal wrapper that reports flips to
            // OnSettingListener.
            if (typedArray.getBoolean(R.styleable.SettingView_sv_open, false))
            {
                contentSwitchV.open();
            }
            else
            {
                contentSwitchV.close();
            }

            //设置默认监听
            setSlipChangeListener(null);
        }
        else
        {
            //单位展示
            lp.leftMargin = (int) (4 * dp);
            // The unit label sits at the far right. For any type other than TYPE_NONE it also
            // shows a next-arrow icon, marking that a click opens a dialog.
            unitTxtV = new TextView(getContext());
            unitTxtV.setId(R.id.item_unit);
            unitTxtV.setGravity(Gravity.CENTER_VERTICAL);
            unitTxtV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            unitTxtV.setTextColor(txtColor);
            unitTxtV.setEllipsize(TextUtils.TruncateAt.END);
            unitTxtV.setCompoundDrawablePadding((int) (10 * dp));
            unitTxtV.setText(typedArray.getString(R.styleable.SettingView_sv_unit));
            //下一项操作提示
            if (type != TYPE_NONE)
            {
                unitTxtV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_next, 0);
            }
            addView(unitTxtV, lp);

            //内容展示
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            // The content text is laid out to the left of the unit label, so from right to left
            // the order is unit, content, title.
            lp.addRule(RelativeLayout.LEFT_OF, R.id.item_unit);
            lp.leftMargin = (int) (10 * dp);

            contentTxtV = new TextView(getContext());
            contentTxtV.setId(R.id.item_content);
            contentTxtV.setGravity(Gravity.CENTER_VERTICAL);
            contentTxtV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTxtV.setTextColor(txtColor);
            contentTxtV.setHintTextColor(txtHintColor);
            contentTxtV.setMaxLines(1);
            contentTxtV.setEllipsize(TextUtils.TruncateAt.END);
            contentTxtV.setText(typedArray.getString(R.styleable.SettingView_sv_preset_text));
            // Select rows skip the length filter because their text is the comma-joined selection,
            // which the filter could otherwise cut short.
            if (contentInputLength > 0 && type != TYPE_SELECT)
            {
                contentTxtV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentInputLength)});
            }
            addView(contentTxtV, lp);
        }

        //标题
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.LEFT_OF, R.id.item_content);

        titleV = new TextView(getContext());
        titleV.setGravity(Gravity.CENTER_VERTICAL);
        titleV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleV.setTextColor(txtColor);
        titleV.setMaxLines(1);
        titleV.setEllipsize(TextUtils.TruncateAt.END);
        titleV.setText(typedArray.getString(R.styleable.SettingView_sv_title));
        addView(titleV, lp);

        //选择类可预设选项
        CharSequence[] selectData = typedArray.getTextArray(R.styleable.SettingView_sv_array);
        // A preset sv_array supplies the full option list for select rows; each entry is copied
        // out of the CharSequence array as a String.
        if (selectData != null && selectData.length > 0)
        {
            List<String> records = new ArrayList<>();
            for (CharSequence txt : selectData)
            {
                records.add(txt.toString());
            }
            setContentSelectAllData(records);
        }

        // The attributes are recycled only after the last read above. The null click listener call
        // that follows still installs baseClickListener, so edit and select rows open their
        // dialogs even with no caller listener set.
        typedArray.recycle();

        //设置默认监听
        setOnClickListener(null);
    }

    public int getManage()
    {
        return manage;
    }

    /**
     * @return 标题
     */
    public TextView getTitleView()
    {
        return titleV;
    }

    /**
     * @return 内容展示文本
     */
    public TextView getContentTxtView()
    {
        return contentTxtV;
    }

    /**
     * 内容文字
     *
     * @param txt
     */
    public void setContentTxt(String txt)
    {
        if (contentTxtV != null)
        {
            // A select row keeps its text in step with selectData, so a plain string becomes a
            // one-item selection: "A" is shown as A, and getContentSelectData returns [A].
            if (type == TYPE_SELECT)
            {
                List<String> records = new ArrayList<>();
                records.add(txt);
                setContentSelectData(records);
            }
            else
            {
                contentTxtV.setText(txt);
            }
        }
    }

    /**
     * @return 文字内容
     */
    public String getContentTxt()
    {
        // Returns an empty string rather than null for switch rows, which have no content text.
        return contentTxtV != null ? contentTxtV.getText().toString() : "";
    }

    /**
     * 文本值非空
     *
     * @return
     */
    public boolean contentTxtNotEmpty()
    {
        return StringUtils.isNotEmpty(getContentTxt());
    }

    @Override
    public void setOnClickListener(OnClickListener l)
    {
        // The caller's listener is only stored. super always receives baseClickListener, so
        // dialogs open first and the caller is notified afterwards.
        clickListener = l;
        super.setOnClickListener(baseClickListener);
    }

    /**
     * 处理单击响应
     */
    private OnClickListener baseClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            //根据类型自动弹窗
            switch (type)
            {
                // TYPE_NONE and TYPE_SWITCH open nothing here and rely on the caller's listener
                // alone.
                case TYPE_EDIT:
                    showEditAlert();
                    break;
                case TYPE_SELECT:
                    showSelectAlert();
                    break;
            }
            //响应个体监听
            if (clickListener != null)
            {
                clickListener.onClick(v);
            }
        }
    };

    /**
     * @return 开关选项
     */
    public SlipBtView getContentSwitchView()
    {
        return contentSwitchV;
    }

    /**
     * 设置开关状态
     *
     * @param ok
     */
    public void setContentSwitch(boolean ok)
    {
        if (contentSwitchV != null)
        {
            if (ok)
            {
                contentSwitchV.open();
            }
            else
            {
                contentSwitchV.close();
            }
        }
    }

    /**
     * @return 开关选项是否打开
     */
    public boolean getContentSwitch()
    {
        return contentSwitchV != null && contentSwitchV.isOpen();
    }

    private SlipBtView.SlipChangeListener slipChangeListener;

    public void setSlipChangeListener(SlipBtView.SlipChangeListener listener)
    {
        slipChangeListener = listener;
        // The tag marks that the forwarding wrapper is already installed. Once it is set, later
        // calls only replace slipChangeListener, which the wrapper reads on each flip.
        if (contentSwitchV != null && StringUtils.isEmpty(contentSwitchV.getTag()))
        {
            contentSwitchV.setTag("listener");
            contentSwitchV.setSlipChangeListener(new SlipBtView.SlipChangeListener()
            {
                @Override
                public void onChange(boolean isOpen, boolean isClick)
                {
                    if (settingListener != null)
                    {
                        // Switch flips report an empty content string and a null selection list.
                        settingListener.onSetting(SettingView.this.getId(), type, isOpen, isClick, "", null);
                    }
                    if (slipChangeListener != null)
                    {
                        slipChangeListener.onChange(isOpen, isClick);
                    }
                }
            });
        }
    }

    private EditAlert.OnEditAlertListener editAlertListener;

    /**
     * 设置文本输入弹框监听
     *
     * @param l
     */
    public void setEditAlertListener(EditAlert.OnEditAlertListener l)
    {
        editAlertListener = l;
    }

    /**
     * 弹出输入窗口
     */
    private void showEditAlert()
    {
        // The dialog's callback validates the input first and then defers to any editAlertListener
        // set by the caller.
        new EditAlert(getContext(), titleV.getText().toString(), new EditAlert.OnEditAlertListener()
        {
            @Override
            public boolean onSubmitTxt(String txt)
            {
                // Empty input skips both validation and storing; the result then comes only from
                // editAlertListener, or is false when there is none.
                boolean record = false;
                if (StringUtils.isNotEmpty(txt))
                {
                    //满足输入约束
                    if (contentInputType == INPUT_TYPE_TXT || rangeMin == rangeMax
                            || (txt.matches("-?(\\d+\\.?\\d*|\\.\\d+)") && !(Float.valueOf(txt) < rangeMin || Float.valueOf(txt) > rangeMax)))
                    {
                        // Reached when the row is text, has no range, or the input is a plain
                        // number within [rangeMin, rangeMax]. With a range of 0 to 100, "42.5" is
                        // stored, while "150" or "1e2" shows the warning.
                        setContentTxt(txt);
                        if (settingListener != null)
                        {
                            settingListener.onSetting(SettingView.this.getId(), type, false, false, getContentTxt(), null);
                        }
                        record = true;
                    }
                    else
                    {
                        // Out-of-range or non-numeric input shows a warning with the allowed
                        // bounds. It then returns true at once, which skips editAlertListener and
                        // leaves the content unchanged.
                        new MsgAlert(getContext(), getContext().getString(R.string.warning), String.format(getContext().getString(R.string.constraint_error), rangeMin, rangeMax), new MsgAlert.OnMsgAlertListener()
                        {
                            @Override
                            public boolean onClickButton(boolean isEnter)
                            {
                                return true;
                            }
                        }).createShow();
                        return true;
                    }
                }
                if (editAlertListener != null)
                {
                    // A caller's editAlertListener decides the returned value, even after the text
                    // has already been stored.
                    return editAlertListener.onSubmitTxt(txt);
                }
                return record;
            }

            @Override
            public void initEditText(EditText editTextV, TextView alert_commit)
            {
                // Prefills the current text and puts the unit text on the dialog's commit view,
                // then applies the same keyboard type and length limit the row uses.
                editTextV.setText(getContentTxt());
                alert_commit.setText(unitTxtV == null ? "" : unitTxtV.getText());

                // INT gives a digits keyboard, DOUBLE adds the decimal flag, and any other value
                // gives plain text.
                editTextV.setInputType((contentInputType == INPUT_TYPE_INT)
                        ? InputType.TYPE_CLASS_NUMBER
                        : ((contentInputType == INPUT_TYPE_DOUBLE) ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT));
                if (contentInputLength > 0)
                {
                    editTextV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentInputLength)});
                }

                if (editAlertListener != null)
                {
                    // The caller's init hook runs last, so it can override these settings.
                    editAlertListener.initEditText(editTextV, alert_commit);
                }
            }
        }).setCloseClean(true).createShow();
    }

    /**
     * 选择类可预设选项
     *
     * @param options
     */
    public void setContentSelectAllData(List<String> options)
    {
        // Stored as given rather than copied, so later changes to the list appear in the next
        // select dialog.
        selectAllData = options;
    }

    /**
     * 预设选中项
     *
     * @param options
     */
    public void setContentSelectData(List<String> options)
    {
        selectData = options;
        String show = "";
        if (selectData != null && selectData.size() > 0)
        {
            for (int i = 0; i < selectData.size(); i++)
            {
                String txt = selectData.get(i);
                // Joins the items with commas, so [A, B, C] gives "A,B,C"; a null or empty list
                // clears the shown text.
                show += i == 0 ? txt : "," + txt;
            }
        }
        if (contentTxtV != null)
        {
            contentTxtV.setText(show);
        }
    }

    /**
     * @return 已选内容
     */
    public List<String> getContentSelectData()
    {
        return selectData;
    }

    private ItemAlert.OnItemAlertListener itemAlertListener;

    /**
     * 设置选择弹框监听
     *
     * @param l
     */
    public void setItemAlertListener(ItemAlert.OnItemAlertListener l)
    {
        itemAlertListener = l;
    }

    /**
     * 选择类弹窗选择
     */
    private void showSelectAlert()
    {
        // No dialog opens without options; a click on such a row only reaches the caller's
        // listener.
        if (selectAllData != null && selectAllData.size() > 0)
        {
            ItemAlert alert = new ItemAlert(getContext(), titleV.getText().toString(), selectAllData, selectCount <= 1, new ItemAlert.OnItemAlertListener()
            {
                @Override
                public boolean onSelectChange(List<String> options)
                {
                    setContentSelectData(options);
                    //提交修改
                    if (settingListener != null)
                    {
                        // Passes a copy of the new selection, so the receiver cannot alter
                        // selectData.
                        settingListener.onSetting(SettingView.this.getId(), type, false, false, getContentTxt(), new ArrayList<>(selectData));
                    }
                    //回调修改
                    if (itemAlertListener != null)
                    {
                        // A caller's itemAlertListener decides the return value. Without one, it
                        // is true once the chosen count reaches selectCount: 2 chosen of 2 returns
                        // true, while 1 of 2 returns false.
                        return itemAlertListener.onSelectChange(options);
                    }
                    //防溢出判断
                    return options.size() >= selectCount;
                }
            });
            ((ItemAlert) alert.setCloseClean(true).create()).show(selectData == null ? null : new ArrayList<>(selectData));
        }
    }

    /**
     * ===================================================================================
     * ===================================================================================
     * =================================集中处理子项数据修改事件=============================
     * ===================================================================================
     * ===================================================================================
     */

    private OnSettingListener settingListener;

    /**
     * One callback for every change on the row. isOpen and isClick carry meaning for switches,
     * content for edit and select rows, and select only for select rows; it is null otherwise.
     */
    public interface OnSettingListener
    {
        void onSetting(int viewId, int type, boolean isOpen, boolean isClick, String content, List<String> select);
    }

    public void setSettingListener(OnSettingListener l)
    {
        settingListener = l;
    }
}
