package unnamed

import android.os.Build
import android.text.Html

// HTML 문자열을 서식 없는 일반 텍스트로 변환
@Suppress("DEPRECATION")
fun fromHtml(source: String): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        Html.fromHtml(source).toString()
    }
