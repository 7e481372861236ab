package unnamed

/**
 * 기능: 인박스 카드 공용 위젯의 빈 콜백
 */
object InBoxCardNoOpCallback2 : () -> Unit {
    /**
     * Calling this has no effect; one shared instance serves every caller.
     */
    override fun invoke() {
        // intentionally no-op
    }
}
