/*
 * Shows a list of account entries, each a JSONObject, in a fixed-height RecyclerView inside a
 * translucent dialog, and passes the chosen entry to a caller-supplied listener. Callers push the
 * title and the list through setters into the view model. The fragment collects the view model's
 * list flow into the adapter and its event flow into handleEvent. A list-item event hands its
 * JSONObject to the listener and then dismisses, while a close event only dismisses.
 */
package com.selrilia.shared_platform.presentation.action.extra.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.selrilia.shared_platform.BR
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.databinding.ShspOneDialogAcctItemNewBinding
import com.selrilia.shared_platform.databinding.ShspOneDialogAcctListNewBinding
import com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel
import com.selrilia.shared_platform.presentation.base.BaseDialogFragment
import com.selrilia.shared_platform.presentation.utils.repeatOnStarted

import kotlinx.coroutines.flow.collectLatest

import org.json.JSONObject

/**
 * The layout defaults to the account-list dialog layout, and getLayoutResourceId returns whatever
 * was passed here.
 */
class SHSPAcctListDialog(
    private val layoutResourceId: Int = R.layout.shsp_one_dialog_acct_list_new,
) : BaseDialogFragment<ShspOneDialogAcctListNewBinding>(), ViewModelProvider.Factory {

    /**
     * Stays null until setListener is called, and in that case selecting an item only dismisses
     * the dialog.
     */
    private var _listener: Listener? = null
    private val viewModel: SHSPAcctListDialogViewModel by viewModels()

    override fun getLayoutResourceId(): Int {
        return layoutResourceId
    }

    override fun init() {
        // A translucent theme with no title bar, so the dialog layout draws its own backdrop.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun initView() {
        viewDataBinding.apply {
            this.view = this@SHSPAcctListDialog
            this.viewModel = this@SHSPAcctListDialog.viewModel
            val recyclerViewAdapter = RecyclerViewAdapter(
                viewModel = this@SHSPAcctListDialog.viewModel,
            )
            this.shspAccountListview.apply {
                adapter = recyclerViewAdapter
                layoutParams.apply {
                    // The list height is fixed to this dimension whatever the item count, so long
                    // lists scroll inside it and short ones leave empty space.
                    val maxHeight = context.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_243dp)
                    height = maxHeight
                }.run {
                    // Assigning the params back makes the view take the new height and request a
                    // new layout.
                    layoutParams = this
                }
            }
        }
    }

    override fun setCollector() {
        repeatOnStarted {
            // collectLatest drops an unfinished update when a newer list arrives. The cast relies
            // on initView having installed a RecyclerViewAdapter first.
            viewModel.accountListStateFlow.collectLatest { list ->
                (viewDataBinding.shspAccountListview.adapter as RecyclerViewAdapter).setList(list)
            }
        }
        repeatOnStarted {
            // Plain collect handles every event in order, so a click is never dropped by a later
            // event.
            viewModel.eventSharedFlow.collect { event ->
                handleEvent(event)
            }
        }
    }

    fun setTitle(text: String) {
        viewModel.setTitle(text)
    }

    fun setAccountList(accountList: ArrayList<JSONObject>?) {
        viewModel.setAccountList(accountList)
    }

    fun setListener(listener: Listener) {
        this._listener = listener
    }

    private fun handleEvent(event: SHSPAcctListDialogViewModel.Event) {
        when (event) {
            is SHSPAcctListDialogViewModel.Event.ClickClose -> {
                dismiss()
            }

            is SHSPAcctListDialogViewModel.Event.ClickListItem -> {
                // The listener runs before dismiss, so it receives the selected object while the
                // dialog is still attached.
                _listener?.onSelectedItem(event.obj)
                dismiss()
            }
        }
    }

    interface Listener {
        fun onSelectedItem(obj: JSONObject)
    }

    private class RecyclerViewAdapter(
        private val viewModel: SHSPAcctListDialogViewModel,
    ) : RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder>() {

        /**
         * The adapter keeps its own list, and setList replaces its contents rather than holding
         * the caller's list.
         */
        private val list: ArrayList<JSONObject> = arrayListOf()

        class RecyclerViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                data: JSONObject,
                viewModel: SHSPAcctListDialogViewModel,
            ) {
                // Missing keys bind as empty strings, so a row without a title or number shows
                // blanks instead of failing.
                binding.setVariable(BR.title, data.optString("one_title", ""))
                binding.setVariable(BR.no, data.optString("one_no", ""))
                // The whole object and the view model are bound as well, so the row layout can
                // pass this object back to the view model.
                binding.setVariable(BR.data, data)
                binding.setVariable(BR.viewModel, viewModel)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val binding = ShspOneDialogAcctItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecyclerViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            return holder.bind(list[position], viewModel)
        }

        fun setList(dataList: ArrayList<JSONObject>) {
            this.list.clear()
            this.list.addAll(dataList)
            // Rebinds every row with no diffing, which is simple but redraws the whole list on
            // each update.
            notifyDataSetChanged()
        }

    }

}
