package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SHPMainViewModel : BaseViewModel() {

    val isEditModeShortcut: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This must be assigned before any method here runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shortcutItemList:SnapshotStateList<ShortcutData>
        private set

    lateinit var shortcutGroupEditList:MutableList<ShortcutData>
        private set

/**
 * Only items that are not fixed are sent. The group list below uses the same key and body shape
 * but is sent unfiltered.
 */
fun sendShortcutList() = viewModelScope.launch(Dispatchers.IO) {
    // S1: fix=0 인 항목만 전송
    val filtered = shortcutItemList.filter { !it.isFix }

    // S2: JSON 생성
    val body = JSONObject().apply {
        // The count is taken from the filtered list, so it matches the number of array entries.
        put("grid01Cnt", filtered.size)           // 개수
        put("grid01", JSONArray().apply {         // 배열
            filtered.forEachIndexed { idx, ch ->
                put(JSONObject().apply {
                    put("shplusHmsvcShorId", ch.id)
                    // Sequence numbers are 1-based strings counted after filtering, so fixed items
                    // leave no gaps. For [fixed A, B, C], B gets "1" and C gets "2".
                    put("shplusHmsvcShorSno", (idx + 1).toString())                  // ex) "1","2",...
                })
            }
        })
    }
    Timber.d("sendShortcutList() : ${body}")

    // S3: OpenAPI 전송 (BANK.RSAON0206A03)
    val rlt = SHSharedPlatform.instance().openAPI(
        encKey = "BANK.RSAON0206A03",
        header = JSONObject(),
        body = body,
        needCSS = false,
        fileUpload = false
    )
    Timber.d("바로가기저장: ${rlt}")
    // Edit mode is cleared only on success and on the main thread. On Fail or Canceled it stays
    // on.
    when (rlt) {
        is OpenAPIState.Success -> withContext(Dispatchers.Main) {
            isEditModeShortcut.value = false
        }
        is OpenAPIState.Fail -> {}
        is OpenAPIState.Canceled -> {}
    }
}
    fun setShortcutEditMode(isEdit: Boolean) = viewModelScope.launch{
        isEditModeShortcut.value = isEdit
    }

    fun removeItem(id: String) = viewModelScope.launch{
        val removeItem = shortcutItemList.find { it.id == id }
        removeItem?.let { shortcutItemList.remove(it) }
    }

    fun moveItem(from: ReorderableItemPosition, to: ReorderableItemPosition) = viewModelScope.launch{
        // The target index applies to the list after removal. Moving index 0 to 2 in [A, B, C]
        // gives [B, C] and then [B, C, A].
        shortcutItemList.add(to.index,  shortcutItemList.removeAt(from.index))
        shortcutItemList = shortcutItemList
    }

    fun isDragEnabled(draggedOver: ReorderableItemPosition,dragging: ReorderableItemPosition): Boolean {
        val draggingItem = shortcutItemList.getOrNull(dragging.index)
        val draggedOverItem = shortcutItemList.getOrNull(draggedOver.index)

        // A drag is refused when either end is a fixed item. An out-of-range index gives null,
        // which counts as not fixed, so the drag is allowed.
        if (draggedOverItem?.isFix == true || draggingItem?.isFix == true) {
            return false
        }

        return true
    }

    fun showEditBottomSheet(isVisible: Boolean )  = viewModelScope.launch{
        visibleEditBottomSheet.value = isVisible
    }

    fun showShortcutGroup(isVisible: Boolean) = viewModelScope.launch{
        visibleShortcutGroup.value = isVisible
    }

    fun addShortcutGroupEditList(item: ShortcutData) = viewModelScope.launch{
        shortcutGroupEditList.add(item)
    }

    fun removeShortcutGroupEditList(item: ShortcutData) = viewModelScope.launch{
        // Items are matched by id, not equality, and only the first match is removed.
        val find = shortcutGroupEditList.find { it.id == item.id }
        find?.let { shortcutGroupEditList.remove(it) }
    }

    fun sendShortcutGroupList() = viewModelScope.launch(Dispatchers.IO){
        val btn01Array = JSONArray()

        // shortcutGroupEditList를 사용하여 JSONArray 구성
        shortcutGroupEditList.forEachIndexed { idx, ch ->
            val buttonObject = JSONObject()
            buttonObject.put("shplusHmsvcShorId", ch.id)
            buttonObject.put("shplusHmsvcShorSno", (idx + 1).toString())
            btn01Array.put(buttonObject)
        }

        // request 요청을 구성
        val body = JSONObject().apply {
            put("grid01Cnt", btn01Array.length())
            put("grid01", btn01Array)
        }
        Timber.d("sendShortcutGroupList(): ${body}")
        // SHSharedPlatform을 통해 openAPI 요청
        val rlt = SHSharedPlatform.instance().openAPI(
            encKey = "BANK.RSAON0206A03",
            header = JSONObject(),
            body = body,
            needCSS = false,
            fileUpload = false
        )
        Timber.d("sendShortcutGroupList() 바로가기저장: ${rlt}")
        when (rlt) {
            is OpenAPIState.Success -> {

                showShortcutGroup(false)
                fetchHomeAdminData(false)
            }
            is OpenAPIState.Fail -> { }
            is OpenAPIState.Canceled -> { }
        }
    }
}
