package status

import com.tortevio.scan2go.model.S2GSession

/**
 * The end-of-payment screen's status: the trip session it shows.
 */
class StatusViewState(val session: S2GSession)
