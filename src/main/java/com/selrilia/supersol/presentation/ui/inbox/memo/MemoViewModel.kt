/*
 * Holds the text of a memo and submits it for registration. The screen pushes edits through
 * setText and observes memoContents, while fetchMemoRegistrationUseCase reads the current value
 * when called and returns the use case's result string.
 */
package com.selrilia.supersol.presentation.ui.inbox.memo

import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.domain.model.MemoRegistrationResModel
import com.selrilia.domain.usecase.GetMemoRegistrationUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.STLnwi

class MemoViewModel @Inject constructor(
    private val getMemoRegistrationUseCase: GetMemoRegistrationUseCase
) : BaseViewModel() {

    /**
     * Only setText writes this, and memoContents exposes it read-only.
     */
    private val _memoContents: MutableStateFlow<String> =
        MutableStateFlow(STLnwi.STLnxe(190455880, 1849771913, ByteArray(0), 311977214, 1242668960, false))
    val memoContents: StateFlow<String> get() = _memoContents.asStateFlow()

    /**
     * Setting a string equal to the current one emits nothing, because StateFlow skips equal
     * values.
     */
    fun setText(memoData: String) {
        _memoContents.value = memoData
    }

    /**
     * Sends whatever text is current at call time, so calling this before setText sends the
     * initial value.
     */
    suspend fun fetchMemoRegistrationUseCase(): String {
        val requestDto = MemoRegistrationModel(
            사용자메모 = _memoContents.value
        )

        // 메모 등록 api 호출
        val result: MemoRegistrationResModel = getMemoRegistrationUseCase(requestDto)
        return result.result
    }

    fun processLater() {
        viewModelScope.launch {

        }
    }

    fun processAdditionalAuth() {
        viewModelScope.launch {

        }
    }

}
