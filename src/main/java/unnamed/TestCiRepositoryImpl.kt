/*
 * Keeps the last chosen TestCiModel as JSON in a private SharedPreferences file, and fetches CI
 * lists through the data source. saveTestCI converts the model to its data form, serialises it and
 * writes it under one key, while getRememberTestCi reads that key and reverses those steps.
 * Preference access goes through ContextCalls and PreferenceCalls with operation constants rather
 * than direct method calls.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.repository.TestCiRepository
import com.selrilia.data.remote.TestCiRemoteDataSource

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class TestCiRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDataSource: TestCiRemoteDataSource
) : TestCiRepository {

    /**
     * The read and write paths share this file name and key, so changing either one leaves earlier
     * saved values unreadable.
     */
    private val PREF_NAME = StringDecoder.decode(162001155, -1144819491, ByteArray(0), -1578718427, false)
    private val KEY_LAST_CI = StringDecoder.decode(-2146135851, 145550293, -729630317, ByteArray(0), 975605517, false)

    override suspend fun getRememberTestCi(): TestCiModel? {
        val sharedPref = ContextCalls.call(context, ContextCalls.GET_SHARED_PREFERENCES, arrayOf<Any?>(PREF_NAME, Context.MODE_PRIVATE)) as SharedPreferences
        // The default is null, so when nothing has been saved no parsing happens and the method
        // returns null.
        val jsonString = PreferenceCalls.call(sharedPref, PreferenceCalls.GET_STRING, arrayOf<Any?>(KEY_LAST_CI, null)) as String?
        return jsonString?.let { localDataSource.fromJson(it).toModel() }
    }

    override suspend fun getTestCIs(
        which: Int,
        name: String,
        number: String,
        ci: String
    ): List<TestCiModel> {
        // A null result from the data source becomes an empty list.
        return localDataSource.getTestCIs(which, name, number, ci)?.toModel().orEmpty()
    }

    override suspend fun saveTestCI(model: TestCiModel) {
        val jsonString = localDataSource.toJson(model.toData())
        val sharedPref = ContextCalls.call(context, ContextCalls.GET_SHARED_PREFERENCES, arrayOf<Any?>(PREF_NAME, Context.MODE_PRIVATE)) as SharedPreferences
        val editor = PreferenceCalls.call(sharedPref, PreferenceCalls.EDIT, arrayOf<Any?>()) as SharedPreferences.Editor
        val updatedEditor = PreferenceCalls.call(editor, PreferenceCalls.PUT_STRING, arrayOf<Any?>(KEY_LAST_CI, jsonString)) as SharedPreferences.Editor
        // The edits take effect only once SAVE_EDITS runs on the editor returned by PUT_STRING.
        PreferenceCalls.call(updatedEditor, PreferenceCalls.SAVE_EDITS, arrayOf<Any?>())
    }
}
