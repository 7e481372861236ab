/*
 * Five Compose screens each show one label in 32sp text through CenterText, and each label string
 * is the result of a call into STLnwi with fixed arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
fun MessageScreen() {
    // This outer column has no size modifier, so its size comes from its child, CenterText, which
    // asks for the full available size.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenterText(STLnwi.STLnww(-233741101, byteArrayOf(), -790833010, false))
    }
}

@Composable
fun GroupScreen() {
    CenterText(STLnwi.STLnwv(byteArrayOf(), 312994122, 1757839152, false))
}

@Composable
fun HomeScreen() {
    CenterText(STLnwi.STLnxe(-1532074616, 1700204588, byteArrayOf(), 1757994433, 1489419706, false))
}

@Composable
fun NotificationScreen() {
    CenterText(STLnwi.STLnxc(byteArrayOf(), -1537602448, 878307861, -1607576984, 1574548065, false))
}

@Composable
fun ProfileScreen() {
    CenterText(STLnwi.STLnwy(byteArrayOf(), 662793558, -728986422, 73759733, false))
}

@Composable
fun CenterText(text: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text, fontSize = 32.sp)
    }
}
