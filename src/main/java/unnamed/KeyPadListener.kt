/*
 * Merges the result and input listener contracts into one type with no members.
 */
package unnamed

import com.telrenor.android.lantenia.listener.LanteNiaInputListener
import com.telrenor.android.lantenia.listener.LanteNiaResultListener

interface KeyPadListener : LanteNiaResultListener, LanteNiaInputListener
