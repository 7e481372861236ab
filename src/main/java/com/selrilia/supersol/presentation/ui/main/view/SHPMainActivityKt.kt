/*
 * Shows a main-screen banner whose look follows a loading state collected from the activity's view
 * model: a skeleton placeholder while loading, a clickable colored card with a remote image on
 * success, and an empty padded box on failure. The banner content receives the screen width in dp
 * and picks smaller sizes below 360 dp. Images load asynchronously through Coil, except in
 * inspection mode, where a bundled drawable is drawn instead.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.RoundedCornerSkeleton
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

const val WIDTH_WIDE_SCREEN = 600

@Composable
fun SHPMainActivity.TransitionAuthBannerItem() {
    // The flow emits a pair whose first value is the load state and whose second is the banner
    // data, collected on the main dispatcher only while the activity lifecycle is active.
    val bannerStateWith by viewModel.transitionAuthBannerData
        .collectAsStateWithLifecycle(lifecycle, context = Dispatchers.Main)

    // Screen width in dp, recomputed when the pixel width changes
    val screenWidthDp = remember(resources.displayMetrics.widthPixels) {
        // Pixels divided by density gives dp: for example, 1080 px at density 3.0 gives 360 dp,
        // which is exactly the wide-size threshold used below.
        resources.displayMetrics.widthPixels / resources.displayMetrics.density
    }

    // The spacer is emitted before the `when`, so its 24 dp gap appears in every state, even when
    // nothing else is drawn.
    Spacer(Modifier.size(24.dp))
    when (bannerStateWith.first) {
        SHPMainViewModel.MainDataState.LOADING -> {
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .height(120.dp)
            ) {
                // The skeleton fills the fixed 120 dp box, so the row keeps its height until data
                // arrives.
                RoundedCornerSkeleton(
                    size = 12.dp,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        SHPMainViewModel.MainDataState.SUCCESS -> {
            Timber.d("은행 간편회원 컨텐츠")
            val bannerData = bannerStateWith.second
            // A successful state without data draws only the spacer.
            if (bannerData != null) {
                TransitionAuthBannerContent(
                    data = bannerData,
                    width = screenWidthDp
                )
            }
        }

        SHPMainViewModel.MainDataState.FAIL -> {
            Timber.d("은행 배너 조회 실패")
            // The box has no content and no height, so a failure leaves just the horizontal
            // padding and the spacer.
            Box(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {}
        }

        else -> Unit
    }
}

@Composable
fun SHPMainActivity.TransitionAuthBannerContent(
    data: BannerData,
    width: Float,
) {
    // At 360 dp or more the wide values apply (20, 128, 100 dp); at 359.9 dp the narrow ones apply
    // (16, 102, 80 dp).
    val imageWidthDp = if (width >= 360) 20.dp else 16.dp
    val imageHeightDp = if (width >= 360) 128.dp else 102.dp
    val imageHeightMaxDp = if (width >= 360) 100.dp else 80.dp

    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(180.dp)
            .clickable {
                // A tap calls `showMemberConversion` only from inside the block passed to
                // `clickNotEditMode`.
                clickNotEditMode {
                    showMemberConversion()
                }
            }
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(16.dp),
                spotColor = Color.Gray
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = parseColor(data.bgColor))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = imagePainterOrResource(data.bnImgUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
            )
            // This runs on every recomposition of the column, not once per load.
            Timber.d("Image 은행 간편회원 배너: ${data.bnImgUrl}")
        }
    }
}

@Composable
fun SHPMainActivity.imagePainterOrResource(
    iconUrl: String,
    @DrawableRes fallbackResId: Int = R.drawable.shpmain_ci_shinhanplus
): Painter {
    val isInspection = LocalInspectionMode.current

    // In inspection mode the fallback drawable is used, so no network request is made.
    return if (isInspection) {
        painterResource(id = fallbackResId)
    } else {
        // The Coil painter is remembered for the request built by `imageRequester` from the URL.
        rememberAsyncImagePainter(imageRequester(iconUrl))
    }
}
