package journey.api

import Fj.a_2
import Fj.f_2
import Fj.n_2
import Fj.o_2
import Fj.p_2
import Fj.s_2
import Fj.t_2
import com.tortevio.android.journey.model.Journey
import com.tortevio.android.journey.model.JourneyBody
import io.reactivex.rxjava3.core.u_2

interface JourneyApi {

    @f_2("/journey/v2/{journeyId}")
    fun getJourney(@s_2("journeyId") journeyId: String): u_2<Journey>

    @n_2("/journey/v2/{journeyId}")
    fun updateJourney(
        @s_2("journeyId") journeyId: String,
        @a_2 journeyBody: JourneyBody,
    ): u_2<Journey>

    /**
     * Unlike the other paths this one has no leading slash, and its response is a plain String.
     */
    @f_2("journey/v2/me/journey")
    fun getMyJourney(): u_2<String>

    @o_2("/journey/v2")
    fun createJourney(@a_2 journeyBody: JourneyBody): u_2<Journey>

    @p_2("/journey/v2/{journeyId}/owner")
    fun transferOwnership(@s_2("journeyId") journeyId: String): u_2<Journey>

    /**
     * The source id goes in a t_2 parameter, not in the path.
     */
    @p_2("/journey/v2/{journeyId}/merge")
    fun mergeJourney(
        @s_2("journeyId") journeyId: String,
        @t_2("sourceJourneyId") sourceJourneyId: String,
    ): u_2<Journey>

    /**
     * Same path and annotation as createJourney, but no body is sent.
     */
    @o_2("/journey/v2")
    fun createEmptyJourney(): u_2<Journey>
}
