package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.Dispatcher
import unnamed.StringDecoder

/**
 * Every field starts as null, or as a placeholder for the int elements, and is filled only from
 * the elements present in the input.
 */
@Serializable
class SpDeviceUserResponse {
@Deprecated(
    message = "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith(expression = ""),
    level = DeprecationLevel.HIDDEN
)
/**
 * Serializer for SpDeviceUserResponse. It reads 39 elements, indexed 0 to 38: three nullable ints
 * (9, 25, 30), two lists (31, 38) read through child serializers, and strings for the rest.
 */
object serializer : GeneratedSerializer<SpDeviceUserResponse> {
@JvmField
val descriptor: PluginGeneratedSerialDescriptor
  override fun deserialize(decoder: Decoder): SpDeviceUserResponse {
    try {
        val parameterName = StringDecoder.decodeString(1127215016, -1694599585, byteArrayOf(74, 60, -116, 125, 74, 60, -99), false)
        val checkId = Dispatcher.PARAMETER_CHECK
        val argumentCount = Integer.parseInt(StringDecoder.decodeLength(-844752876, byteArrayOf(-7), -815439705, 1855564360, false))
        val checkArguments = arrayOfNulls<Any>(if (argumentCount > 1) 2 else 1)
        checkArguments[if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0] = decoder
        checkArguments[if (Integer.parseInt(StringDecoder.decodeCount(-2964740, -613253817, 39201676, byteArrayOf(-122), false)) > 0) 1 else 0] = parameterName
        // This check on the decoder runs before any structure is begun, so a failure here leaves
        // nothing open.
        Dispatcher.dispatch(null, checkId, checkArguments)
        // The same descriptor is passed with every element read, so the indices used below must
        // match its element order.
        val descriptor: SerialDescriptor = getDescriptor()
        var reading = Integer.parseInt(StringDecoder.decodeCount(-2964740, -613253817, 39201676, byteArrayOf(-122), false)) > 0
        // Each bit of bitMask0 (elements 0-31) and bitMask1 (elements 32-38) marks an element that was read
        var bitMask0 = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
        // resIdnt, replNo and useLmitAmt are set from the same expression as the masks and serve
        // only as placeholders until their elements are read.
        var bitMask1 = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
        // If element 9 never arrives, resIdnt keeps this initial value. The mask bit, not this
        // value, records whether it was read. The same holds for replNo (25) and useLmitAmt (30).
        var resIdnt = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
        var replNo = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
        var useLmitAmt = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
        val beginArguments = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeCount(-2964740, -613253817, 39201676, byteArrayOf(-122), false)) > 0) 1 else 0)
        beginArguments[0] = descriptor
        // All element reads below go through this CompositeDecoder, started with this class's
        // descriptor. Element indices 0 to 38 refer to positions in that descriptor.
        val compositeDecoder = Dispatcher.dispatch(decoder, Dispatcher.BEGIN_STRUCTURE, beginArguments) as CompositeDecoder
        // Indexed by element index. Only slots 31 and 38 are used here, for the two list elements.
        val serializers = SpDeviceUserResponse.childSerializers
  var connectionStatus: String? = null
  var serialNo: String? = null
  var fcmTokenVal: String? = null
  var emulYn: String? = null
  var osType: String? = null
  var osVer: String? = null
  var deviceModel: String? = null
  var smsRecevTypeCd: String? = null
  var chargeDate: String? = null
  var loginId: String? = null
  var emailAddr: String? = null
  var cyNo: String? = null
  var contactNo: String? = null
  var genrEvaCd: String? = null
  var fstHoldCardCd: String? = null
  var sndHoldCardCd: String? = null
  var trdHoldCardCd: String? = null
  var wishCardCd: String? = null
  var wishCardRegDttm: String? = null
  var wishCardAprvDttm: String? = null
  var h6tnoSrntYn: String? = null
  var crefType: String? = null
  var orgNo: String? = null
  var hoNo: String? = null
  var prchMont: String? = null
  var oppyCardNo: String? = null
  var yechuCum: String? = null
  var totLmitAmt: String? = null
  var kusiCardInfo: List<*>? = null
  var hotYn: String? = null
  var apiGoal: String? = null
  var venId: String? = null
  var locTypeCode: String? = null
  var sdkVersion: String? = null
  var vc116: String? = null
  var vc88: List<*>? = null
        // When the format reports sequential decoding, it supplies every element in declaration
        // order, so all 39 are read by fixed index with no index lookup. They are then all flagged
        // as present.
        if (Dispatcher.dispatch(compositeDecoder, Dispatcher.DECODE_SEQUENTIALLY, arrayOf<Any>()) as Boolean) {
      connectionStatus = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,0)) as String?
      serialNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,1)) as String?
      fcmTokenVal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,2)) as String?
      emulYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,3)) as String?
      osType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,4)) as String?
      osVer = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,5)) as String?
      deviceModel = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,6)) as String?
      smsRecevTypeCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,7)) as String?
      chargeDate = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,8)) as String?
      resIdnt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,9)) as Int
      // Element 10 follows the int element 9. Indices must stay contiguous and match the
      // descriptor order for the sequential branch to read the right fields.
      loginId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,10)) as String?
      emailAddr = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,11)) as String?
      cyNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,12)) as String?
      contactNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,13)) as String?
      genrEvaCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,14)) as String?
      fstHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,15)) as String?
      sndHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,16)) as String?
      trdHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,17)) as String?
      wishCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,18)) as String?
      wishCardRegDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,19)) as String?
      wishCardAprvDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,20)) as String?
      h6tnoSrntYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,21)) as String?
      crefType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,22)) as String?
      orgNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,23)) as String?
      hoNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,24)) as String?
      replNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,25)) as Int
      // Element 26 follows the int element 25. Moving an element changes both its index here and
      // its mask bit in the loop below.
      prchMont = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,26)) as String?
      oppyCardNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,27)) as String?
      yechuCum = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,28)) as String?
      totLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,29)) as String?
      useLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,30)) as Int
      // Uses the child serializer at slot 31 to read the list. In this branch there is no earlier
      // value to pass.
      kusiCardInfo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,31,serializers[31],null)) as List<*>?
      hotYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,32)) as String?
      apiGoal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,33)) as String?
      venId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,34)) as String?
      locTypeCode = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,35)) as String?
      sdkVersion = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,36)) as String?
      vc116 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,37)) as String?
      vc88 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,38,serializers[38],null)) as List<*>?
      bitMask0 = -1
      // Sets bits 0 to 6 of bitMask1 (127 = 2^7 - 1), which are elements 32 to 38, so the
      // constructor sees all 39 elements as present. Together with bitMask0 = -1, which sets all
      // 32 bits, this marks elements 0 to 31.
      bitMask1 = bitMask1 or 127
        } else {
          // Otherwise elements can arrive in any order and any subset. -1 ends the loop, and an
          // index outside 0 to 38 throws UnknownFieldException, so an unexpected element never
          // reaches the constructor.
          while (reading) {
            val index = Dispatcher.dispatch(compositeDecoder, Dispatcher.DECODE_ELEMENT_INDEX, arrayOf(descriptor)) as Int
            when (index) {
            -1 -> reading = false
              0 -> {
                connectionStatus = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,0)) as String?
                bitMask0 = bitMask0 or 1
              }
              1 -> {
                serialNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,1)) as String?
                bitMask0 = bitMask0 or 2
              }
              2 -> {
                fcmTokenVal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,2)) as String?
                bitMask0 = bitMask0 or 4
              }
              3 -> {
                emulYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,3)) as String?
                bitMask0 = bitMask0 or 8
              }
              4 -> {
                osType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,4)) as String?
                bitMask0 = bitMask0 or 16
              }
              5 -> {
                osVer = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,5)) as String?
                bitMask0 = bitMask0 or 32
              }
              6 -> {
                deviceModel = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,6)) as String?
                bitMask0 = bitMask0 or 64
              }
              7 -> {
                smsRecevTypeCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,7)) as String?
                bitMask0 = bitMask0 or 128
              }
              8 -> {
                chargeDate = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,8)) as String?
                bitMask0 = bitMask0 or 256
              }
              9 -> {
                // Decoded as a nullable int element but held in an Int, unlike the string and list
                // fields.
                resIdnt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,9)) as Int
                // Each element i below 32 sets bit i of bitMask0. Here 512 = 1 shl 9, and element
                // 25 sets 33554432 = 1 shl 25.
                bitMask0 = bitMask0 or 512
              }
              10 -> {
                loginId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,10)) as String?
                bitMask0 = bitMask0 or 1024
              }
              11 -> {
                emailAddr = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,11)) as String?
                bitMask0 = bitMask0 or 2048
              }
              12 -> {
                cyNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,12)) as String?
                bitMask0 = bitMask0 or 4096
              }
              13 -> {
                contactNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,13)) as String?
                bitMask0 = bitMask0 or 8192
              }
              14 -> {
                genrEvaCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,14)) as String?
                bitMask0 = bitMask0 or 16384
              }
              15 -> {
                fstHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,15)) as String?
                bitMask0 = bitMask0 or 32768
              }
              16 -> {
                sndHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,16)) as String?
                bitMask0 = bitMask0 or 65536
              }
              17 -> {
                trdHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,17)) as String?
                bitMask0 = bitMask0 or 131072
              }
              18 -> {
                wishCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,18)) as String?
                bitMask0 = bitMask0 or 262144
              }
              19 -> {
                wishCardRegDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,19)) as String?
                bitMask0 = bitMask0 or 524288
              }
              20 -> {
                wishCardAprvDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,20)) as String?
                bitMask0 = bitMask0 or 1048576
              }
              21 -> {
                h6tnoSrntYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,21)) as String?
                bitMask0 = bitMask0 or 2097152
              }
              22 -> {
                crefType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,22)) as String?
                bitMask0 = bitMask0 or 4194304
              }
              23 -> {
                orgNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,23)) as String?
                bitMask0 = bitMask0 or 8388608
              }
              24 -> {
                hoNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,24)) as String?
                bitMask0 = bitMask0 or 16777216
              }
              25 -> {
                replNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,25)) as Int
                bitMask0 = bitMask0 or 33554432
              }
              26 -> {
                prchMont = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,26)) as String?
                bitMask0 = bitMask0 or 67108864
              }
              27 -> {
                oppyCardNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,27)) as String?
                bitMask0 = bitMask0 or 134217728
              }
              28 -> {
                yechuCum = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,28)) as String?
                bitMask0 = bitMask0 or 268435456
              }
              29 -> {
                totLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,29)) as String?
                bitMask0 = bitMask0 or 536870912
              }
              30 -> {
                useLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,30)) as Int
                bitMask0 = bitMask0 or 1073741824
              }
              31 -> {
                // Passes the value read so far as the previous value, so a repeated element is
                // decoded against it. The sequential branch passes null because nothing has been
                // read yet.
                kusiCardInfo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,31,serializers[31],kusiCardInfo)) as List<*>?
                bitMask0 = bitMask0 or Int.MIN_VALUE
              }
              // From element 32 on, bits go into bitMask1 at position index - 32. For example,
              // element 38 sets 1 shl 6 = 64.
              32 -> {
                hotYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,32)) as String?
                bitMask1 = bitMask1 or 1
              }
              33 -> {
                apiGoal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,33)) as String?
                bitMask1 = bitMask1 or 2
              }
              34 -> {
                venId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,34)) as String?
                bitMask1 = bitMask1 or 4
              }
              35 -> {
                locTypeCode = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,35)) as String?
                bitMask1 = bitMask1 or 8
              }
              36 -> {
                sdkVersion = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,36)) as String?
                bitMask1 = bitMask1 or 16
              }
              37 -> {
                vc116 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,37)) as String?
                bitMask1 = bitMask1 or 32
              }
              38 -> {
                vc88 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,38,serializers[38],vc88)) as List<*>?
                bitMask1 = bitMask1 or 64
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
        // Ends the structure only after every element has been read. It must pair with the
        // beginStructure call that produced compositeDecoder, and a format may use it to check the
        // end of the object.
        Dispatcher.dispatch(compositeDecoder,Dispatcher.END_STRUCTURE,arrayOf(descriptor))
        // The two masks come first and tell the constructor which elements were actually read. A
        // field whose bit is clear keeps the placeholder value passed here rather than a decoded
        // one.
        return SpDeviceUserResponse(bitMask0,bitMask1,connectionStatus,serialNo,fcmTokenVal,emulYn,osType,osVer,deviceModel,smsRecevTypeCd,chargeDate,resIdnt,loginId,emailAddr,cyNo,contactNo,genrEvaCd,fstHoldCardCd,sndHoldCardCd,trdHoldCardCd,wishCardCd,wishCardRegDttm,wishCardAprvDttm,h6tnoSrntYn,crefType,orgNo,hoNo,replNo,prchMont,oppyCardNo,yechuCum,totLmitAmt,useLmitAmt,kusiCardInfo,hotYn,apiGoal,venId,locTypeCode,sdkVersion,vc116,vc88,null)
    }catch (undeclared:Throwable){
    // Catches every Throwable, including UnknownFieldException and failed casts, so that all
    // failures from decoding leave this method through rethrow.
    throw rethrow<RuntimeException>(undeclared)
    }
}

}
}
