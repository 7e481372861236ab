package unnamed

import com.selrilia.domain.repository.SpSHPCardPayRepository
import javax.inject.Inject

/**
 * CardPayRepositoryImpl 클래스는 AppPreferences를 사용하여 SpSHPCardPayRepository 인터페이스를 구현한 클래스입니다.
 *
 * @param dataSource 데이터를 보관하는 AppPreferences
 */
class CardPayRepositoryImpl @Inject constructor(
    private val dataSource: AppPreferences
) : SpSHPCardPayRepository {

    override fun clearAll(){
        dataSource.clearPreferences()
    }

}
