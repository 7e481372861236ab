package unnamed

import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import org.json.JSONObject

data class CardData(
    val cardNumEnc: String,
    val crdRplN: String,
    var imageUrl: String,
    var title: String,
    val number: String,
    var amount: String,
    var typeCode: String,
    val isAppCard: Boolean,
    val ownershipType: CardOwnershipType,
    var crdInfo: JSONObject?,
)
