/*
 * Wraps the MobileRSign library as one injected instance. Each suspend method switches to
 * Dispatchers.IO, makes one library call, logs the result code and message, and turns the returned
 * Bundle into a ReductionSignResult. The Bundle extensions at the end read resultCode and
 * resultMsg and decide success, so every method returns the same Success or Failure(code, message)
 * shape.
 */
package com.selrilia.supersol.data.rsign

import android.content.Context
import android.os.Bundle
import com.lorvadex.mobilersign.command.MobileRSign
import com.lorvadex.mobilersign.constants.MobileRSignError
import com.selrilia.supersol.data.rsign.model.ReductionSignResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class ReductionSignManager @Inject constructor(
	@ApplicationContext private val context: Context
) {

	/**
	 * Created and initialized with the application context on first access from any method. The
	 * initialize result is only logged, and the instance is used either way.
	 */
	private val mobileRSign by lazy {
		MobileRSign.getInstance().apply {
			val bundle = initialize(context)
			Timber.d("Initialize Mobile RSign code=${bundle.code}, msg=${bundle.message}")
		}
	}

	/**
	 * withContext(Dispatchers.IO) keeps the library call off the caller's thread, and the if
	 * expression at the end of the lambda becomes the result.
	 */
	suspend fun issueCert(): ReductionSignResult<Unit> = withContext(Dispatchers.IO) {
		val bundle = mobileRSign.reducedIssue()
		Timber.d("Issue cert. code=${bundle.code}, msg=${bundle.message}")
		if (bundle.isSuccessful) {
			ReductionSignResult.Success(Unit)
		} else {
			ReductionSignResult.Failure(bundle.code, bundle.message)
		}
	}

	suspend fun revokeCert(): ReductionSignResult<Unit> = withContext(Dispatchers.IO) {
		val bundle = mobileRSign.reducedDisuse()
		Timber.d("Issue cert. code=${bundle.code}, msg=${bundle.message}")
		if (bundle.isSuccessful) {
			ReductionSignResult.Success(Unit)
		} else {
			ReductionSignResult.Failure(bundle.code, bundle.message)
		}
	}

	suspend fun makeLoginContent(content: String): ReductionSignResult<String> = withContext(Dispatchers.IO) {
		val bundle = mobileRSign.makeLoginContent(content)
		Timber.d("Make login content. code=${bundle.code}, msg=${bundle.message}")
		if (bundle.isSuccessful) {
			// A successful bundle without loginContent still yields Success, carrying an empty
			// string.
			ReductionSignResult.Success(bundle.getString("loginContent") ?: "")
		} else {
			ReductionSignResult.Failure(bundle.code, bundle.message)
		}
	}

	suspend fun makeSignedData(singData: ByteArray): ReductionSignResult<ByteArray> = withContext(Dispatchers.IO) {
		val bundle = mobileRSign.reducedSign(singData)
		Timber.d("Make singed data. code=${bundle.code}, msg=${bundle.message}")
		if (bundle.isSuccessful) {
			// A missing signature still gives Success with a zero-length array, so only the
			// array's size tells that case apart.
			ReductionSignResult.Success(bundle.getByteArray("signature") ?: ByteArray(0))
		} else {
			ReductionSignResult.Failure(bundle.code, bundle.message)
		}
	}

	suspend fun makeSignedDataWithDigest(singData: ByteArray): ReductionSignResult<ByteArray> = withContext(Dispatchers.IO) {
		// Same flow as makeSignedData; only the library call differs.
		val bundle = mobileRSign.reducedSignWithDigest(singData)
		Timber.d("Make singed data with digest. code=${bundle.code}, msg=${bundle.message}")
		if (bundle.isSuccessful) {
			ReductionSignResult.Success(bundle.getByteArray("signature") ?: ByteArray(0))
		} else {
			ReductionSignResult.Failure(bundle.code, bundle.message)
		}
	}

	suspend fun getPublicKey(): ReductionSignResult<ByteArray> = withContext(Dispatchers.IO) {
		val bundle = mobileRSign.reducedPublicKey
		Timber.d("Get public key. code=${bundle.code}, msg=${bundle.message}")
		if (bundle.isSuccessful) {
			ReductionSignResult.Success(bundle.getByteArray("publicKey") ?: ByteArray(0))
		} else {
			ReductionSignResult.Failure(bundle.code, bundle.message)
		}
	}

	/**
	 * Success means resultCode equals the code of COMMON_SUCCESS. Any other code becomes Failure
	 * carrying the raw code and message.
	 */
	private val Bundle.isSuccessful: Boolean
		get() = code == MobileRSignError.COMMON_SUCCESS.code

	private val Bundle.code: String
		get() = getString("resultCode") ?: ""

	private val Bundle.message: String
		get() = getString("resultMsg") ?: ""
}
