package unnamed

/**
 * 보험 상품 정보를 담는 데이터 클래스
 */
data class InsuranceData(
    // 보험료
    val premium: String,
    // 보험료 설명
    val description: String
) {
    companion object {
        const val DEFAULT = 0
    }
}
