/*
 * Receives an SPlusApiAdapter by injection and keeps it as its only state.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.helper.SPlusApiAdapter

import javax.inject.Inject

class SPlusSampleRemoteDataSource @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) {

}
