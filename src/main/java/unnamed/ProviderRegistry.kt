/*
 * Maps string keys to bridge providers, building each provider only when it is first looked up.
 * The map is filled once during construction through registerProvider, which rejects a repeated
 * key, so construction throws if two computed keys are equal. getProvider forces the stored lazy
 * value, so the first lookup creates the provider and later lookups return that same instance,
 * while unregistered keys give null.
 */
package unnamed

class ProviderRegistry {

    // Bridge providers by name; each one is created on its first lookup.
    val providers: Map<String, Lazy<BridgeProvider>> = buildMap {
        // Each key is the String returned by an STLnwi call, and the constructor reference is
        // passed without being invoked, so no provider object exists yet.
        registerProvider(STLnwi.STLnxg(-1967113529, -494712220, -642557995, -1328186040, byteArrayOf(), false), ::SecureKeyHandler)
        registerProvider(STLnwi.STLnxa(-1277655551, -1988448834, byteArrayOf(), 1686226595, false), ::CertificationResponder)
        registerProvider(STLnwi.STLnxf(1864187270, -1869305474, -1589569832, byteArrayOf(), 476464189, false), ::AlertDialogLauncher)
        registerProvider(STLnwi.STLnwv(byteArrayOf(), -1947939776, -1877222697, false), ::AppActionHandler)
        registerProvider(STLnwi.STLnxe(534561675, -244323973, byteArrayOf(), 471409944, 2128771353, false), ::MainRouter)
        registerProvider(STLnwi.STLnwx(-542492569, 152720388, byteArrayOf(), false), ::DefaultIndexHandler)
        registerProvider(STLnwi.STLnxg(1322175014, -971994964, 274741907, -1707238155, byteArrayOf(), false), ::SecureVerifyHandler)
        registerProvider(STLnwi.STLnxb(752062044, 1739042613, 1248566922, byteArrayOf(), false), ::PushSoundHandler)
        registerProvider(STLnwi.STLnxe(39287075, -565861130, byteArrayOf(), 514569141, 1306386490, false), ::ModeZeroHandler)
        registerProvider(STLnwi.STLnxb(1200173788, -1798282014, 2022959116, byteArrayOf(), false), ::AuthFlowManager)
        registerProvider(STLnwi.STLnxc(byteArrayOf(), -1389613677, 26328593, 1950716014, 455861529, false), ::AuthClient)
        registerProvider(STLnwi.STLnww(-383718678, byteArrayOf(), -95238060, false), ::NavigationResultHandler)
        registerProvider(STLnwi.STLnxe(110651873, -950992877, byteArrayOf(), 1381382666, 2140453493, false), ::UserInfoBridge)
        registerProvider(STLnwi.STLnxb(594707910, 495993905, -1416409741, byteArrayOf(), false), ::SmsAuthNumberHandler)
        registerProvider(STLnwi.STLnwz(-138111075, byteArrayOf(), 874118918, 676972490, false), ::SignUpCompleteHandler)
        registerProvider(STLnwi.STLnxe(-1892176464, -940781078, byteArrayOf(), 630310733, -1292360933, false), ::SignOutHandler)
        registerProvider(STLnwi.STLnwv(byteArrayOf(), -1752212195, 772682884, false), ::ForceMainHandler)
        registerProvider(STLnwi.STLnxc(byteArrayOf(), 697420917, -1073693747, 972420694, -1106215897, false), ::PopupActionHandler)
        registerProvider(STLnwi.STLnxc(byteArrayOf(), 797401679, 1262071044, 1468122530, 1436441592, false), ::SchemeHandler)
        registerProvider(STLnwi.STLnxa(263563353, 298439205, byteArrayOf(), -1270716918, false), ::NotificationSoundBridge)
        registerProvider(STLnwi.STLnxc(byteArrayOf(), -1128231649, 974495769, -388410194, -1998066598, false), ::MenuEntryHandler)
        registerProvider(STLnwi.STLnwx(347938493, 1120966267, byteArrayOf(), false), ::LevelHandler)
        registerProvider(STLnwi.STLnxd(-2043225442, byteArrayOf(), 523452677, 1592716321, 33102898, false), ::PatternRecoverHandler)
        registerProvider(STLnwi.STLnxa(-1020667201, -1149769539, byteArrayOf(), -2117833997, false), ::JsonEventParser)
        registerProvider(STLnwi.STLnxf(1228123128, -711548050, -1577139311, byteArrayOf(), 1216213427, false), ::NotificationRouteHandler)
    }

    /**
     * Declared as an extension on the builder's mutable map, so it can only be called inside the
     * buildMap block above.
     */
    private fun MutableMap<String, Lazy<BridgeProvider>>.registerProvider(name: String, providerFactory: () -> BridgeProvider) {
        // Throws IllegalArgumentException with the message below when the key is already present,
        // which stops a later entry from silently replacing an earlier one.
        require(!containsKey(name)) {
            "Registered $name contoso bridge provider."
        }
        // Default lazy is synchronized, so concurrent first lookups build a single instance, and a
        // factory that throws is retried on the next access.
        this[name] = lazy(providerFactory)
    }

    fun getProvider(name: String): BridgeProvider? {
        // The safe call returns null for an unknown name without creating anything, and otherwise
        // the first call runs the factory on the caller's thread.
        return providers[name]?.value
    }

    companion object {
        const val PROVIDER_COUNT = 8
    }
}
