/*
 * Serves RecyclerView rows either from a list of items or as a single row for a named custom key,
 * depending on `currentKey`. `map`, `mapEmpty`, `mapDefault` and `register` fill paired tables of
 * layout ids and injector lambdas. `getItemViewType` returns the chosen layout id as the view
 * type, `onCreateViewHolder` builds the holder from it, and `onBindViewHolder` looks up the
 * matching injector and runs the animators on list rows. Every data mutation first hops to the
 * main thread, changes `data`, and then calls `update`, which maps a mode to a notify call.
 * `attachTo` installs the adapter and a scroll listener that asks for more items at the bottom.
 */
package br.ixdavio.easyadapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.annotation.LayoutRes
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import br.ixdavio.easyadapter.animator.EasyAnimator

import kotlin.PublishedApi
import kotlin.reflect.KClass

class EasyAdapter : RecyclerView.Adapter<EasyViewHolder>() {

    companion object {
        @JvmField
        val ROOT_VIEW = 0

        /**
         * These modes travel through `update`, and through the handler message when off the main
         * thread, to choose which notify call `notify` makes.
         */
        private const val ITEM_INSERTED_MODE = 0
        private const val ITEM_CHANGED_MODE = 1
        private const val ITEM_REMOVED_MODE = 2
        private const val DATA_SET_CHANGED_MODE = 3

        /**
         * This message code lets `removeMessages` drop only pending refreshes and lets
         * `dispatchMessage` recognise them.
         */
        private const val NOTIFY_DATA_SET_CHANGED_MSG = 0x1234
    }

    /**
     * Keyed by custom names plus the reserved "empty" and "default"; each entry shares its key
     * with `customLayouts`, because `register` writes both together.
     */
    private val customInjectors = hashMapOf<String, Injetable<Any?>>()
    /**
     * Lookup is by exact runtime class, so a subclass item does not use its superclass's mapping
     * and falls through to "default".
     */
    @PublishedApi
    internal val dataInjectors = hashMapOf<KClass<*>, Injetable<Any>>()

    private val customLayouts = hashMapOf<String, Int>()
    @PublishedApi
    internal val dataLayouts = hashMapOf<KClass<*>, Int>()

    private val data = arrayListOf<Any>()
    private val customData = hashMapOf<String, Any?>()

    /**
     * "data" shows the list; any other key shows a single row bound with `customData[currentKey]`.
     */
    private var currentKey = "data"

    private var onLoadMore: (RecyclerView) -> Unit = {}

    private val animatorList = arrayListOf<EasyAnimator>()

    fun setOnLoadMoreListener(listener: (RecyclerView) -> Unit) {
        onLoadMore = listener
    }

    fun addAnimator(easyAnimator: EasyAnimator): EasyAdapter {
        animatorList += easyAnimator
        return this
    }

    fun removeAnimator(easyAnimator: EasyAnimator): EasyAdapter {
        animatorList -= easyAnimator
        return this
    }

    fun clearAnimators(): EasyAdapter {
        animatorList.clear()
        return this
    }

    /**
     * With an empty list and "empty" mapped, this yields 1 row; for `show("loading")` it yields 1
     * if "loading" was registered, otherwise 0 and nothing is bound.
     */
    override fun getItemCount(): Int = when (currentKey) {
        "data" -> if (data.isEmpty()) if ("empty" in customLayouts) 1 else 0 else data.size
        else -> if (currentKey in customLayouts) 1 else 0
    }

    /**
     * The view type is the layout resource id itself. For example, after
     * `map<String>(R.layout.a)`, a String item returns `R.layout.a`, and that id reaches
     * `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentKey) {
            "data" -> {
                if (data.isEmpty()) {
                    customLayouts["empty"]
                            ?: throw IllegalAccessException("No layout was found for the 'empty' key")
                } else {
                    val klass = data[position]::class

                    when {
                        dataLayouts.containsKey(klass) -> dataLayouts[klass]!!
                        "default" in customLayouts -> customLayouts["default"]!!
                        else -> throw IllegalAccessException("No layout was found for the class ${klass.qualifiedName}")
                    }
                }
            }
            else -> customLayouts[currentKey]
                    ?: throw IllegalAccessException("No layout was found for the '$currentKey' key")
        }
    }

    /**
     * `layoutRes` is the view type from `getItemViewType`, so it is always a mapped layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutRes: Int): EasyViewHolder = EasyViewHolder(parent, layoutRes)

    override fun onBindViewHolder(holder: EasyViewHolder, position: Int) {
        // A new Injector wraps the holder on each bind.
        val injector = Injector(holder)

        when (currentKey) {
            "data" -> {
                if (data.isEmpty()) {
                    // Reached only when `getItemViewType` found an "empty" layout; because
                    // `register` stores layout and injector together, the injector exists. It
                    // receives null as its data.
                    customInjectors["empty"]!!.inject(null, injector)
                } else {
                    val klass = data[position]::class

                    when {
                        dataInjectors.containsKey(klass) -> {
                            dataInjectors[klass]!!.inject(data[position], injector)
                            // Animators run only for list items, not for the empty row or
                            // custom-key rows.
                            startAnimation(holder.itemView)
                        }
                        "default" in customInjectors -> {
                            customInjectors["default"]!!.inject(data[position], injector)
                            startAnimation(holder.itemView)
                        }
                        else -> throw IllegalAccessException("No injector was found for the class ${klass.qualifiedName}")
                    }
                }
            }
            else -> customInjectors[currentKey]!!.inject(customData[currentKey], injector)
        }
    }

    /**
     * Each animator is started on the same view, in the order it was added.
     */
    private fun startAnimation(view: View) {
        for (animator in animatorList)
            animator.start(view)
    }

    /**
     * Keys that `show` and public `register` refuse, because they select the list or its
     * fallbacks.
     */
    private fun canUseThisKey(key: String): Boolean = key != "data"
            && key != "empty"
            && key != "default"

    /**
     * The data is stored under the key and stays there after `showData`; calling again with the
     * same key replaces it. The notify is always a full refresh, because the row count can change
     * between 0, 1 and the list size.
     */
    fun show(key: String, data: Any? = null) {
        if (key.isEmpty())
            throw IllegalArgumentException("'key' parameter can't be empty")

        if (!canUseThisKey(key))
            throw IllegalArgumentException("'$key' is a reserved key")

        currentKey = key
        customData[key] = data

        update()
    }

    /**
     * The list is kept intact while a custom key is shown, so switching back restores it.
     */
    fun showData() {
        currentKey = "data"
        update()
    }

    /**
     * `reservedKey` lets `mapEmpty` and `mapDefault` use names that `canUseThisKey` rejects. The
     * cast to T is unchecked, so a wrong type surfaces only where `body` uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> register(key: String,
                             @LayoutRes layoutRes: Int,
                             reservedKey: Boolean,
                             body: (data: T?, injector: Injector) -> Unit = { _, _ -> }): EasyAdapter {

        if (key.isEmpty())
            throw IllegalArgumentException("'key' parameter can't be empty")

        if (!reservedKey && !canUseThisKey(key))
            throw IllegalArgumentException("'$key' is a reserved key")

        // Resource id 0 is never a valid layout, and it would also be an unusable view type.
        if (layoutRes == 0)
            throw IllegalArgumentException("'layoutRes' parameter can't be zero or null")

        // Registering an existing key again overwrites both its layout and its injector.
        customLayouts[key] = layoutRes
        customInjectors[key] = object : Injetable<Any?> {
            override fun inject(data: Any?, injector: Injector) {
                body(data as T, injector)
            }
        }

        return this
    }

    fun <T> register(key: String,
                     @LayoutRes layoutRes: Int,
                     body: (data: T?, injector: Injector) -> Unit = { _, _ -> }): EasyAdapter {
        return register(key, layoutRes, false, body)
    }

    /**
     * The item is ignored; `body` runs with the Injector as receiver.
     */
    fun mapEmpty(@LayoutRes layoutRes: Int, body: Injector.() -> Unit = {}): EasyAdapter =
            register<Any>("empty", layoutRes, true, { _, injector -> body(injector) })

    /**
     * The default injector receives each list item whose class has no `map` entry.
     */
    fun mapDefault(@LayoutRes layoutRes: Int, body: (data: Any?, injector: Injector) -> Unit = { _, _ -> }): EasyAdapter =
            register("default", layoutRes, true, body)

    /**
     * Inline and reified, so `T::class` is the exact key later matched against
     * `data[position]::class`; mapping the same T again overwrites it.
     */
    inline fun <reified T : Any> map(@LayoutRes layoutRes: Int,
                                     noinline body: (data: T, injector: Injector) -> Unit = { _, _ -> }): EasyAdapter {
        dataLayouts[T::class] = layoutRes

        dataInjectors[T::class] = object : Injetable<Any> {
            override fun inject(data: Any, injector: Injector) {
                body(data as T, injector)
            }
        }

        return this
    }

    /**
     * Each call adds another LoadMoreListener, so attaching twice fires `onLoadMore` twice.
     */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
        recyclerView.addOnScrollListener(LoadMoreListener())
    }

    fun isShowingData(): Boolean = currentKey == "data"

    /**
     * True even when no "empty" layout exists and zero rows are displayed.
     */
    fun isShowingEmpty(): Boolean = isShowingData() && data.isEmpty()

    /**
     * Ignored while a custom key is shown; clearData already gives a full refresh before the range
     * insert. Like every data change, a call off the main thread is posted there, so the list only
     * changes where its rows are bound and notified.
     */
    fun setData(data: List<Any>) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { setData(data) }; return }
        if (isShowingData()) {
            clearData()
            this.data.addAll(data)

            update(ITEM_INSERTED_MODE, 0, data.size)
        }
    }

    fun addData(vararg data: Any) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { addData(*data) }; return }
        if (isShowingData()) {
            if (data.isNotEmpty()) {
                // The old size picks the notify. From an empty list, a full refresh replaces the
                // "empty" row. Otherwise the insert starts at the old end, so 3 items plus 2 gives
                // `notifyItemRangeInserted(3, 2)`.
                val size = this.data.size

                this.data.addAll(data)

                if (size == 0) {
                    update()
                } else {
                    update(ITEM_INSERTED_MODE, size, data.size)
                }
            }
        }
    }

    /**
     * Same path as the vararg overload, for a List argument.
     */
    fun addData(data: List<Any>) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { addData(data) }; return }
        if (isShowingData()) {
            if (data.isNotEmpty()) {
                val size = this.data.size

                this.data.addAll(data)

                if (size == 0) {
                    update()
                } else {
                    update(ITEM_INSERTED_MODE, size, data.size)
                }
            }
        }
    }

    /**
     * After a full refresh the "empty" row appears if mapped.
     */
    fun clearData() {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { clearData() }; return }
        if (isShowingData()) {
            data.clear()
            update()
        }
    }

    fun removeAt(index: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { removeAt(index) }; return }
        if (isShowingData()) {
            data.removeAt(index)

            // Throws IndexOutOfBoundsException from removeAt before any notification when index is
            // out of range. Removing the last item brings the "empty" row (when mapped), so a full
            // refresh is used instead of a removal.
            update(if (data.isEmpty()) DATA_SET_CHANGED_MODE else ITEM_REMOVED_MODE, index, 1)
        }
    }

    fun removeData(data: Any) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { removeData(data) }; return }
        if (isShowingData()) {
            // `indexOf` and `remove` both match the first equal element, so the notified index is
            // the one actually removed; for [a, b, a], removing a reports index 0.
            val index = this.data.indexOf(data)

            if (index >= 0) {
                this.data.remove(data)

                update(if (this.data.isEmpty()) DATA_SET_CHANGED_MODE else ITEM_REMOVED_MODE, index, 1)
            }
        }
    }

    /**
     * Unknown modes notify nothing.
     */
    private fun notify(mode: Int, from: Int, itemCount: Int) {
        when (mode) {
            ITEM_INSERTED_MODE -> notifyItemRangeInserted(from, itemCount)
            ITEM_CHANGED_MODE -> notifyItemRangeChanged(from, itemCount)
            ITEM_REMOVED_MODE -> notifyItemRangeRemoved(from, itemCount)
            DATA_SET_CHANGED_MODE -> notifyDataSetChanged()
            else -> {
            }
        }
    }

    /**
     * Bound to the main looper. Posted runnables from the mutators pass through
     * `super.dispatchMessage`, while refresh messages are intercepted first and unpacked from
     * their IntArray of mode, start and count.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            if (msg.what == NOTIFY_DATA_SET_CHANGED_MSG) {
                val items = msg.obj as IntArray
                val mode = items[0]
                val from = items[1]
                val itemCount = items[2]

                notify(mode, from, itemCount)
            }

            super.dispatchMessage(msg)
        }
    }

    /**
     * On the main thread, `notify` runs at once; otherwise the notify is sent as a message.
     */
    private fun update(mode: Int, from: Int, itemCount: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify(mode, from, itemCount)
        } else {
            val message = handler.obtainMessage(NOTIFY_DATA_SET_CHANGED_MSG)
            message.obj = intArrayOf(mode, from, itemCount)

            // Only the newest pending refresh survives; data changes made off the main thread are
            // posted there whole, so no insert or remove is queued here.
            handler.removeMessages(NOTIFY_DATA_SET_CHANGED_MSG)
            handler.sendMessage(message)
        }
    }

    /**
     * Public full refresh, for use after changes the adapter cannot see, such as edits inside
     * items.
     */
    fun update() = update(DATA_SET_CHANGED_MODE, 0, 0)

    /**
     * Calls `onLoadMore` when scrolling settles after a downward move at the last fully visible
     * item, and only once per growth of the item count.
     */
    private inner class LoadMoreListener : RecyclerView.OnScrollListener() {

        private var previousTotalItemCount = 0
        // Starts true, so nothing fires until the count first rises above 0. For example, 10 items
        // clear `loading` and set the previous count to 10. Reaching position 9 fires and sets
        // `loading` again, which clears only once the count exceeds 10.
        private var loading = true
        private var scrollToBottom = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only the sign of the latest scroll step counts, so a final small upward drag
            // suppresses loading.
            scrollToBottom = dy > 0
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager!!
                val totalItemCount = layoutManager.itemCount

                // For other layout managers, 0 counts as the last position only when there is at
                // most one item.
                val lastVisibleItem = when (layoutManager) {
                    is GridLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
                    is LinearLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
                    else -> 0
                }

                // Se a quantidade de itens diminuiu, atualiza a contagem anterior;
                // se ficou vazia, volta a aguardar o carregamento.
                if (totalItemCount < previousTotalItemCount) {
                    previousTotalItemCount = totalItemCount

                    if (totalItemCount == 0) loading = true
                }

                // Se estiver carregando, e houver um item a mais,
                // então define que o carregamento encerrou.
                if (loading && totalItemCount > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = totalItemCount
                }

                // A rolagem é para baixo?
                // E tem um item a mais para ser carregado?
                if (isShowingData() && scrollToBottom && !loading) {
                    // Está vazio ou então atigiu o último item?
                    if (lastVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem >= totalItemCount - 1) {
                        onLoadMore(recyclerView)
                        loading = true
                    }
                }
            }
        }
    }
}
