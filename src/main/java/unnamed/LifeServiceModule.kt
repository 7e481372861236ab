/*
 * Dagger module that builds the ReportApi Retrofit service from the Retrofit instance qualified
 * for the LIFE host.
 */
package unnamed

import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LifeServiceModule {
    @Provides
    fun provideLifeService(@HostName(name = Host.LIFE) retrofit: Retrofit): ReportApi =
        retrofit.create(ReportApi::class.java)
}
