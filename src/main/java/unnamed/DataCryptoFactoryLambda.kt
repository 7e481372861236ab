/*
 * Acts as a no-argument factory that builds a new KeyStoreCipher from a decoded alias on every
 * invoke.
 */
package unnamed

object DataCryptoFactoryLambda : Function0<KeyStoreCipher> {

    override fun invoke(): KeyStoreCipher {

        val rawAlias = StringDecoder.decode(

            byteArrayOf(),

            1549965260,

            -873875100,

            458131932,

            false

        )

        return KeyStoreCipher(rawAlias)

    }

}
