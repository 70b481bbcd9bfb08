package alnolin.lib.onecode.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telbetro.smartchargepile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 列表界面的基类: shows list in the RecyclerView with id recycler_view of getLayoutId()'s layout,
 * one getItem(getItemType(model)) row a model.
 */
public abstract class RefreshBaseActivity<T> extends BaseActivity {
    /**
     * The rows' models.
     */
    protected List<T> list = new ArrayList<>();
    /**
     * When set, the next data replaces the list instead of merging into it; loadData sets it for a
     * fresh load.
     */
    protected boolean isclearList;
    private RecyclerView.Adapter<BaseViewHolder<T>> adapter;

    public abstract int getLayoutId();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract BaseViewHolder<T> getItem(int viewType);

    /**
     * The row type of the model, handed to getItem.
     */
    protected int getItemType(T model) {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a RecyclerView with id recycler_view; otherwise findViewById
        // returns null and setLayoutManager throws.
        setContentView(getLayoutId());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = new RecyclerView.Adapter<BaseViewHolder<T>>() {
            @Override
            public int getItemViewType(int position) {
                // Each row's type comes from its model, so getItem receives what getItemType
                // returned.
                return getItemType(list.get(position));
            }

            @NonNull
            @Override
            public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Called only when a new holder is needed; RecyclerView then reuses holders of the
                // same type for other rows.
                return getItem(viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
                holder.initView(list.get(position), position);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts loading: a fresh load (not isLoadMore) replaces the list with the data it brings;
     * showLoading shows the loading status until the data comes.
     */
    public void loadData(boolean isLoadMore, boolean showLoading) {
        // Only marks the list for replacing; the flag is read when the data arrives in
        // onDataSuccess.
        isclearList = !isLoadMore;
        if (showLoading) {
            showSystemStatus(1);
        }
    }

    public void onDataSuccess(List<T> data, int status, boolean isCache) {
        onDataSuccess(data, status, isCache, null);
    }

    /**
     * Data came: it replaces the list when isclearList is set, else merges into it (a model equal
     * to a listed one takes its place, others are added); the list is then sorted by comparator if
     * given. An empty list shows status (see showSystemStatus), any other hides the status. Cached
     * data (isCache) leaves isclearList set, so the fresh data replaces it.
     */
    public void onDataSuccess(List<T> data, int status, boolean isCache, Comparator<T> comparator) {
        if (isclearList) {
            list.clear();
            // After cached data the flag stays set, so the following fresh data clears the cached
            // rows; after fresh data it is cleared, so later pages merge.
            isclearList = isCache;
        }
        if (data != null) {
            for (T model : data) {
                // Matching uses the model's equals; a model without its own equals matches only
                // the same instance, so it is appended. n incoming models against m listed cost
                // n·m comparisons.
                int i = list.indexOf(model);
                if (i >= 0) {
                    list.set(i, model);
                } else {
                    list.add(model);
                }
            }
        }
        if (comparator != null) {
            Collections.sort(list, comparator);
        }
        // The whole list is redrawn, since merging and sorting can move any row.
        refreshAdapter(-1, 0);
        // E.g. an empty result with status 2 shows "no data"; any rows hide the overlay.
        showSystemStatus(list.isEmpty() ? status : 0);
    }

    /**
     * Redraws count rows from position, or every row when position is negative.
     */
    protected void refreshAdapter(int position, int count) {
        if (position < 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(position, count);
        }
    }

    /**
     * A failed load (4) is loaded again when its message is tapped.
     */
    @Override
    protected void systemStatusAction(int status) {
        // Only a failure reloads; tapping "no data" (2) does nothing here. The reload is fresh and
        // shows loading.
        if (status == 4) {
            loadData(false, true);
        }
    }
}
