/*
 * Builds one read-only lookup table that maps a String key to a drawable resource ID and two
 * Compose colours. The keys are not literals: each is the String returned by a call on STLnwi, and
 * those calls are evaluated once, when the object is first accessed. Callers only read brandStyles
 * by key, and nothing here writes to it. A key that is not in the table gets null from get,
 * because no default entry exists. Many keys map to equal triples, so one drawable and colour pair
 * can serve several keys.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import com.selrilia.supersol.presentation.R

/**
 * As a Kotlin object, this has a single instance that the JVM initialises on first access. At that
 * point every STLnwi call in the map initializer runs once, in source order. If any of those calls
 * throws, class initialisation fails with ExceptionInInitializerError, and any later access to the
 * object throws NoClassDefFoundError. Keep the key calls free of dependencies that are not ready
 * when the object is first touched.
 */
object BankLogoStyles {

    /**
     * mapOf keeps source order for iteration. If two STLnwi calls return equal strings, the later
     * pair's Triple replaces the earlier value, while the key keeps its first position. In each
     * Triple, first is an R.drawable ID, and second and third are opaque ARGB colours: for
     * example, 0xFF007FDB gives alpha 255, red 0, green 127 and blue 219. Wherever second is one
     * of the light tints 0xFFFFE0E2, 0xFFFFE8D7 or 0xFFFEDA1B, third is the dark 0xFF121619, and
     * every darker second is paired with white 0xFFFFFFFF. New entries should keep that pairing.
     */
    val brandStyles: Map<String, Triple<Int, Color, Color>> = mapOf(
        STLnwi.STLnxc(
            byteArrayOf(),
            -1736329512,
            1463440332,
            251705263,
            -488802156,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kdb,
            second = Color(0xFF2250CA),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            -915727963,
            -766331246,
            -848353767,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_ibk,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            7251035,
            -7212138,
            1845743619,
            222875245,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxd(
            147708106,
            byteArrayOf(),
            1773628074,
            -1313392527,
            1067864505,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxd(
            -1547192781,
            byteArrayOf(),
            1891386190,
            -200976187,
            1270915651,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            1928922860,
            -1495800898,
            350769232,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_suhyup,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            630190191,
            1251309599,
            747170112,
            611912664,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_koreaeximbank,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwx(
            1679890950,
            1800634950,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_suhyup,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            -1876012289,
            -210032070,
            156487095,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nh,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxf(
            -1411522653,
            -307978130,
            1488519678,
            byteArrayOf(),
            -1702649969,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nh,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            1191519686,
            -657343533,
            843400849,
            -2024755199,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_localnh,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            -22589524,
            -729352703,
            byteArrayOf(),
            2043717638,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_localnh,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            376979059,
            625047832,
            byteArrayOf(),
            -328700624,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_localnh,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            1763230072,
            -1601641849,
            byteArrayOf(),
            -229889221,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_localnh,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            87794088,
            1004070295,
            2077033746,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nh,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            1309986303,
            2137726354,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_localnh,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            -1990080959,
            -1846909637,
            -90183839,
            -97869216,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_localnh,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwx(
            859842257,
            -1947684490,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            1756564050,
            byteArrayOf(),
            1502904100,
            -768809493,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            131531650,
            442868468,
            563139307,
            50748231,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_shinhan,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            -1146589676,
            35140944,
            134004546,
            1938737631,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            -99333747,
            363028075,
            1936514857,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_sc,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxf(
            -1159231794,
            31575784,
            1321583847,
            byteArrayOf(),
            -535016576,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            1206818108,
            2104456324,
            -1579708348,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            -1792335584,
            -1519459175,
            -1443528777,
            -512059841,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_shinhan,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            -1019852949,
            10973925,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_city,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            -336629178,
            162147768,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_shinhan,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            -510957958,
            -1520014342,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            295525967,
            byteArrayOf(),
            -404036634,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_im,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxe(
            362876491,
            1007996846,
            byteArrayOf(),
            -1051705029,
            696946151,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_busanbank,
            second = Color(0xFFFFE0E2),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxe(
            -1416887756,
            -2115087739,
            byteArrayOf(),
            -1085797266,
            -1209482722,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            1862310930,
            -1857506178,
            byteArrayOf(),
            -874004534,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kjb,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxe(
            1127247887,
            -1565418677,
            byteArrayOf(),
            790415168,
            1569660504,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_jeju,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            1145820401,
            byteArrayOf(),
            358480089,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_city,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            -1839540453,
            -952897076,
            -1113365885,
            -1573435134,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_jbbank,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            276004102,
            982179013,
            1716056140,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_busanbank,
            second = Color(0xFFFFE0E2),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnww(
            -375697296,
            byteArrayOf(),
            -1966197760,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_ibk,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxe(
            1369796631,
            -1802579563,
            byteArrayOf(),
            -971234826,
            1906127528,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kfcc,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            -753046516,
            -624370800,
            byteArrayOf(),
            587850365,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kfcc,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            1862851854,
            617821915,
            1937207688,
            133356480,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_sinhyup,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            -1022907053,
            1807026267,
            510365337,
            526396912,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_sinhyup,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            1030565974,
            223917824,
            -1543992803,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_sinhyup,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            393628952,
            -433189979,
            -897333933,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_fsb,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            -399722189,
            2080830539,
            -610257315,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_city,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwx(
            1359313438,
            1673158825,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hsbc,
            second = Color(0xFFFFE0E2),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxg(
            -1719921989,
            -1643921553,
            1025157521,
            -1019285461,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_deutsche,
            second = Color(0xFF2250CA),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxf(
            -676683447,
            -1292902316,
            -1969172525,
            byteArrayOf(),
            -422482817,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_jpmorgan,
            second = Color(0xFF152B79),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            2134716515,
            byteArrayOf(),
            1239327614,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_mizuho,
            second = Color(0xFF2250CA),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            -1291110551,
            byteArrayOf(),
            2001221433,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_mufg,
            second = Color(0xFFFFE0E2),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            -196035628,
            -643129769,
            685995640,
            1350543267,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_boa,
            second = Color(0xFF152B79),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            412090052,
            1189823570,
            639307722,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_bnpparibas,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            -867958229,
            133619242,
            -1531750984,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_icbc,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxd(
            -1364344431,
            byteArrayOf(),
            -1774878342,
            129456428,
            -916570424,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_bankofchina,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxa(
            -863392009,
            -1836912846,
            byteArrayOf(),
            -772865983,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nfcf,
            second = Color(0xFF238F63),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwx(
            695401458,
            -801316427,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_ccb,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            -604103997,
            779687424,
            -321072040,
            -1664244514,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_epost,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnww(
            1221647581,
            byteArrayOf(),
            -1360387451,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_epost,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            -1147042457,
            -132204915,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_epost,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxb(
            -295280837,
            -1487972180,
            -1329102397,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_epost,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxe(
            -2022977226,
            -1326593954,
            byteArrayOf(),
            309578374,
            -22146070,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_epost,
            second = Color(0xFFFFE8D7),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnwx(
            -936866294,
            2139038994,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwx(
            -1396322329,
            -152552807,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            2079527817,
            1594901521,
            -948336445,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxd(
            1671297949,
            byteArrayOf(),
            -1587318112,
            -1129127231,
            1886181534,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxe(
            2078044390,
            -536867002,
            byteArrayOf(),
            -104365045,
            -379001366,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            -1421395537,
            1291533380,
            byteArrayOf(),
            90753003,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            605669752,
            54382977,
            1005435603,
            840956853,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            -1475405976,
            byteArrayOf(),
            2102438489,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kfcc,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            1619753778,
            -930905608,
            byteArrayOf(),
            -918338447,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kfcc,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            -843361972,
            -1700713304,
            -754558055,
            -2146888389,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kfcc,
            second = Color(0xFF0082C9),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            -1771851825,
            byteArrayOf(),
            166959729,
            -7635794,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_shinhan,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxf(
            878536774,
            -306815855,
            678671738,
            byteArrayOf(),
            -500404379,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kbank,
            second = Color(0xFF152B79),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            -1896300394,
            byteArrayOf(),
            2092049747,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kakaobank,
            second = Color(0xFFFEDA1B),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            2040066216,
            -1140373634,
            -332276960,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_toss,
            second = Color(0xFF2250CA),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            1330029843,
            507417909,
            byteArrayOf(),
            -670530045,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_yuanta,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            -691419432,
            -834918801,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            543889585,
            -797658443,
            184815544,
            -473539464,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_sangsangin,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxe(
            35780356,
            -1998906935,
            byteArrayOf(),
            1152121351,
            -1125823712,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_busanbank,
            second = Color(0xFFFFE0E2),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxg(
            -2001350884,
            -1097680786,
            -1104031417,
            -164603649,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_ibk,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxd(
            -1903855135,
            byteArrayOf(),
            -105348306,
            -442409690,
            807139442,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_kb,
            second = Color(0xFF5D594F),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            -1720164730,
            1789452479,
            1230325221,
            783254872,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_daol,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            -170274302,
            byteArrayOf(),
            1341482337,
            -1608297240,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_miraeasset,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            -222920995,
            byteArrayOf(),
            2112645524,
            -948383517,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_miraeasset,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            1502393808,
            -346414430,
            -877641863,
            160275382,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_samsung,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            -697240447,
            byteArrayOf(),
            959724733,
            -998928760,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_koreainvestment,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            2038382211,
            1801047209,
            113420831,
            1871569618,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nh,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            155257189,
            1305086026,
            -798421980,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_kyobo,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxf(
            1092350408,
            -1762624666,
            -1697694319,
            byteArrayOf(),
            -1935092856,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_im,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            1758512075,
            795906518,
            -1077945794,
            -1553444564,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_hyundae,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxd(
            -744781441,
            byteArrayOf(),
            -1045288658,
            1784370032,
            -1733728428,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_kiwoom,
            second = Color(0xFF152B79),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            1842553112,
            byteArrayOf(),
            -1612360020,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_ls,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            1331133931,
            -1948064215,
            1039657893,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_sk,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwv(
            byteArrayOf(),
            -1668724184,
            317137296,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_daishin,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            1125344996,
            byteArrayOf(),
            -2113740346,
            450218065,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_meritz,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwx(
            -1346457503,
            -2048149812,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_hanwha,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxd(
            1744899583,
            byteArrayOf(),
            1413791261,
            1594186791,
            166745296,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_hana,
            second = Color(0xFF007E86),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            1189933755,
            2089255446,
            byteArrayOf(),
            1100297909,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_toss,
            second = Color(0xFF2250CA),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            1648349749,
            -1953180472,
            -961745241,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nh,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            -511312953,
            852271426,
            996459265,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_shinhan,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwz(
            1172852526,
            byteArrayOf(),
            -430480250,
            -2069807830,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_db,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            206614802,
            -66410255,
            1717257514,
            -99930703,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_eugene,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxc(
            byteArrayOf(),
            -635251228,
            -59055488,
            -565114143,
            -97115877,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_meritz,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxg(
            -1621313998,
            -1629041518,
            627605204,
            201045385,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_kakaopay,
            second = Color(0xFFFEDA1B),
            third = Color(0xFF121619),
        ),

        STLnwi.STLnxb(
            1513526389,
            -147182120,
            2132845642,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_nh,
            second = Color(0xFF1D66C0),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxb(
            -501315343,
            287222794,
            381022909,
            byteArrayOf(),
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_bookook,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            912031850,
            -789641422,
            -2023621975,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_shinyoung,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnwy(
            byteArrayOf(),
            -1510826811,
            -1037521868,
            819531760,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_stock_cape,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnww(
            1933286188,
            byteArrayOf(),
            988640644,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF366DFF),
            third = Color(0xFFFFFFFF),
        ),

        STLnwi.STLnxa(
            -1829107142,
            344841230,
            byteArrayOf(),
            911322329,
            false,
        ) to Triple(
            first = R.drawable.shpmain_ic_bank_woori,
            second = Color(0xFF007FDB),
            third = Color(0xFFFFFFFF),
        )
    )
}
