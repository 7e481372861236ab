/*
 * Routes numbered calls to concrete methods: dispatch takes a target object, an int id and an
 * argument array, casts them to the types that id needs, and returns the call's result, or null
 * for calls with no result. The ids cover a cached device user lookup, setup and message handling
 * on PeLibraryMain, a hashCode, a use case call, DataBindingUtil inflation and Modifier chaining.
 * The decodedInt fields are parsed once, when the class is initialized.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.Modifier;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.RemoteMessage;
import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.callback.PhishingEyesCallback;
import com.selrilia.domain.model.ShinhanCertStatus;
import com.selrilia.domain.repository.DeviceUserRepository;
import com.selrilia.domain.usecase.GetAppCardMonthlyDataUseCase;

public class DispatchConstants {
    /**
     * Each decodedInt field parses a decoded string as base 10 during class initialization; a
     * string that is not a plain integer makes parseInt throw NumberFormatException, and the class
     * then fails to initialize with ExceptionInInitializerError.
     */
    public static final int decodedInt1 = Integer.parseInt(StringDecoder.decode(-1355702109, 703306886, new byte[]{}, -1636388289, 1655443681, false), 10);
    public static final int decodedInt2 = Integer.parseInt(StringDecoder.decode(1628064290, -933691694, new byte[]{}, false), 10);
    public static final int decodedInt3 = Integer.parseInt(StringDecoder.decode(-631020671, new byte[]{}, 1015441066, 1840083159, 788905181, false), 10);
    public static final int decodedInt4 = Integer.parseInt(StringDecoder.decode(-805830825, 1437082802, -49086245, new byte[]{}, false), 10);
    public static final int decodedInt5 = Integer.parseInt(StringDecoder.decode(1810194923, new byte[]{}, 104602696, 1034773826, false), 10);
    public static final int decodedInt6 = Integer.parseInt(StringDecoder.decode(1605613987, -638404227, new byte[]{}, false), 10);
    public static final int decodedInt7 = Integer.parseInt(StringDecoder.decode(406280467, new byte[]{}, -83400308, -75919880, false), 10);
    public static final int decodedInt8 = Integer.parseInt(StringDecoder.decode(-1565148124, new byte[]{}, -1758945866, 992927239, false), 10);
    public static final int decodedInt9 = Integer.parseInt(StringDecoder.decode(953795603, new byte[]{}, -128343418, 478048769, false), 10);
    public static final int decodedInt10 = Integer.parseInt(StringDecoder.decode(-81639437, -1739022986, new byte[]{}, -59176695, -1655314739, false), 10);
    public static final int decodedInt11 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1715672311, 1809474429, -1518352090, -917603513, false), 10);
    public static final int decodedInt12 = Integer.parseInt(StringDecoder.decode(-1257548741, 1827250152, -997478800, new byte[]{}, false), 10);
    public static final int decodedInt13 = Integer.parseInt(StringDecoder.decode(1936525471, 1844935580, 226149340, new byte[]{}, 794600060, false), 10);
    public static final int decodedInt14 = Integer.parseInt(StringDecoder.decode(-375034690, new byte[]{}, 348418959, 1209264616, false), 10);
    public static final int decodedInt15 = Integer.parseInt(StringDecoder.decode(-876051461, 1386057755, new byte[]{}, -250164577, false), 10);
    public static final int decodedInt16 = Integer.parseInt(StringDecoder.decode(-1323696330, -223552273, new byte[]{}, false), 10);
    public static final int decodedInt17 = Integer.parseInt(StringDecoder.decode(274738085, 8959056, new byte[]{}, -1647679293, -17028267, false), 10);

    // Runs the call selected by the id; static calls get a null target.
    public static Object dispatch(Object obj, int i, Object[] objArr) throws Throwable {
        // Casts are checked only when reached: a wrong target or argument type throws
        // ClassCastException and a short array throws ArrayIndexOutOfBoundsException, both passed
        // to the caller. For example id -1903619890 reads objArr[0] as a String and passes it to
        // setPartnerClientID on the PeLibraryMain held in obj.
        switch (i) {
            case -1903619895:
                return ((DeviceUserRepository) obj).getCachedSpDeviceUser();
            case -1903619894:
                // Static call: obj is ignored, and objArr must hold a Context followed by three
                // Strings.
                PeLibraryMain.setLicense((Context) objArr[0], (String) objArr[1], (String) objArr[2], (String) objArr[3]);
                return null;
            case -1903619893:
                // Also static; returns the PeLibraryMain from getInstance, while the ids that
                // follow cast obj to PeLibraryMain.
                return PeLibraryMain.getInstance((Context) objArr[0]);
            case -1903619892:
                ((PeLibraryMain) obj).initialize((Context) objArr[0]);
                return null;
            case -1903619891:
                ((PeLibraryMain) obj).setPhishingEyesCallback((PhishingEyesCallback) objArr[0]);
                return null;
            case -1903619890:
                ((PeLibraryMain) obj).setPartnerClientID((String) objArr[0]);
                return null;
            case -1903619889:
                ((PeLibraryMain) obj).setPhishingEyesActive((Boolean) objArr[0]);
                return null;
            case -1903619888:
                ((PeLibraryMain) obj).startDetecting((Context) objArr[0]);
                return null;
            case -1903619887:
                ((PeLibraryMain) obj).destroy((Context) objArr[0]);
                return null;
            case -1903619886:
                return ((PeLibraryMain) obj).isPeMessage((RemoteMessage) objArr[0]);
            case -1903619885:
                ((PeLibraryMain) obj).setActivityClass((Class) objArr[0]);
                return null;
            case -1903619884:
                ((PeLibraryMain) obj).onMessageReceived((RemoteMessage) objArr[0]);
                return null;
            case -1903619883:
                ((PeLibraryMain) obj).onNewToken((String) objArr[0]);
                return null;
            case -1903619882:
                // The int hash is boxed to an Integer to fit the Object return type.
                return ((ShinhanCertStatus) obj).hashCode();
            case -1903619881:
                return ((GetAppCardMonthlyDataUseCase) obj).invoke();
            case -1903619897:
                // objArr holds the inflater, the layout id, the parent and the attach flag; the
                // Integer and Boolean are unboxed, so null in slot 1 or 3 throws
                // NullPointerException.
                return DataBindingUtil.inflate((LayoutInflater) objArr[0], ((Integer) objArr[1]).intValue(), (ViewGroup) objArr[2], ((Boolean) objArr[3]).booleanValue());
            case -1903619896:
                return ((Modifier) obj).then((Modifier) objArr[0]);
            // An unknown id is not an error: it returns null, like the calls with no result, so
            // callers cannot tell the two apart.
            default:
                return null;
        }
    }

    /**
     * Ignores all three arguments and always returns null.
     */
    public static Object dispatchFallback(Object obj, int i, Object[] objArr) throws Throwable {
        return null;
    }
}
