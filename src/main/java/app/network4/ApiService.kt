package app.network4

import Fj.f_2
import Fj.j_2
import Fj.w_2
import Fj.y_2
import hj.E_2
import io.reactivex.rxjava3.core.Single

/**
 * Each fetch returns a Single, so it yields one response or one error.
 */
interface ApiService {
    @f_2
    @w_2
    fun fetch(@y_2 url: String, @j_2 headers: Map<String, String>): Single<E_2>
}
