/*
 * Loads three kinds of container for a product id, each delivered once as an RxJava Single that
 * either succeeds or errors.
 */
package zenrolix

import fr.tortevio.mobileapps.zenrolix.shared.v0.AppContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.HasContainer
import io.reactivex.rxjava3.core.Single

interface ContainerRepository {
    fun fetchHasContainer(productId: String): Single<HasContainer>
    fun fetchAppContainer(productId: String): Single<AppContainer>
    fun fetchStoreContainer(productId: String): Single<AppContainer>
}
