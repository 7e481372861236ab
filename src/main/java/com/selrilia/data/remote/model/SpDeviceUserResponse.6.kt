@file:OptIn(InternalSerializationApi::class)

package com.selrilia.data.remote.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.STLnwi

@Serializable
class SpDeviceUserResponse {

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = ReplaceWith(expression = "")
    )
    object serializer : GeneratedSerializer<SpDeviceUserResponse> {

        // Descriptor with the 39 serialized properties of SpDeviceUserResponse.
        override val descriptor: PluginGeneratedSerialDescriptor

        init {
            val descriptor1 = PluginGeneratedSerialDescriptor(
                STLnwi.STLnww(1096944423, byteArrayOf(), 1722805521, false),
                this, 39
            )
            descriptor1.addElement(STLnwi.STLnwx(-434319688, 1171122660, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwy(byteArrayOf(), 492948095, -2118729954, 27393841, false), false)
            descriptor1.addElement(STLnwi.STLnwx(-134803470, 227360121, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxb(-1653895572, -1992622398, -358435371, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), -1536182298, -1206784192, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), -693120912, 522575307, -586055167, -1115414023, false), false)
            descriptor1.addElement(STLnwi.STLnww(-1590903103, byteArrayOf(), -1635206719, false), false)
            descriptor1.addElement(STLnwi.STLnxf(801512553, -1273411715, -36352124, byteArrayOf(), 615481636, false), false)
            descriptor1.addElement(STLnwi.STLnxb(1990107184, 376939773, 1462649400, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwx(1193614658, 1518926132, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwy(byteArrayOf(), 313917062, 638781245, -1135754398, false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), 1871044779, 147156491, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), -618028891, -58966176, 728136548, -2008138562, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), 2099746346, 548534401, 1621413111, 943173973, false), false)
            descriptor1.addElement(STLnwi.STLnxe(1922038549, 902829767, byteArrayOf(), -1811893462, 1836583571, false), false)
            descriptor1.addElement(STLnwi.STLnwx(984158356, -1177840957, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), -2011863499, -1434546797, false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), -1550330613, -725646706, false), false)
            descriptor1.addElement(STLnwi.STLnxf(-1178874193, 1709160514, 179484829, byteArrayOf(), -2028209120, false), false)
            descriptor1.addElement(STLnwi.STLnxb(198713403, 1041388662, -1790020829, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwx(567135650, 599659674, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxf(-1960085044, -1149233457, 762288557, byteArrayOf(), 1444409591, false), false)
            descriptor1.addElement(STLnwi.STLnww(528396806, byteArrayOf(), 856857964, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), -561518897, 1445158906, 1274356957, -67728305, false), false)
            descriptor1.addElement(STLnwi.STLnxb(-115524973, -359915065, 1011697150, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxf(1402711025, 1482438500, -1635672523, byteArrayOf(), 1284035133, false), false)
            descriptor1.addElement(STLnwi.STLnwy(byteArrayOf(), -866281900, -1310075723, -1204030228, false), false)
            descriptor1.addElement(STLnwi.STLnxe(808264661, 1893698263, byteArrayOf(), 1555236820, 86367110, false), false)
            descriptor1.addElement(STLnwi.STLnxd(1819351797, byteArrayOf(), -966124434, -152111832, 232046711, false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), 737691851, -672617850, false), false)
            descriptor1.addElement(STLnwi.STLnxf(-390545518, 14308259, 78925927, byteArrayOf(), -402282044, false), false)
            descriptor1.addElement(STLnwi.STLnxg(-902591059, 281838563, 1823025549, -848190524, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxd(774632301, byteArrayOf(), 1108301036, -61686638, -410273575, false), false)
            descriptor1.addElement(STLnwi.STLnxb(1017062410, -599307352, -1000838449, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxb(1209332303, -303038909, 2077195524, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxb(-442847535, 592697021, -384412210, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnww(-984735737, byteArrayOf(), 1624160307, false), false)
            descriptor1.addElement(STLnwi.STLnxf(-547333598, 440086209, -823490456, byteArrayOf(), -419867762, false), false)
            descriptor1.addElement(STLnwi.STLnxd(1572564060, byteArrayOf(), -1399976984, 1279869896, 1123624385, false), false)
            descriptor = descriptor1
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val serializers: Array<KSerializer<Any>> = SpDeviceUserResponse.`$childSerializers`
            val serializers1 = arrayOfNulls<KSerializer<*>>(39)
            serializers1[if (Integer.parseInt(STLnwi.STLnwv(byteArrayOf(), 1488313901, 1644486960, false)) > 1) 1 else 0] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxb(-2964740, -613253817, 39201676, byteArrayOf(), false)) > 0) 1 else 0] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnwz(-844752876, byteArrayOf(-7), -815439705, 1855564360, false)) > 3) 3 else 2] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxe(-999171843, -1368793375, byteArrayOf(), -103437495, 1332102836, false)) > 4) 4 else 3] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxg(1378092913, -1351331836, 1153862742, 2126597282, byteArrayOf(), false)) > 3) 4 else 3] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxe(-960172854, 1344113989, byteArrayOf(), 566372057, -1293812126, false)) > 6) 6 else 5] = String.serializer()
            serializers1[6] = String.serializer()
            serializers1[7] = String.serializer()
            serializers1[8] = String.serializer()
            serializers1[9] = Int.serializer()
            serializers1[10] = String.serializer()
            serializers1[11] = String.serializer()
            serializers1[12] = String.serializer()
            serializers1[13] = String.serializer()
            serializers1[14] = String.serializer()
            serializers1[15] = String.serializer()
            serializers1[16] = String.serializer()
            serializers1[17] = String.serializer()
            serializers1[18] = String.serializer()
            serializers1[19] = String.serializer()
            serializers1[20] = String.serializer()
            serializers1[21] = String.serializer()
            serializers1[22] = String.serializer()
            serializers1[23] = String.serializer()
            serializers1[24] = String.serializer()
            serializers1[25] = Int.serializer()
            serializers1[26] = String.serializer()
            serializers1[27] = String.serializer()
            serializers1[28] = String.serializer()
            serializers1[29] = String.serializer()
            serializers1[30] = Int.serializer()
            serializers1[31] = serializers[31]
            serializers1[32] = String.serializer()
            serializers1[33] = String.serializer()
            serializers1[34] = String.serializer()
            serializers1[35] = String.serializer()
            serializers1[36] = String.serializer()
            serializers1[37] = String.serializer()
            serializers1[38] = serializers[38]
            @Suppress("UNCHECKED_CAST")
            return serializers1 as Array<KSerializer<*>>
        }
    }
}
