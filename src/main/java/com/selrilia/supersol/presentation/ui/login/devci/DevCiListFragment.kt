package com.selrilia.supersol.presentation.ui.login.devci

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.base.recycerview.BaseAdapter
import com.selrilia.supersol.presentation.databinding.FragmentDevCiListBinding
import com.selrilia.supersol.presentation.ui.login.devci.holder.TestCiModelUiState
import com.selrilia.supersol.presentation.ui.login.devci.holder.TestCiModelViewHolderProvider
import dagger.hilt.android.AndroidEntryPoint
import unnamed.STLnwi
import unnamed.collectIn

/**
 * The developer login's list of test CIs of one kind ([show]'s sort, the login type they are fetched for): the query
 * fields fetch them again, the search box filters them, and a click hands the chosen one to the login screen as a
 * fragment result (the same keys that [DevCiLoginFragment] listens on) and closes the list.
 */
@AndroidEntryPoint
class DevCiListFragment : Hilt_DevCiListFragment<FragmentDevCiListBinding>() {

    private val viewModel: DevCiLoginViewModel by viewModels()

    private val adapter = BaseAdapter().apply { addHolderProvider(TestCiModelViewHolderProvider()) }

    private val loginType: Int get() = requireArguments().getInt(ARG_SORT)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentDevCiListBinding = FragmentDevCiListBinding::inflate

    override fun getBaseViewModels(): Array<out BaseViewModel?> = arrayOf(viewModel)

    override fun onCollectUiState() {
        viewModel.cis.collectIn(viewLifecycleOwner) { items ->
            adapter.setItems(items.orEmpty().filterIsInstance<CIInfoViewItemUi>().map { it.testCiModel.toUiState() })
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.header.titleView.setText(R.string.login_dev_ci_title)
        binding.header.backButton.setOnClickListener { dismiss() }
        binding.list.adapter = adapter
        binding.searchBtn.setOnClickListener {
            viewModel.fetchCiForAffiliates(
                loginType,
                binding.inputCi.text.toString(),
                binding.inputNm.text.toString(),
                binding.inputNo.text.toString()
            )
        }
        binding.search.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.onSearchClick(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.onSearchClick(newText.orEmpty())
                return true
            }
        })
        viewModel.fetchCiForAffiliates(loginType)
    }

    private fun onSelected(model: com.selrilia.domain.model.TestCiModel) {
        viewModel.onItemClick(model)
        setFragmentResult(
            STLnwi.STLnxg(-991887728, -381459072, 755021030, -518258995, byteArrayOf(), false),
            bundleOf(
                STLnwi.STLnxg(-1282328329, -1303992046, 469545346, -605279802, byteArrayOf(), false) to
                    viewModel.selectedModel.value
            )
        )
        dismiss()
    }

    private fun com.selrilia.domain.model.TestCiModel.toUiState() = TestCiModelUiState(
        type, name, ci, keyword, agree, gcn, rsn, cn, description, deviceId, hasAccount, bankUser, hasPin,
        phoneNumber, recentLoginDate, scm, deviceSerial, sms, deviceKbn, deviceToken, journalNum, journalDate,
        onClick = { onSelected(this) }
    )

    companion object {
        /** The arguments' key of the sort (no name in the code). */
        private const val ARG_SORT = ""

        fun show(fragmentManager: FragmentManager, sort: Int): DevCiListFragment =
            DevCiListFragment().apply {
                arguments = bundleOf(ARG_SORT to sort)
                show(fragmentManager, null)
            }
    }
}
