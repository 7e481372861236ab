package unnamed

object UnsignedBackport {

    @JvmStatic
    fun divideUnsigned(a: Long, b: Long): Long {
        if (b < 0L) {
            // b >= 2^63, so the unsigned quotient is either 0 or 1
            return if (a xor Long.MIN_VALUE < b xor Long.MIN_VALUE) 0 else 1
        }
        if (a >= 0) {
            // a and b are < 2^63, so we can do the division directly
            // using signed arithmetic
            return a / b
        } else {
            // Approximate the quotient using an efficient signed division
            val quotient = ((a ushr 1) / b shl 1)

            // calculate the remainder
            val rem = a - quotient * b

            return quotient + if (rem xor Long.MIN_VALUE >= b xor Long.MIN_VALUE) 1 else 0
        }
    }

    @JvmStatic
    fun remainderUnsigned(a: Long, b: Long): Long {
        if (b < 0L) {
            // b >= 2^63, so the unsigned remainder is either a or a - b
            return if (a xor Long.MIN_VALUE < b xor Long.MIN_VALUE) {
                a
            } else {
                a - b
            }
        }

        if (a >= 0) {
            // a and b are < 2^63, so we can do the remainder directly
            // using signed arithmetic
            return a % b
        } else {
            // Approximate the quotient using an efficient signed division
            val quotient = (a ushr 1) / b shl 1

            // calculate the remainder
            val rem = a - quotient * b

            return rem - if (rem xor Long.MIN_VALUE >= b xor Long.MIN_VALUE) b else 0L
        }
    }

    @JvmStatic
    fun toUnsignedString(i: Long): String {
        return toUnsignedStringRadix(i, 10)
    }

    @JvmStatic
    fun toUnsignedStringRadix(i: Long, radix: Int): String {
        var i = i
        var radix = radix
        if (i == 0L) {
            return "0"
        } else if (i > 0L) {
            return java.lang.Long.toString(i, radix)
        } else { // 'long' with the most significant bit being true
            if (radix < 2 || radix > 36) {
                radix = 10
            }
            val buf = CharArray(64)
            var index = buf.size
            val mask = radix - 1
            if (radix and mask == 0) { // radix is power of 2
                // log2(radix) bits are exactly represented by each char
                val shift = Integer.numberOfTrailingZeros(radix)
                do {
                    buf[--index] = Character.forDigit(i.toInt() and mask, radix)
                    i = i ushr shift
                } while (i != 0L)
            } else {
                var quot: Long
                if (radix and 1 == 0) { // radix even
                    val divisor = (radix ushr 1).toLong()
                    quot = (i ushr 1) / divisor
                } else { // radix odd
                    quot = divideUnsigned(i, radix.toLong())
                }
                val rem = i - quot * radix
                buf[--index] = Character.forDigit(rem.toInt(), radix)
                i = quot
                while (i > 0L) {
                    quot = i / radix
                    val r = (i - quot * radix).toInt()
                    buf[--index] = Character.forDigit(r, radix)
                    i = quot
                }
            }
            return String(buf, index, buf.size - index)
        }
    }

    @JvmStatic
    fun toUnsignedDecimalString(l: Long): String {
        return toUnsignedStringRadixAlt(l, 10)
    }

    @JvmStatic
    fun toUnsignedStringRadixAlt(i: Long, radix: Int): String {
        var i = i
        var radix = radix
        if (i == 0L) {
            return "0"
        } else if (i > 0L) {
            return java.lang.Long.toString(i, radix)
        } else { // 'long' with the most significant bit being true
            if (radix < 2 || radix > 36) {
                radix = 10
            }
            val buf = CharArray(64)
            var index = buf.size
            val mask = radix - 1
            if (radix and mask == 0) { // radix is power of 2
                // log2(radix) bits are exactly represented by each char
                val shift = Integer.numberOfTrailingZeros(radix)
                do {
                    buf[--index] = Character.forDigit(i.toInt() and mask, radix)
                    i = i ushr shift
                } while (i != 0L)
            } else {
                var quot: Long
                if (radix and 1 == 0) { // radix even
                    val divisor = (radix ushr 1).toLong()
                    quot = (i ushr 1) / divisor
                } else { // radix odd
                    quot = divideUnsigned(i, radix.toLong())
                }
                val rem = i - quot * radix
                buf[--index] = Character.forDigit(rem.toInt(), radix)
                i = quot
                while (i > 0L) {
                    quot = i / radix
                    val r = (i - quot * radix).toInt()
                    buf[--index] = Character.forDigit(r, radix)
                    i = quot
                }
            }
            return String(buf, index, buf.size - index)
        }
    }

    @JvmStatic
    fun toUnsignedStringBase10(l: Long): String {
        return toUnsignedStringRadixAlt(l, 10)
    }
}
