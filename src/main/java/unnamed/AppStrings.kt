/*
 * Holds the application's string constants, grouped into nested singleton objects. Each string is
 * produced at runtime by a StringDecoder call rather than written as a literal. A nested object
 * runs all of its decoder calls together the first time any of its non-const members is read, and
 * keeps the results for the life of the process. Only EnvironmentConfig depends on outside state:
 * during that first initialization it reads ServerSettings.serverType to choose between two
 * strings. The plain numbers are const vals, which are inlined where they are used and so never
 * start that initialization.
 */
package unnamed

import com.selrilia.supersol.common.def.ServerType

object AppStrings {
    object TagConstants {
        val tag = (StringDecoder.decodeFourThenData(-1263179379, 1173538781, -1509665404, 216857310, byteArrayOf(), false))
    }

    object UrlConstants {
        /**
         * The decoder methods differ in the order in which they take their integer and byte-array
         * arguments. Every call in this file passes an empty byte array and false as the last
         * argument.
         */
        val labelA = (StringDecoder.decodeTwoDataTwo(1883065332, 783063739, byteArrayOf(), 1851888323, 1460597388, false))
        val labelB = (StringDecoder.decodeTwoDataOne(398801082, 1274465176, byteArrayOf(), -105702111, false))
        val labelC = (StringDecoder.decodeOneDataThree(-521077636, byteArrayOf(), -1978383621, 185228342, 1821540103, false))
        val labelD = (StringDecoder.decodeFourThenData(-594652914, -955645274, 1437320050, 1632886812, byteArrayOf(), false))
        val labelE = (StringDecoder.decodeDataThenThree(byteArrayOf(), -1206417, -902494599, -1898587441, false))
        val labelF = (StringDecoder.decodeTwoDataOne(-871321504, 1431805249, byteArrayOf(), -1939549351, false))
        val labelG = (StringDecoder.decodeThreeDataOne(746538000, 662181194, 1538675499, byteArrayOf(), -1415505233, false))
        val labelH = (StringDecoder.decodeTwoDataOne(-362497140, 2059485255, byteArrayOf(), -784557639, false))
        val labelI = (StringDecoder.decodeDataThenFour(byteArrayOf(), 314765789, 976425163, 254483505, 1640857906, false))
        val labelJ = (StringDecoder.decodeThreeThenData(-1563679794, -1363531046, -1002927183, byteArrayOf(), false))
        val labelK = (StringDecoder.decodeTwoThenData(-974630033, 100401385, byteArrayOf(), false))
        val labelL = (StringDecoder.decodeTwoDataOne(-1179066174, 741741610, byteArrayOf(), -615163196, false))
        val labelM = (StringDecoder.decodeTwoThenData(-651991625, -1829784211, byteArrayOf(), false))
        val labelN = (StringDecoder.decodeThreeThenData(185641242, -1716164835, -1592813717, byteArrayOf(), false))
    }

    object PathConstants {
        val pathA = (StringDecoder.decodeDataThenTwo(byteArrayOf(), 1745040880, -550835289, false))
        val pathB = (StringDecoder.decodeDataThenTwo(byteArrayOf(), -141044475, -1293929720, false))
    }

    object CodeConstants {
        val codeA = (StringDecoder.decodeThreeDataOne(-1314226553, -1358382789, -88902187, byteArrayOf(), 1414389185, false))
        val codeB = (StringDecoder.decodeOneDataThree(1820974754, byteArrayOf(), -2103194203, -1153138042, 84709022, false))
        val codeC = (StringDecoder.decodeDataThenTwo(byteArrayOf(), -466077805, 2031291210, false))
        val codeD = (StringDecoder.decodeTwoDataOne(-2137831897, 18959145, byteArrayOf(), -1271258977, false))
    }

    object MessageConstants {
        val messageA = (StringDecoder.decodeDataThenThree(byteArrayOf(), -1962395027, -936633063, -414147049, false))
        /**
         * messageB is built with the same decoder method and exactly the same arguments as
         * messageA, so editing one leaves the two out of step.
         */
        val messageB = (StringDecoder.decodeDataThenThree(byteArrayOf(), -1962395027, -936633063, -414147049, false))
    }

    object MiscConstants {
        val miscA = (StringDecoder.decodeThreeDataOne(-406681788, 1050314349, -1937292419, byteArrayOf(), -1286312757, false))
        val miscB = (StringDecoder.decodeDataThenTwo(byteArrayOf(), 2047369916, 1288082826, false))
    }

    object ActionConstants {
        val actionA = (StringDecoder.decodeTwoDataOne(-460297029, -2094156893, byteArrayOf(), -2104073251, false))
        val actionB = (StringDecoder.decodeThreeThenData(-1428400518, -1862531836, -74752136, byteArrayOf(), false))
    }

    object ResourceConstants {
        val resourceA = (StringDecoder.decodeDataThenTwo(byteArrayOf(), -1095310643, -921192813, false))
        val resourceB = (StringDecoder.decodeThreeDataOne(-873294758, 1749158733, 1405688759, byteArrayOf(), 2029239996, false))
        val resourceC = (StringDecoder.decodeOneDataTwo(-194208026, byteArrayOf(), 487205570, -691205191, false))
        /**
         * resourceD repeats resourceC's decoder method and arguments exactly, the same way
         * messageB repeats messageA.
         */
        val resourceD = (StringDecoder.decodeOneDataTwo(-194208026, byteArrayOf(), 487205570, -691205191, false))
    }

    object KeyConstants {
        val keyA = (StringDecoder.decodeThreeThenData(1680220598, 734817723, -1231410933, byteArrayOf(), false))
        val keyB = (StringDecoder.decodeDataThenTwo(byteArrayOf(), 1950678017, -88257526, false))
    }

    object EnvironmentConfig {
        /**
         * Because enabled is a compile-time constant, code that reads it gets the inlined false
         * and does not initialize EnvironmentConfig or run its decoders.
         */
        const val enabled = false
        val configA = (StringDecoder.decodeDataThenThree(byteArrayOf(), -1051240954, 417620258, 854651010, false))
        val configB = (StringDecoder.decodeOneDataTwo(-359421495, byteArrayOf(), -1318200201, -1801419055, false))
        /**
         * serverType is read only once, when EnvironmentConfig first initializes. PROD selects the
         * first decoded string, and every other server type falls to the else branch. A later
         * change to ServerSettings.serverType does not update this val.
         */
        val primaryValue: String = when (ServerSettings.serverType) {
            ServerType.PROD -> (StringDecoder.decodeThreeDataOne(-1639943347, -230020475, 963687350, byteArrayOf(), 979720604, false))
            else -> {
                StringDecoder.decodeDataThenTwo(byteArrayOf(), 1506375793, 1761587601, false)
            }
        }
        /**
         * secondaryValue is chosen by the same PROD-or-else rule as primaryValue, during the same
         * initialization, right after it.
         */
        val secondaryValue: String = when (ServerSettings.serverType) {
            ServerType.PROD -> (StringDecoder.decodeOneDataTwo(-1457880615, byteArrayOf(), -642519656, 1431372121, false))
            else -> {
                StringDecoder.decodeTwoDataOne(-1868168554, -1917423441, byteArrayOf(), 1969992436, false)
            }
        }
    }

    object HeaderConstants {
        val headerA = (StringDecoder.decodeOneDataTwo(66330981, byteArrayOf(), -1084964593, -217809476, false))
        val headerB = (StringDecoder.decodeOneDataThree(1576004687, byteArrayOf(), -2044181866, 945511620, 276130808, false))
    }

    object NumberConstants {
        /**
         * 0x00000004 is 4 in decimal.
         */
        const val retryCount = 0x00000004
    }

    object LimitConstants {
        val limitA = (StringDecoder.decodeTwoDataTwo(1036118319, -1946668514, byteArrayOf(), -623772606, -1468885377, false))
        /**
         * 0x00004E20 is 20000 in decimal. Since limit is const, reading it does not run the
         * decoder calls for limitA or limitB.
         */
        const val limit = 0x00004E20
        val limitB = (StringDecoder.decodeThreeThenData(-1484102613, -357478015, -457885159, byteArrayOf(), false))
    }

    object BufferConfig {
        /**
         * 0x00000001 is 1 in decimal.
         */
        const val bufferSize = 0x00000001
    }
}
