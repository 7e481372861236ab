/*
 * Feeds Compose tooling previews with sample banner data for composables that take a BannerData
 * parameter.
 */
package com.selrilia.supersol.presentation.ui.main.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BannerDataPreviewParameterProvider : PreviewParameterProvider<BannerData> {
    /**
     * sequenceOf yields exactly one element, so each preview using this provider renders once;
     * colours are #RRGGBB hex strings, and the link's parameter is a JSON object written with
     * escaped quotes.
     */
    override val values: Sequence<BannerData> = sequenceOf(
            BannerData(
                name = "예시금융",
                title = "슈퍼SOL 금융서비스 이용해 보기!",
                subTitle = "내게 맞는 금융,\n슈퍼SOL에서 시작해 보아요",
                titleColor = "#000000",
                subTitleColor = "#000000",
                iconUrl = "https://static-test.example/ADM/images/7123c68de119431b84070fe00ef30a1f.png",
                link = "shspinterface://Navigator.open?id=ABKPD05010010&parameter={\"p_상품구분\" : \"D09\",\"p_상품코드\" : \"110003904\"}",
                bgColor = "#4B7BF5",
                id = "2309279052",
                isInput = false,
                bnImgUrl = "https://static-dev.example/ADM/images/9e428d4537d344f99e53f52faaf8117b.png",
            )
        )
}
