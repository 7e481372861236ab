/*
 * Draws a white rounded card that invites the user to log in, with two message lines, an
 * illustration and a full-width coloured label that acts as the login button. Only that bottom
 * label is clickable, and its taps go through throttleClickable to the caller's onClick. The
 * preview renders the card inside a Surface with an empty callback.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R

@Composable
fun LoginButton(
    onClick: () -> Unit
) {
    // The shadow and the card shape both use a 16.dp corner, so the shadow outline follows the
    // card's rounded edges. Padding comes before the shadow, so the 24/32 dp margin stays outside
    // the shadow.
    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 20.dp,
                shape = RoundedCornerShape(16.dp),
                spotColor = ColorPalette.blackAlpha12
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The padding covers only the top and bottom, so the horizontal inset of each child is set
        // on the child itself.
        Column(
            modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.main_login_msg1),
                color = ColorPalette.paletteColor03,
                fontSize = 15.dpIntToSp()
            )

            // Center alignment and the 28 line height only take effect when this message wraps
            // onto more than one line.
            Text(
                text = stringResource(R.string.main_login_msg2),
                modifier = Modifier.padding(top = 6.dp),
                color = Color.Black,
                fontSize = 20.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 28.dpIntToSp()
            )

            Image(
                painter = painterResource(R.drawable.shpmain_img_login),
                contentDescription = stringResource(R.string.main_login_image),
                modifier = Modifier.padding(top = 8.dp).size(128.dp)
            )

            // The clip comes before the background, so the fill is drawn inside the 8.dp rounded
            // rectangle. The final wrapContentHeight centres the text vertically within the fixed
            // 44.dp height, because textAlign only centres horizontally.
            Text(
                text = stringResource(R.string.main_login),
                modifier = Modifier
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorPalette.paletteColor08)
                    .throttleClickable(onClick = { onClick() })
                    .wrapContentHeight(),
                color = Color.White,
                fontSize = 16.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoginButtonPreview() {
    Surface {
        // The empty lambda lets the preview render without any click behaviour.
        LoginButton({ })
    }
}
