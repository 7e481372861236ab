package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * 받은 메시지 ViewModel 모듈
 *
 * 받은 메시지 목록 화면과 관련된 ViewModel 등록 및 의존성 주입 관리
 * - InBoxViewModel의 ViewModelProvider 매핑 설정
 * - Multi-binding(@IntoMap, @StringKey)으로 여러 ViewModel을 Map으로 관리
 */
public final class InBoxViewModelModule {
    private InBoxViewModelModule() {}

    /**
     * 받은 메시지 ViewModel 바인딩 모듈
     *
     * @Binds 어노테이션으로 ViewModel을 Map에 등록
     * Key: InBoxViewModel 클래스의 정규화된 이름
     * Value: InBoxViewModel 인스턴스
     */
    @Module
    public static abstract class InBoxViewModelBindingModule {
        private InBoxViewModelBindingModule() {}

        /**
         * 받은 메시지 ViewModel 바인딩
         *
         * @param inBoxViewModel 받은 메시지 화면 담당 ViewModel 인스턴스
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel")
        public abstract ViewModel bindInBoxViewModel(InBoxViewModel inBoxViewModel);
    }

    /**
     * 받은 메시지 ViewModel 문자열 제공 모듈
     */
    @Module
    public static final class InBoxViewModelKeyModule {
        private InBoxViewModelKeyModule() {}

        /**
         * 문자열 집합(@IntoSet)에 등록될 문자열 제공
         */
        @Provides
        @IntoSet
        public static String provideInBoxKey() {
            return EncodedStrings.decode(-1922563094, 1689308824, -84739038, -1143566785,
                    new byte[]{}, false);
        }
    }
}
