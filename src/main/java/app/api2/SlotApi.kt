package app.api2

import Fj.a_2
import Fj.o_2
import Fj.t_2
import com.tortevio.android.slot.model.Slot
import io.reactivex.rxjava3.core.u_2
import java.time.ZonedDateTime

interface SlotApi {

    /**
     * Fetches the slots for one delivery zone between sinceDate and toDate, limited to the given
     * offer ids.
     */
    @o_2("/slots/v0/")
    fun getSlots(
        @t_2("deliveryZoneId") deliveryZoneId: String,
        @t_2("sinceDate") sinceDate: ZonedDateTime,
        @t_2("toDate") toDate: ZonedDateTime,
        @a_2 offerIds: List<String>
    ): u_2<List<Slot>>


}
