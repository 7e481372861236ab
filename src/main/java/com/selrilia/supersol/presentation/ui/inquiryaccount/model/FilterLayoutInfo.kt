/*
 * Immutable value holding account type, account number and product code; the product code is
 * computed by STLnwi.STLnwz when not passed.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.STLnwi

data class FilterLayoutInfo (val acType: String, val acNum: String, val prdCode: String = STLnwi.STLnwz(-436591074, ByteArray(0), 1979291560, 2139764331, false) )
